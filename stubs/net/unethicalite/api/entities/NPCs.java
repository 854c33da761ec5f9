// Stand-in for the bot client's NPC lookup over an in-memory list.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.NPC;

public class NPCs {
    public static final List<NPC> all = new ArrayList<>();

    public static NPC getNearest(Predicate<NPC> filter) {
        return TileObjects.nearest(all, Players.getLocal(), filter);
    }
}
