// Stand-in for Minecraft's SoundCategory; field_15250 is MASTER.
package net.minecraft;

public enum class_3419 {
    field_15250
}
