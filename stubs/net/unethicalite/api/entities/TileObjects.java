// Stand-in for the bot client's tile object lookup over an in-memory list.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects {
    public static final List<TileObject> all = new ArrayList<>();

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return nearest(all, Players.getLocal(), filter);
    }

    public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter) {
        return nearest(all, to, filter);
    }

    static <T extends Locatable> T nearest(List<T> entities, Locatable to, Predicate<T> filter) {
        return entities.stream().filter(filter).min(Comparator.comparingInt(entity -> entity.distanceTo(to))).orElse(null);
    }
}
