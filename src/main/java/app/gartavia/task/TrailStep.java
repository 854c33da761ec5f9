/*
 * Table of trail steps. Each pairs a HunterTarget group and a plane 0 tile with the trails whose
 * varbit value marks it reached, and ObjectTracker tests them in declaration order.
 */
package app.gartavia.task;

import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public enum TrailStep {
    /**
     * Reached when varbit 5742 or 5743 reads 1; the same ids at 2 lead to B and E_2 instead, so
     * one varbit marks different steps by its value.
     */
    A_1(HunterTarget.A, 3670, 3889, new TrailToSpot(5742, 1, 31318), new TrailToSpot(5743, 1, 31321)),
    /**
     * A_2 shares group A with A_1 at a tile two east and one north, so getCurrentGroup reports A
     * for either.
     */
    A_2(HunterTarget.A, 3672, 3890, new TrailToSpot(5738, 2, 31306)),
    B(HunterTarget.B, 3728, 3893, new TrailToSpot(5741, 2, 31315), new TrailToSpot(5742, 2, 31318), new TrailToSpot(5769, 1, 31336), new TrailToSpot(5770, 1, 31339)),
    C_1(HunterTarget.C, 3697, 3875, new TrailToSpot(5737, 2, 31303)),
    C_2(HunterTarget.C, 3699, 3875, new TrailToSpot(5740, 1, 31312), new TrailToSpot(5741, 1, 31315)),
    D_1(HunterTarget.D, 3708, 3876, new TrailToSpot(5746, 1, 31330), new TrailToSpot(5768, 1, 31333)),
    D_2(HunterTarget.D, 3710, 3877, new TrailToSpot(5740, 2, 31312), new TrailToSpot(5770, 2, 31339)),
    E_1(HunterTarget.E, 3668, 3865, new TrailToSpot(5771, 1, 31342), new TrailToSpot(5772, 1, 31345)),
    E_2(HunterTarget.E, 3667, 3862, new TrailToSpot(5743, 2, 31321)),
    F_1(HunterTarget.F, 3681, 3860, new TrailToSpot(5744, 1, 31324), new TrailToSpot(5745, 1, 31327), new TrailToSpot(5771, 2, 31342)),
    F_2(HunterTarget.F, 3681, 3859, new TrailToSpot(5739, 2, 31309)),
    G_1(HunterTarget.G, 3694, 3847, new TrailToSpot(5768, 2, 31333), new TrailToSpot(5775, 1, 31354)),
    G_2(HunterTarget.G, 3698, 3847, new TrailToSpot(5745, 2, 31327)),
    H_1(HunterTarget.H, 3715, 3851, new TrailToSpot(5776, 1, 31357), new TrailToSpot(5777, 1, 31360)),
    H_2(HunterTarget.H, 3713, 3850, new TrailToSpot(5746, 2, 31330), new TrailToSpot(5747, 1, 31363)),
    I_1(HunterTarget.I, 3680, 3838, new TrailToSpot(5773, 1, 31348), new TrailToSpot(5774, 1, 31351)),
    I_2(HunterTarget.I, 3680, 3836, new TrailToSpot(5744, 2, 31324), new TrailToSpot(5772, 2, 31345)),
    J(HunterTarget.J, 3713, 3840, new TrailToSpot(5776, 2, 31357), new TrailToSpot(5750, 1, 31372)),
    /**
     * K is reached by any of three trails: 5773 at 2, 5748 at 1 or 5749 at 1.
     */
    K(HunterTarget.K, 3706, 3811, new TrailToSpot(5773, 2, 31348), new TrailToSpot(5748, 1, 31366), new TrailToSpot(5749, 1, 31369));

    private final HunterTarget group;
    private final WorldPoint location;
    private final List<TrailToSpot> trails;

    /**
     * x and y become a WorldPoint on plane 0, and the trails are held as an immutable list.
     */
    TrailStep(HunterTarget group, int x, int y, TrailToSpot... trails) {
        this.group = group;
        this.location = new WorldPoint(x, y, 0);
        this.trails = List.of(trails);
    }
}
