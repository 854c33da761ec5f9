// Stand-in for the game client's local player: a location that the world moves.
package net.runelite.api;

import lombok.Data;

import net.runelite.api.coords.WorldPoint;

@Data
public class Player implements Locatable {
    private WorldPoint worldLocation;
}
