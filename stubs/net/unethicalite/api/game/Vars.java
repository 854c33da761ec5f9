// Stand-in for the bot client's varbit reader over an in-memory map.
package net.unethicalite.api.game;

import java.util.HashMap;
import java.util.Map;

public class Vars {
    public static final Map<Integer, Integer> bits = new HashMap<>();

    public static int getBit(int id) {
        return bits.getOrDefault(id, 0);
    }
}
