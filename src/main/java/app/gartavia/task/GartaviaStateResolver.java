/*
 * Works out the current phase from the world in a fixed precedence. A visible NPC named Herbiboar
 * gives HARVESTING, then varbit 5766 above zero gives FINISHING. Next, an empty trail from
 * ObjectTracker gives STARTING. Otherwise the distance to the last matched step picks INSPECTING
 * or PATHING.
 */
package app.gartavia.task;

import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

public class GartaviaStateResolver {
    /**
     * Callers pick from this list by index, as the finishing test does with index 1, so its order
     * matters.
     */
    public static final List<WorldPoint> spawnPoints = List.of(
            new WorldPoint(3693, 3798, 0),
            new WorldPoint(3702, 3808, 0),
            new WorldPoint(3703, 3826, 0),
            new WorldPoint(3710, 3881, 0),
            new WorldPoint(3700, 3877, 0),
            new WorldPoint(3715, 3840, 0),
            new WorldPoint(3751, 3849, 0),
            new WorldPoint(3685, 3869, 0),
            new WorldPoint(3681, 3863, 0));

    public static final Set<Integer> objectIds = Set.of(30519, 30520, 30521, 30522, 30523);

    private final ObjectTracker tracker;

    @Inject
    public GartaviaStateResolver(ObjectTracker tracker) {
        this.tracker = tracker;
    }

    public GartaviaState getState() {
        if (NPCs.getNearest(npc -> npc.getName().equals("Herbiboar")) != null) {
            return GartaviaState.HARVESTING;
        }
        if (Vars.getBit(5766) > 0) {
            return GartaviaState.FINISHING;
        }
        List<TrailStep> steps = tracker.getMatchedZones();
        if (steps.isEmpty()) {
            return GartaviaState.STARTING;
        }
        // Below 7 tiles means INSPECTING: with A_1 at (3670, 3889), a player at (3676, 3889) is 6
        // away and inspects, while one at (3677, 3889) is 7 away and keeps pathing.
        return Iterables.getLast(steps).getLocation().distanceTo(Players.getLocal()) < 7 ? GartaviaState.INSPECTING : GartaviaState.PATHING;
    }

    /**
     * Only an object standing on exactly that tile passes the filter, so one a tile away is passed
     * over.
     */
    public static TileObject findObjectAt(WorldPoint point) {
        return TileObjects.getNearest(point, object -> point.equals(object.getWorldLocation()));
    }
}
