// Stand-in for Minecraft's DrawContext: nothing is rendered; each draw is recorded, and a texture of a mod's namespace that is not among the assets on the class path is recorded as missing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String kind, Object what, int x, int y, int width, int height) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        boolean found = texture.namespace().equals("minecraft")
                || ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        if (!found) {
            System.out.println("missing texture " + texture);
        }
        drawn.add(new Drawn(found ? "texture" : "missing texture", texture, x, y, width, height));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", Integer.toHexString(color), x1, y1, x2 - x1, y2 - y1));
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        drawn.add(new Drawn("sprite", sprite, x, y, width, height));
    }
}
