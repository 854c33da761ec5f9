// Stand-in base for the game client's items, NPCs and tile objects: an id, a name, a location and actions.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

public abstract class Entity implements Locatable {
    public static final List<String> interactions = new ArrayList<>();

    @Getter
    private final int id;
    @Getter
    private final String name;
    @Getter
    private final WorldPoint worldLocation;
    private final List<String> actions;

    protected Entity(int id, String name, WorldPoint worldLocation, String... actions) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = List.of(actions);
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(action -> action != null && !action.isEmpty() && actions.contains(action));
    }

    /**
     * Only records and prints the action, where the real client sends it to the game.
     */
    public void interact(String action) {
        String line = name + ": " + action;
        interactions.add(line);
        System.out.println(line);
    }
}
