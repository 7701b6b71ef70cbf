// Stand-in for Minecraft's block registry: the blocks the mod handles.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block OBSIDIAN = new Block();
    public static final Block FIRE = new Block();
    public static final Block END_PORTAL = new Block();
    public static final Block END_PORTAL_FRAME = new EndPortalFrameBlock();
}
