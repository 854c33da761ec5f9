// Stand-in for the bot client's task: one step that a plugin runs each game tick.
package gg.squire.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    protected void sleep(int ticks) {
        try {
            Thread.sleep(ticks * 600L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
