/*
 * Potion choices with the item ids that count as carrying one; NONE has no ids and turns the check
 * off.
 */
package app.gartavia.task;

import lombok.Getter;

@Getter
public enum EnergyRestoration {
    NONE,
    STAMINA(12625, 12627, 12629, 12631),
    SUPER_ENERGY(3016, 3018, 3020, 3022),
    ENERGY(3008, 3010, 3012, 3014);

    private final int[] itemIds;

    EnergyRestoration(int... itemIds) {
        this.itemIds = itemIds;
    }
}
