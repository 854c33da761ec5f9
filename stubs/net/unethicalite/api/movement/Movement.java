// Stand-in for the bot client's movement: walking moves the local player at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    public static boolean walking;
    public static int runEnergy = 100;
    public static boolean staminaBoosted;

    public static void walkTo(WorldPoint destination) {
        setDestination(destination);
    }

    /**
     * Moves the player there at once, where the library only sets a walk target.
     */
    public static void setDestination(WorldPoint destination) {
        System.out.println("walk to " + destination);
        Players.getLocal().setWorldLocation(destination);
    }

    public static boolean shouldWalk() {
        return !walking;
    }

    public static boolean isWalking() {
        return walking;
    }

    public static int getRunEnergy() {
        return runEnergy;
    }

    public static boolean isStaminaBoosted() {
        return staminaBoosted;
    }
}
