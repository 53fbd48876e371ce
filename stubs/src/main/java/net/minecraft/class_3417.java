// Stand-in for Minecraft's SoundEvents; field_14581 is ITEM_ARMOR_EQUIP_LEATHER.
package net.minecraft;

public final class class_3417 {
    private static final class_3414 ARMOR_EQUIP_LEATHER = new class_3414(class_2960.method_60656("item.armor.equip_leather"));
    public static final class_6880<class_3414> field_14581 = () -> ARMOR_EQUIP_LEATHER;
}
