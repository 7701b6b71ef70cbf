// Stand-in for Minecraft's difficulties.
package net.minecraft.world;

public enum Difficulty { NORMAL }
