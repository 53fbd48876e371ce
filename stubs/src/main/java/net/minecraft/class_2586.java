// Stand-in for Minecraft's BlockEntity: its position and its block's state.
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    private final class_2680 cachedState;

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.cachedState = state;
    }

    public class_2680 method_11010() {
        return cachedState;
    }
}
