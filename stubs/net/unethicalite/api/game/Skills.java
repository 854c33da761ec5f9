// Stand-in for the bot client's skill levels over an in-memory map.
package net.unethicalite.api.game;

import java.util.EnumMap;
import java.util.Map;

import net.runelite.api.Skill;

public class Skills {
    public static final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);

    public static int getBoostedLevel(Skill skill) {
        return boostedLevels.getOrDefault(skill, 1);
    }
}
