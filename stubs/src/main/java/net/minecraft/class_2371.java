// Stand-in for Minecraft's DefaultedList: a fixed-size list of slots (method_10213) or a growing one (method_10211).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;

    class_2371(List<E> list) {
        this.list = list;
    }

    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(values));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    /**
     * Null is accepted by set and add here; the game's list throws on a null element.
     */
    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }
}
