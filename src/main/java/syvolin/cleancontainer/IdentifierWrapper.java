/*
 * Builds resource identifiers in the cleancontainer namespace from a path.
 */
package syvolin.cleancontainer;

import net.minecraft.class_2960;

public class IdentifierWrapper {
    public static class_2960 id(String path) {
        return class_2960.method_60655(CleanContainerClient.MOD_ID, path);
    }
}
