// Stand-in for Minecraft's ChestType (SINGLE, LEFT, RIGHT); a plain class so that name() answers the real names.
package net.minecraft;

public final class class_2745 implements Comparable<class_2745> {
    public static final class_2745 field_12569 = new class_2745("SINGLE");
    public static final class_2745 field_12574 = new class_2745("LEFT");
    public static final class_2745 field_12571 = new class_2745("RIGHT");
    private final String name;

    private class_2745(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public class_2745 method_11824() {
        return this == field_12574 ? field_12571 : this == field_12571 ? field_12574 : this;
    }

    @Override
    public int compareTo(class_2745 other) {
        return name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
