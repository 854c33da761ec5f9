package app.gartavia.task;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import lombok.Value;

@Value
public class TrailToSpot {
    int varbitId;
    int value;
    int footprint;

    public TrailToSpot(int varbitId, int value, int footprint) {
        this.varbitId = varbitId;
        this.value = value;
        this.footprint = footprint;
    }

    Set<Integer> footprintSet()
    {
        return ImmutableSet.of(footprint, footprint + 1);
    }
}
