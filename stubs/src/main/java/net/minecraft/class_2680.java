// Stand-in for Minecraft's BlockState: whether the block has a block entity, and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    public static final class_2680 AIR = new class_2680(false);
    private final boolean hasBlockEntity;
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    public class_2680(boolean hasBlockEntity) {
        this.hasBlockEntity = hasBlockEntity;
    }

    /** Stand-in: sets a property value on this new state. */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> property, T value) {
        values.put(property, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + values);
        }
        return (T) values.get(property);
    }

    public boolean method_31709() {
        return hasBlockEntity;
    }
}
