// Stand-in for Minecraft's world data packs, which the mod only hands on.
package net.minecraft.world.level;

public enum WorldDataConfiguration { DEFAULT }
