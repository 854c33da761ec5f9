// Stand-in for the bot client's inventory over an in-memory list.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class Inventory {
    public static final List<Item> items = new ArrayList<>();

    public static boolean contains(Predicate<Item> filter) {
        return items.stream().anyMatch(filter);
    }

    public static List<Item> getAll(Predicate<Item> filter) {
        return new ArrayList<>(items.stream().filter(filter).toList());
    }

    public static Item getFirst(Predicate<Item> filter) {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(int... ids) {
        return getFirst(withId(ids));
    }

    static Predicate<Item> withId(int... ids) {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }

    public static boolean isFull() {
        return items.size() >= 28;
    }
}
