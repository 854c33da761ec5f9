// Stand-in for the bot client's skill levels: the in-memory world trains no skill.
package net.unethicalite.api.game;

import net.runelite.api.Skill;

public class Skills {
    public static int getBoostedLevel(Skill skill) {
        return 1;
    }
}
