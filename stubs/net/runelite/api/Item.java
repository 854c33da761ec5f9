// Stand-in for the game client's inventory and bank item.
package net.runelite.api;

public class Item extends Entity {
    public Item(int id, String name, String... actions) {
        super(id, name, null, actions);
    }
}
