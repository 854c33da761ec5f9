/*
 * Guice module for the plugin. It holds the paused and enabled flags that tasks read and set,
 * binds the config and the current GartaviaState, and names the task classes to build.
 */
package squire.gg.hunter;

import app.gartavia.task.BankingTask;
import app.gartavia.task.CheckSuppliesTask;
import app.gartavia.task.DrinkStaminaTask;
import app.gartavia.task.FindingGartaviaTask;
import app.gartavia.task.GartaviaState;
import app.gartavia.task.GartaviaStateResolver;

import com.google.inject.Provides;

import gg.squire.client.plugins.fw.TaskPlugin;

import lombok.Setter;

import net.runelite.client.config.ConfigManager;

public class SquireHerbiboarPlugin extends TaskPlugin {
    @Setter
    private boolean paused;
    @Setter
    private boolean enabled;

    /**
     * Written by hand because Lombok adds only setters for these fields.
     */
    public boolean getPaused() {
        return paused;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Provides
    SquireHerbiboarConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireHerbiboarConfig.class);
    }

    @Provides
    GartaviaState provideState(GartaviaStateResolver resolver) {
        return resolver.getState();
    }

    @Override
    public Class<?>[] tasks() {
        return new Class<?>[]{CheckSuppliesTask.class, BankingTask.class, DrinkStaminaTask.class, FindingGartaviaTask.class};
    }
}
