// Stand-in for the game client's NPC.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Entity {
    public NPC(String name, WorldPoint location) {
        super(-1, name, location);
    }
}
