/*
 * Three settings under the group squireherbiboar; each method's body is the value used when
 * nothing is stored under its keyName.
 */
package squire.gg.hunter;

import app.gartavia.task.EnergyRestoration;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireherbiboar")
public interface SquireHerbiboarConfig extends Config {
    @ConfigItem(keyName = "useHerbSack", name = "Use herb sack", description = "Fill the herb sack with the herbs")
    default boolean useHerbSack() {
        return false;
    }

    @ConfigItem(keyName = "useEnergyRestoration", name = "Energy restoration", description = "The potion drunk to restore run energy")
    default EnergyRestoration useEnergyRestoration() {
        return EnergyRestoration.STAMINA;
    }

    @ConfigItem(keyName = "quantity", name = "Quantity", description = "How many energy potions to take from the bank")
    default int quantity() {
        return 3;
    }
}
