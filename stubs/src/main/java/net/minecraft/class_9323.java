// Stand-in for Minecraft's ComponentMap: component values by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Minecraft's ComponentMap interface, this stub is a mutable class whose set replaces
 * values in place.
 */
public final class class_9323 {
    private final Map<class_9331<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        values.put(type, value);
    }

    class_9323 copy() {
        class_9323 copy = new class_9323();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9323 map && map.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.isEmpty() ? "" : values.toString();
    }
}
