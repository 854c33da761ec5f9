/*
 * Pauses the plugin when a bank trip is due: when the inventory is full, or when a restoration
 * potion is chosen in the config but none of its item ids is in the inventory. A full inventory is
 * checked first. run returns false in every branch.
 */
package app.gartavia.task;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(name = "Checking supplies", priority = 3)
public class CheckSuppliesTask extends Task {
    private final SquireHerbiboarPlugin plugin;
    private final SquireHerbiboarConfig config;

    @Inject
    public CheckSuppliesTask(SquireHerbiboarConfig config,
                             SquireHerbiboarPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        // While paused, both checks are skipped until other code calls setPaused(false).
        if (plugin.getPaused()) return false;

        var energy = config.useEnergyRestoration();
        if (Inventory.isFull()) {
            Log.debug("Inventory is full");
            plugin.setPaused(true);
        } else if (energy != EnergyRestoration.NONE && Inventory.getFirst(energy.getItemIds()) == null) {
            Log.debug("Out of " + energy);
            plugin.setPaused(true);
        }
        return false;
    }
}
