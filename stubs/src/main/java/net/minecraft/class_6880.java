// Stand-in for Minecraft's RegistryEntry: the value it holds.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T> {
    T comp_349();
}
