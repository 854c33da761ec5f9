/*
 * Group labels that TrailStep uses to pair steps at nearby tiles.
 */
package app.gartavia.task;

public enum HunterTarget {
    A, B, C, D, E, F, G, H, I, J, K
}
