/*
 * Phases that GartaviaStateResolver.getState picks from the world on each call.
 */
package app.gartavia.task;

public enum GartaviaState {
    STARTING,
    PATHING,
    INSPECTING,
    FINISHING,
    HARVESTING
}
