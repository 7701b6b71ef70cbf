// Stand-in for Minecraft's Create World screen, left at its default choices.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.*;

public record CreateWorldScreen(String name) {
    public LevelSettings createLevelSettings(boolean debug) {
        return new LevelSettings(name, debug ? GameType.SPECTATOR : GameType.SURVIVAL, false, Difficulty.NORMAL, debug,
                new GameRules(), WorldDataConfiguration.DEFAULT);
    }
}
