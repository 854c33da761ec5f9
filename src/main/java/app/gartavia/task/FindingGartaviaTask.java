package app.gartavia.task;

import com.google.common.collect.Iterables;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(
		name = "Finding Gartavia"
)
public class FindingGartaviaTask extends Task
{
	@Inject
	private ObjectTracker tracker;

	private final CheckSuppliesTask suppliesTask;
	private final GartaviaStateResolver resolver;
	private final SquireHerbiboarConfig config;
	private static String[] decodedStrings;
	private static int[] constants;

	private final SquireHerbiboarPlugin plugin;
	private static final Logger log = LoggerFactory.getLogger(FindingGartaviaTask.class);

	@Inject
	public FindingGartaviaTask(SquireHerbiboarPlugin plugin, SquireHerbiboarConfig config, GartaviaStateResolver resolver, CheckSuppliesTask suppliesTask) {
		this.plugin = plugin;
		this.config = config;
		this.resolver = resolver;
		this.suppliesTask = suppliesTask;
	}

	static {
		FindingGartaviaTask.initConstants();
		FindingGartaviaTask.initStrings();
	}

	private static boolean referenceEquals(Object obj1, Object obj2) {
		return obj1 == obj2;
	}

	private static String decryptString(String input, String key) {
		try {
			MessageDigest m = MessageDigest.getInstance("");
			byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
			byte[] hash = m.digest(keyBytes);
			SecretKeySpec sks = new SecretKeySpec(hash, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(FindingGartaviaTask.constants[5], sks);
			byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decode = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int k = FindingGartaviaTask.constants[0];
		char[] inputChars = input.toCharArray();
		int size = inputChars.length;
		int i = FindingGartaviaTask.constants[0];
		while (FindingGartaviaTask.isLess(i, size)) {
			char inputChar = inputChars[i];
			decode.append((char)(inputChar ^ keyChars[k % keyChars.length]));
			k = ++k;
			++i;
		}
		return String.valueOf(decode);
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	public boolean run() {

		/* Do nothing while paused or while the bank is open */
		if (FindingGartaviaTask.isNonZero(plugin.getPaused() ? 1 : 0)) {
			return FindingGartaviaTask.constants[0] != 0;
		}
		if (FindingGartaviaTask.isNonZero(Bank.isOpen() ? 1 : 0)) {
			return FindingGartaviaTask.constants[0] != 0;
		}

		/* Handle the herb sack first when it is enabled in the config */
		if (FindingGartaviaTask.isNonZero(config.useHerbSack() ? 1 : 0) && FindingGartaviaTask.isNonZero(Inventory.contains(item -> {
					int flag;
					if (FindingGartaviaTask.isNonZero(item.getName().toLowerCase().contains(decodedStrings[FindingGartaviaTask.constants[14]]) ? 1 : 0)) {
						String[] actions = new String[FindingGartaviaTask.constants[1]];
						actions[FindingGartaviaTask.constants[0]] = decodedStrings[FindingGartaviaTask.constants[15]];
						if (!FindingGartaviaTask.isNonZero(item.hasAction(actions) ? 1 : 0)) return FindingGartaviaTask.constants[0] != 0;
						flag = FindingGartaviaTask.constants[1];
						return (flag & 1) != 0;
					}
					flag = FindingGartaviaTask.constants[0];
					return (flag & 1) != 0;
				}) ? 1 : 0)) {
			Inventory.getFirst(item -> item.getName().toLowerCase().contains(decodedStrings[FindingGartaviaTask.constants[13]])).interact(decodedStrings[FindingGartaviaTask.constants[0]]);
			return FindingGartaviaTask.constants[1] != 0;
		}
		if (FindingGartaviaTask.isZero(Movement.shouldWalk() ? 1 : 0)) {
			return FindingGartaviaTask.constants[0] != 0;
		}

		/* Decide the action from the current hunt state */
		GartaviaState state = resolver.getState();
		List<TrailStep> steps = tracker.getMatchedZones();

		switch (state) {
			case HARVESTING: {
				NPC npc = NPCs.getNearest(x -> x.getName().equals(decodedStrings[FindingGartaviaTask.constants[9]]));

				if (FindingGartaviaTask.isNotNull(npc)) {
					npc.interact(decodedStrings[FindingGartaviaTask.constants[3]]);
				}
				break;
			}
			case FINISHING: {
				WorldPoint spawnLocation = GartaviaStateResolver.spawnPoints.get(Vars.getBit(FindingGartaviaTask.constants[7]) - FindingGartaviaTask.constants[1]);
				TileObject loot = resolver.findObjectAt(spawnLocation);

				if (FindingGartaviaTask.isLess(spawnLocation.distanceTo(Players.getLocal()), FindingGartaviaTask.constants[2])) {
					this.interactWith(loot, decodedStrings[FindingGartaviaTask.constants[8]]);
				} else {
					Movement.setDestination(spawnLocation);
				}
				break;
			}
			case INSPECTING: {
				TileObject spotObject = TileObjects.getNearest(Iterables.getLast(steps).getLocation(), x -> {
					String[] actions = new String[FindingGartaviaTask.constants[1]];
					actions[FindingGartaviaTask.constants[0]] = decodedStrings[FindingGartaviaTask.constants[2]];
					return x.hasAction(actions);
				});
				if (FindingGartaviaTask.isNotNull(spotObject)) {
					System.out.println(spotObject.getWorldLocation());
					spotObject.interact(decodedStrings[FindingGartaviaTask.constants[6]]);
				}
				break;
			}
			case STARTING: {
				TileObject obj = TileObjects.getNearest(x -> FindingGartaviaTask.isNonZero(GartaviaStateResolver.objectIds.contains(x.getId()) ? 1 : 0) && FindingGartaviaTask.isNonZero(x.hasAction(decodedStrings[FindingGartaviaTask.constants[12]]) ? 1 : 0));

				if (FindingGartaviaTask.isNotNull(obj)) {
					WorldPoint wp = obj.getWorldLocation();
					if (FindingGartaviaTask.isLess(wp.distanceTo(Players.getLocal()), FindingGartaviaTask.constants[2])) {
						this.interactWith(obj, decodedStrings[FindingGartaviaTask.constants[1]]);
					} else {
						Movement.walkTo(wp);
					}
				}
				break;
			}
			case PATHING: {
				TrailStep last = Iterables.getLast(steps);
				WorldPoint tracking = last.getLocation();
				TileObject spotObject = tracker.getSpotObjects().get(tracking);

				/* For group J, take a nearby agility shortcut when it shortens the walk */
				if (referenceEquals(tracker.getCurrentGroup(), HunterTarget.J) && FindingGartaviaTask.isNotNull(spotObject) && FindingGartaviaTask.isGreater(spotObject.distanceTo(Players.getLocal()), FindingGartaviaTask.constants[3])) {
					TileObject obstacle = TileObjects.getNearest(x -> {
						String[] actions = new String[FindingGartaviaTask.constants[1]];
						actions[FindingGartaviaTask.constants[0]] = decodedStrings[FindingGartaviaTask.constants[10]];
						int flag;
						if (FindingGartaviaTask.isNonZero(x.hasAction(actions) ? 1 : 0) && FindingGartaviaTask.isNonZero(x.getName().equals(decodedStrings[FindingGartaviaTask.constants[11]]) ? 1 : 0)) {
							flag = FindingGartaviaTask.constants[1];
							return (flag & 1) != 0;
						}
						flag = FindingGartaviaTask.constants[0];
						return (flag & 1) != 0;
					});

					if (FindingGartaviaTask.isNotNull(obstacle) && FindingGartaviaTask.isAtLeast(Skills.getBoostedLevel(Skill.AGILITY), FindingGartaviaTask.constants[4]) && FindingGartaviaTask.isLess(obstacle.distanceTo(spotObject), spotObject.distanceTo(Players.getLocal()))) {
						obstacle.interact(decodedStrings[FindingGartaviaTask.constants[5]]);
						return FindingGartaviaTask.constants[1] != 0;
					}

				}
				Movement.setDestination(tracking);
				break;
			}
		}

		return FindingGartaviaTask.constants[1] != 0;
	}

	private static void initStrings() {
		FindingGartaviaTask.decodedStrings = new String[FindingGartaviaTask.constants[16]];
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[0]] = FindingGartaviaTask.decryptDes("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[1]] = FindingGartaviaTask.xorDecode("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[5]] = FindingGartaviaTask.decryptString("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[6]] = FindingGartaviaTask.decryptString("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[8]] = FindingGartaviaTask.xorDecode("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[3]] = FindingGartaviaTask.xorDecode("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[9]] = FindingGartaviaTask.decryptDes("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[2]] = FindingGartaviaTask.decryptString("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[10]] = FindingGartaviaTask.decryptString("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[11]] = FindingGartaviaTask.decryptString("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[12]] = FindingGartaviaTask.xorDecode("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[13]] = FindingGartaviaTask.xorDecode("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[14]] = FindingGartaviaTask.decryptDes("", "");
		FindingGartaviaTask.decodedStrings[FindingGartaviaTask.constants[15]] = FindingGartaviaTask.decryptDes("", "");
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static void initConstants() {
		FindingGartaviaTask.constants = new int[17];
		FindingGartaviaTask.constants[0] = 0 & (0 ^ -1);
		FindingGartaviaTask.constants[1] = 1;
		FindingGartaviaTask.constants[2] = 7 ^ 0;
		FindingGartaviaTask.constants[3] = 5;
		FindingGartaviaTask.constants[4] = 70;
		FindingGartaviaTask.constants[5] = 2;
		FindingGartaviaTask.constants[6] = 3;
		FindingGartaviaTask.constants[7] = 5766;
		FindingGartaviaTask.constants[8] = 4;
		FindingGartaviaTask.constants[9] = 6;
		FindingGartaviaTask.constants[10] = 8;
		FindingGartaviaTask.constants[11] = 9;
		FindingGartaviaTask.constants[12] = 10;
		FindingGartaviaTask.constants[13] = 11;
		FindingGartaviaTask.constants[14] = 12;
		FindingGartaviaTask.constants[15] = 13;
		FindingGartaviaTask.constants[16] = 14;
	}

	private static String decryptDes(String input, String key) {
		try {
			MessageDigest m = MessageDigest.getInstance("");
			byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
			byte[] hash = m.digest(keyBytes);
			byte[] keyBytesAt = Arrays.copyOf(hash, FindingGartaviaTask.constants[10]);
			SecretKeySpec sks = new SecretKeySpec(keyBytesAt, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(FindingGartaviaTask.constants[5], sks);
			byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void interactWith(TileObject object, String action) {
		if (FindingGartaviaTask.isNotNull(object)) {
			object.interact(action);
		}
	}
}
