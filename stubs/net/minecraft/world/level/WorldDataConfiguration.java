// Stand-in for Minecraft's data packs of a world, which the mod only hands on.
package net.minecraft.world.level;

public enum WorldDataConfiguration { DEFAULT }
