package app.gartavia.task;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import squire.gg.hunter.SquireHerbiboarConfig;

@TaskDesc(name = "Drinking stamina potion", priority = 1)
public class DrinkStaminaTask extends Task {
    @Inject
    private SquireHerbiboarConfig config;
    @Override
    public boolean run() {
        if (config.useEnergyRestoration() == EnergyRestoration.NONE) return false;
        var potion = Inventory.getFirst(config.useEnergyRestoration().getItemIds());
        if (potion == null) return false;
        if (!Movement.isWalking()) return false;
        if (Movement.getRunEnergy() < 50 && !Movement.isStaminaBoosted()) {
            potion.interact(xorDecode("",""));
            sleep(2);
            return true;
        }
        return false;
    }

    private static String xorDecode(String cypherText, String secret) {
        cypherText = new String(Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] xors = secret.toCharArray();
        int xori = 0;
        for (int i = 0; i < cypherText.toCharArray().length; i++) {
            sb.append((char) (cypherText.charAt(i) ^ xors[xori++ % xors.length]));
        }
        return sb.toString();
    }
}
