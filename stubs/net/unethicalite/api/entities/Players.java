// Stand-in for the bot client's player lookup: one local player.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public class Players {
    private static final Player local = new Player();

    public static Player getLocal() {
        return local;
    }
}
