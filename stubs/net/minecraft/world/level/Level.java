// Stand-in for Minecraft's world: block states and entities by position; events and sounds are printed.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Set<BlockPos> entities = new HashSet<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored here; the game uses them for neighbour and client updates.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

    // No comparators here to tell.
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {}

    public void levelEvent(int id, BlockPos pos, int data) { System.out.println("level event " + id + " at " + pos); }

    public void globalLevelEvent(int id, BlockPos pos, int data) { levelEvent(id, pos, data); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(sound + " at " + pos);
    }

    /**
     * Here only listed entity positions block; the game tests entity boxes against the shape.
     */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) { return !entities.contains(pos); }

    public WorldBorder getWorldBorder() { return worldBorder; }

    public Random getRandom() { return new Random(); }
}
