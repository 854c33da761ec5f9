/*
 * Keeps, as one shared instance, the trail steps reached so far in the order first seen, and
 * refreshes that list from varbits on every read. getCurrentGroup and getSpotObjects go through
 * getMatchedZones, so they refresh it too.
 */
package app.gartavia.task;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.game.Vars;

@Singleton
public class ObjectTracker {
    private final List<TrailStep> matchedZones = new ArrayList<>();

    public List<TrailStep> getMatchedZones() {
        // When no trail varbit of any step is above zero, the trail has ended, so the list is
        // emptied before matching again.
        if (Arrays.stream(TrailStep.values()).flatMap(step -> step.getTrails().stream()).allMatch(trail -> Vars.getBit(trail.getVarbitId()) <= 0)) {
            matchedZones.clear();
        }
        for (TrailStep step : TrailStep.values()) {
            // A step is appended once, when any of its trails reads exactly its value; listed
            // steps stay even if their varbit changes later.
            if (!matchedZones.contains(step) && step.getTrails().stream().anyMatch(trail -> Vars.getBit(trail.getVarbitId()) == trail.getValue())) {
                matchedZones.add(step);
            }
        }
        return matchedZones;
    }

    public HunterTarget getCurrentGroup() {
        // Null when no step is matched.
        TrailStep last = Iterables.getLast(getMatchedZones(), null);
        return last == null ? null : last.getGroup();
    }

    public Map<WorldPoint, TileObject> getSpotObjects() {
        Map<WorldPoint, TileObject> objects = new HashMap<>();
        for (TrailStep step : getMatchedZones()) {
            objects.put(step.getLocation(), GartaviaStateResolver.findObjectAt(step.getLocation()));
        }
        return objects;
    }
}
