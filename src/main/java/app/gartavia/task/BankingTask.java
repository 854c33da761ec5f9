package app.gartavia.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(name = "Banking", priority = 2)
public class BankingTask extends Task {
    private final SquireHerbiboarPlugin plugin;
    private final SquireHerbiboarConfig config;
    private final GartaviaState state;

    @Inject
    public BankingTask(SquireHerbiboarConfig config,
                       SquireHerbiboarPlugin plugin,
                       GartaviaState state) {
        this.config = config;
        this.plugin = plugin;
        this.state = state;
    }

    Predicate<Item> herbItemFilter = (item) -> {
        return item.getName().toLowerCase().contains(decryptWithDigestKey("","")) ||
                item.getName().toLowerCase().contains(decryptWithDigestKey("","")) ||
                item.getName().toLowerCase().contains(desDecrypt("",""));
    };

    private static final WorldPoint bankSpot = new WorldPoint(3740, 3804, 0);

    Predicate<Item> herbSackItemFilter = (item) -> {
        return item.getName().toLowerCase().contains(desDecrypt("",""));
    };

    @Override
    public boolean run() {
        if (!plugin.getPaused()) return false;
        if (!Movement.shouldWalk()) return false;

        var me = Players.getLocal();
        if (!Bank.isOpen()) {
            if (me.distanceTo(bankSpot) > 5) {
                Movement.walkTo(bankSpot);
                return true;
            } else {
                return Bank.open();
            }
        }

        if (config.useHerbSack() && Inventory.contains(item -> item.getName().toLowerCase().contains(decryptWithDigestKey("","")))) {
            plugin.setEnabled(false);
        }

        if (Inventory.contains(herbItemFilter)) {
            depositMatching(herbItemFilter);
            return true;
        }

        // Withdraw herb sack if wanted
        if (config.useHerbSack() && !Inventory.contains(herbSackItemFilter)) {
            Bank.withdraw(herbSackItemFilter, 1, WithdrawMode.ITEM);
        }

        if (config.useHerbSack() && !plugin.getEnabled() && Inventory.contains(item -> item.getName().toLowerCase().contains(desDecrypt("","")))) {
            Bank.Inventory.getFirst(item -> item.getName().toLowerCase().contains(decryptWithDigestKey("",""))).interact(xorDecode("",""));
            return true;
        }

        var energy = config.useEnergyRestoration();
        if (energy != EnergyRestoration.NONE) {
            int quantity = config.quantity();
            // test if we need to withdraw more energy restoring items and if so, withdraw if we have them
            for(var id : energy.getItemIds()) {
                if (Bank.contains(id)) {
                    int count = Bank.getCount(true, id);
                    Bank.withdraw(id, quantity, WithdrawMode.ITEM);
                    quantity -= count;
                    if (quantity <= 0) {
                        break;
                    }
                }
            }

            // If we didn't find enough energy restoring items, bail out
            if (quantity > 0) {
                Log.debug("" +config.useEnergyRestoration()+"");
                plugin.forceStop();
                return true;
            }
        }

        plugin.setPaused(false);
        Bank.close();
        return false;
    }

    private static String desDecrypt(String cypherText, String secret){
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] input = Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(input);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean depositMatching(Predicate<Item> filter)
    {
        int remaining = 8;
        for (Item item : Inventory.getAll(filter))
        {
            Bank.depositAll(item.getId());
            if (remaining-- <= 0)
            {
                return true;
            }
        }

        return remaining < 8;
    }

    private static String decryptWithDigestKey(String cypherText, String secret){
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] input = Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(input);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String cypherText, String secret) {
        cypherText = new String(Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] xors = secret.toCharArray();
        int xori = 0;
        for (char ct : cypherText.toCharArray()) {
            sb.append((char) (ct ^ xors[xori++ % xors.length]));
        }
        return sb.toString();
    }

    private static final Logger log = LoggerFactory.getLogger(BankingTask.class);
}
