// Stand-in for Minecraft's InventoryScreen: the player's own screen, over the player handler.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    private final class_507 recipeBook = new class_507();

    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43470("Crafting"));
    }

    /**
     * Adds no recipe book button, unlike the game's screen.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }

    public class_507 method_2659() {
        return recipeBook;
    }
}
