// Stand-in for Minecraft's KeyCodes: Enter, keypad Enter and Space press a focused button.
package net.minecraft;

public final class class_8494 {
    public static boolean method_51255(int keyCode) {
        return keyCode == 257 || keyCode == 335 || keyCode == 32;
    }
}
