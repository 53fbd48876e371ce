// Stand-in for Minecraft's ChestBlock: its FACING and CHEST_TYPE properties.
package net.minecraft;

public final class class_2281 {
    public static final class_2753 field_10768 = new class_2753("facing");
    public static final class_2754<class_2745> field_10770 = new class_2754<>("type");
}
