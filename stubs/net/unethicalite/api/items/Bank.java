// Stand-in for the bot client's bank: an in-memory list that items move to and from the inventory.
package net.unethicalite.api.items;

import static net.unethicalite.api.items.Inventory.withId;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class Bank {
    public static final List<Item> items = new ArrayList<>();
    private static final List<Item> inventory = net.unethicalite.api.items.Inventory.items;
    private static boolean open;

    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return open;
    }

    public static boolean open() {
        System.out.println("bank: open");
        open = true;
        return true;
    }

    public static void close() {
        open = false;
    }

    public static boolean contains(int... ids) {
        return getCount(true, ids) > 0;
    }

    /**
     * stacks is ignored and each matching item counts once, whereas the library with stacks set
     * sums stack quantities.
     */
    public static int getCount(boolean stacks, int... ids) {
        return (int) items.stream().filter(withId(ids)).count();
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        withdraw(withId(id), amount, mode);
    }

    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        List<Item> taken = items.stream().filter(filter).limit(amount).toList();
        System.out.println("bank: withdraw " + taken.size());
        items.removeAll(taken);
        inventory.addAll(taken);
    }

    public static void depositAll(int... ids) {
        List<Item> given = inventory.stream().filter(withId(ids)).toList();
        inventory.removeAll(given);
        items.addAll(given);
    }

    public static class Inventory {
        public static Item getFirst(Predicate<Item> filter) {
            return net.unethicalite.api.items.Inventory.getFirst(filter);
        }
    }
}
