/*
 * Runs the plugin for three ticks in the in-memory world. The player stands on the field tile,
 * with five stamina potions in the bank and none carried, and varbit 5742 is at 1, which marks
 * trail step A_1.
 */
package squire.gg.hunter;

import com.google.inject.Guice;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;

public class ExampleHost {
    public static void main(String[] args) {
        Players.getLocal().setWorldLocation(new WorldPoint(3700, 3850, 0));
        for (int i = 0; i < 5; i++) {
            Bank.items.add(new Item(12625, "Stamina potion(4)", "Drink"));
        }
        Vars.bits.put(5742, 1);

        SquireHerbiboarPlugin plugin = new SquireHerbiboarPlugin();
        // start must follow this, since the tasks are taken from the injector.
        Guice.createInjector(plugin);
        plugin.start();
        for (int tick = 1; tick <= 3; tick++) {
            System.out.println("tick " + tick);
            plugin.tick();
        }
    }
}
