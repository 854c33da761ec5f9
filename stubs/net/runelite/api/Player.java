// Stand-in for the game client's local player: a location that the world moves.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Player implements Locatable {
    private WorldPoint worldLocation;
}
