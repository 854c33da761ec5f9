/*
 * Drives the plugin tick by tick through the in-memory world, setting varbits, items, NPCs,
 * objects and run energy by hand. It then asserts where the player stands, what was interacted
 * with, the paused and running flags, and what the tracker and resolver return.
 */
package squire.gg.hunter;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.gartavia.task.GartaviaState;
import app.gartavia.task.GartaviaStateResolver;
import app.gartavia.task.HunterTarget;
import app.gartavia.task.ObjectTracker;
import app.gartavia.task.TrailStep;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.List;

import net.runelite.api.Entity;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireHerbiboarPluginTest {
    private static final WorldPoint FIELD = new WorldPoint(3700, 3850, 0);
    /**
     * Tile the pause test expects the player to be walked to; the banking tests start here.
     */
    private static final WorldPoint BANK = new WorldPoint(3740, 3804, 0);

    private final SquireHerbiboarPlugin plugin = new SquireHerbiboarPlugin();
    private Injector injector;

    @BeforeEach
    void startPlugin() {
        Inventory.items.clear();
        Bank.items.clear();
        Bank.close();
        NPCs.all.clear();
        TileObjects.all.clear();
        Vars.bits.clear();
        Entity.interactions.clear();
        Movement.walking = false;
        Movement.runEnergy = 100;
        Players.getLocal().setWorldLocation(FIELD);
        // A fresh injector per test also gives a fresh ObjectTracker singleton, so no trail
        // carries over.
        injector = Guice.createInjector(plugin);
        plugin.start();
    }

    private static Item stamina() {
        return new Item(12625, "Stamina potion(4)", "Drink");
    }

    @Test
    void followsTheTrailAndGoesOnWhenNoObjectStandsAtTheSpot() {
        Inventory.items.add(stamina());
        // 5742 at 1 marks A_1, so the first tick walks there; the second finds no object on that
        // tile and must not throw.
        Vars.bits.put(5742, 1);
        plugin.tick();
        assertEquals(TrailStep.A_1.getLocation(), Players.getLocal().getWorldLocation());
        assertDoesNotThrow(plugin::tick);

        // 5750 at 1 adds J after A_1, and the player is walked to J, the latest step.
        Vars.bits.put(5750, 1);
        plugin.tick();
        assertEquals(TrailStep.J.getLocation(), Players.getLocal().getWorldLocation());
    }

    @Test
    void finishingWalksToTheTunnelThenInteractsWithTheObjectThere() {
        Inventory.items.add(stamina());
        // 5766 above zero puts the resolver in FINISHING ahead of any trail.
        Vars.bits.put(5766, 2);
        WorldPoint tunnel = GartaviaStateResolver.spawnPoints.get(1);
        plugin.tick();
        assertEquals(tunnel, Players.getLocal().getWorldLocation());

        // The rock is one tile east of the tunnel, so only the tunnel, on the exact tile, may be
        // interacted with, and once.
        TileObjects.all.add(new TileObject(1, "Rock", new WorldPoint(tunnel.getX() + 1, tunnel.getY(), 0)));
        TileObjects.all.add(new TileObject(2, "Tunnel", tunnel));
        plugin.tick();
        assertEquals(1, Entity.interactions.size());
        assertTrue(Entity.interactions.get(0).startsWith("Tunnel: "));
    }

    @Test
    void startingWithoutTrailDoesNotThrow() {
        Inventory.items.add(stamina());
        assertDoesNotThrow(plugin::tick);
    }

    @Test
    void trackerKeepsFirstMatchOrderWithoutRepeatsAndEmptiesWhenTrailsEnd() {
        ObjectTracker tracker = injector.getInstance(ObjectTracker.class);
        // 5770 at 2 matches D_2, while 5738 at 1 matches nothing, since A_2 needs 2.
        Vars.bits.put(5770, 2);
        Vars.bits.put(5738, 1);
        assertEquals(List.of(TrailStep.D_2), tracker.getMatchedZones());
        Vars.bits.put(5742, 1);
        tracker.getMatchedZones();
        // D_2 stays ahead of A_1 although A_1 comes first in the enum, because the list keeps the
        // order of first match.
        assertEquals(List.of(TrailStep.D_2, TrailStep.A_1), tracker.getMatchedZones());
        assertEquals(HunterTarget.A, tracker.getCurrentGroup());

        // All varbits at 0 end the trail, so the list empties and there is no current group.
        Vars.bits.replaceAll((id, value) -> 0);
        assertEquals(List.of(), tracker.getMatchedZones());
        assertNull(tracker.getCurrentGroup());
    }

    @Test
    void resolverPrecedenceAndInspectingDistance() {
        GartaviaStateResolver resolver = injector.getInstance(GartaviaStateResolver.class);
        assertEquals(GartaviaState.STARTING, resolver.getState());
        Vars.bits.put(5742, 1);
        assertEquals(GartaviaState.PATHING, resolver.getState());
        // A_1 is at (3670, 3889): x 3676 is 6 tiles off and inspects, while 3677 is 7 off and
        // paths.
        Players.getLocal().setWorldLocation(new WorldPoint(3676, 3889, 0));
        assertEquals(GartaviaState.INSPECTING, resolver.getState());
        Players.getLocal().setWorldLocation(new WorldPoint(3677, 3889, 0));
        assertEquals(GartaviaState.PATHING, resolver.getState());
        // FINISHING, then HARVESTING, each take precedence over the state before.
        Vars.bits.put(5766, 1);
        assertEquals(GartaviaState.FINISHING, resolver.getState());
        NPCs.all.add(new NPC("Herbiboar", FIELD));
        assertEquals(GartaviaState.HARVESTING, resolver.getState());
    }

    @Test
    void missingPotionsOrAFullInventoryPauseForTheBank() {
        // With no potions carried and STAMINA as the default, the first tick pauses the plugin and
        // leaves the player at BANK.
        plugin.tick();
        assertTrue(plugin.getPaused());
        assertEquals(BANK, Players.getLocal().getWorldLocation());

        plugin.setPaused(false);
        // 28 potions fill the inventory, which pauses the plugin again although potions are
        // carried.
        for (int i = 0; i < 28; i++) {
            Inventory.items.add(stamina());
        }
        plugin.tick();
        assertTrue(plugin.getPaused());
    }

    @Test
    void bankingOpensTheBankThenWithdrawsTheConfiguredQuantityAcrossDoses() {
        // Quantity 2 against five potions of two ids: the first tick only opens the bank, and the
        // second leaves two items carried, the bank closed and the plugin unpaused.
        injector.getInstance(ConfigManager.class).setConfiguration("squireherbiboar", "quantity", 2);
        Players.getLocal().setWorldLocation(BANK);
        Bank.items.add(stamina());
        for (int i = 0; i < 4; i++) {
            Bank.items.add(new Item(12627, "Stamina potion(3)", "Drink"));
        }
        plugin.tick();
        assertTrue(Bank.isOpen());

        plugin.tick();
        assertEquals(2, Inventory.items.size());
        assertFalse(plugin.getPaused());
        assertFalse(Bank.isOpen());
    }

    @Test
    void outOfPotionsInTheBankStopsThePlugin() {
        Players.getLocal().setWorldLocation(BANK);
        // An open bank with no potions stops the plugin instead of pausing it.
        Bank.open();
        plugin.tick();
        assertFalse(plugin.isRunning());
    }

    @Test
    void drinksOnlyBelowHalfRunEnergy() {
        Inventory.items.add(stamina());
        Movement.walking = true;
        // At 60 run energy nothing is drunk; at 40 exactly one interaction is made, on the carried
        // stamina potion.
        Movement.runEnergy = 60;
        plugin.tick();
        assertTrue(Entity.interactions.isEmpty());

        Movement.runEnergy = 40;
        plugin.tick();
        assertEquals(1, Entity.interactions.size());
        assertTrue(Entity.interactions.get(0).startsWith("Stamina potion(4): "));
    }
}
