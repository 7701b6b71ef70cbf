// Stand-in for Minecraft's game rules, which the mod only hands on.
package net.minecraft.world.level;

public record GameRules() {}
