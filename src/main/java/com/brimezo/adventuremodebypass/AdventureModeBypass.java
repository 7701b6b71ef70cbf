/*
 * Lets players in Adventure mode put Ender Eyes into End portal frames, place obsidian against
 * obsidian, and light fire on obsidian, all through one block-use callback. Each click first
 * checks the game mode, then the held item and the clicked block, and returns PASS when nothing
 * matches so the normal rules still apply. Only the server changes the world, but both sides
 * return SUCCESS for a handled click. After an eye goes in, nearby candidate centres are searched
 * for a complete ring, and the portal interior is filled in.
 */
package com.brimezo.adventuremodebypass;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class AdventureModeBypass implements ModInitializer {

    public static final String MOD_ID = "adventure_mode_bypass";

    @Override
    public void onInitialize() {
        AdventureModeBypassConfig.load(); // ensures config file is created

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Every mode other than Adventure gets PASS straight away, so those players keep the
            // vanilla behaviour unchanged.
            if (player.gameMode() != GameType.ADVENTURE) return InteractionResult.PASS;

            BlockPos clickedPos = hitResult.getBlockPos();
            ItemStack stack = player.getItemInHand(hand);
            BlockState clickedState = world.getBlockState(clickedPos);

            // Eye of Ender — fill End portal frame + activate portal if frame should complete
            if (stack.is(Items.ENDER_EYE)
                    && clickedState.is(Blocks.END_PORTAL_FRAME)
                    && !clickedState.getValue(EndPortalFrameBlock.HAS_EYE)) {

                // The client changes nothing here but still returns SUCCESS below, so both sides
                // treat the click as consumed and vanilla handling does not run.
                if (!world.isClientSide()) {
                    BlockState filled = clickedState.setValue(EndPortalFrameBlock.HAS_EYE, true);
                    // The frame with an eye has a taller shape, so entities standing on it are
                    // lifted before the new state is written.
                    Block.pushEntitiesUp(clickedState, filled, world, clickedPos);
                    world.setBlock(clickedPos, filled, Block.UPDATE_CLIENTS);
                    // A frame holding an eye gives a comparator signal, so neighbouring
                    // comparators are told to re-read it.
                    world.updateNeighbourForOutputSignal(clickedPos, Blocks.END_PORTAL_FRAME);
                    stack.shrink(1);
                    world.levelEvent(1503, clickedPos, 0);
                    // This runs after setBlock, so the eye just placed counts towards a complete
                    // ring.
                    tryActivateEndPortal(world, clickedPos);
                }

                return InteractionResult.SUCCESS;
            }

            // Obsidian — allow placing on existing obsidian blocks.
            if (stack.is(Items.OBSIDIAN) && clickedState.is(Blocks.OBSIDIAN)) {
                // The block goes on the clicked face; for example, clicking the top of obsidian at
                // y=64 targets y=65.
                BlockPos placePos = clickedPos.relative(hitResult.getDirection());
                // If the target is not air, holds an entity or lies outside the border, no branch
                // matches and the click ends in PASS.
                if (world.getBlockState(placePos).isAir() && world.getWorldBorder().isWithinBounds(placePos)
                        && world.isUnobstructed(Blocks.OBSIDIAN.defaultBlockState(), placePos, CollisionContext.empty())) {
                    if (!world.isClientSide()) {
                        world.setBlock(placePos, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
                        stack.shrink(1);
                        playPlaceSound(world, player, placePos, SoundEvents.STONE_PLACE, 1.0f);
                    }
                    return InteractionResult.SUCCESS;
                }
            }

            // Flint & Steel / Fire Charge — create fire on existing obsidian blocks.
            if ((stack.is(Items.FLINT_AND_STEEL) || stack.is(Items.FIRE_CHARGE)) && clickedState.is(Blocks.OBSIDIAN)) {
                BlockPos firePos = clickedPos.relative(hitResult.getDirection());
                // Unlike the obsidian branch, there is no entity-collision check here, so fire can
                // be placed where an entity stands.
                if (world.getBlockState(firePos).isAir() && world.getWorldBorder().isWithinBounds(firePos)) {
                    if (!world.isClientSide()) {
                        world.setBlock(firePos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
                        if (stack.is(Items.FLINT_AND_STEEL)) {
                            // Costs one point of durability; the slot lets the break effect play
                            // when the item runs out.
                            stack.hurtAndBreak(1, player, hand.asEquipmentSlot());
                            playUseSound(world, player, firePos, SoundEvents.FLINTANDSTEEL_USE, 0.8f, 1.2f);
                        } else {
                            stack.shrink(1);
                            playUseSound(world, player, firePos, SoundEvents.FIRECHARGE_USE, 0.9f, 1.1f);
                        }
                    }
                    return InteractionResult.SUCCESS;
                }
            }

            return InteractionResult.PASS;
        });
    }

    // --- Helpers ---

    private static void playPlaceSound(Level world, Player player, BlockPos pos, SoundEvent sound, float volume) {
        // Pitch is spread over 0.8 to 1.2; for example, nextFloat 0.5 gives 1.0.
        float pitch = 0.8f + world.getRandom().nextFloat() * 0.4f;
        // With a null player, the sound goes to every nearby listener, the placer included.
        world.playSound(null, pos, sound, SoundSource.BLOCKS, volume, pitch);
    }

    private static void playUseSound(Level world, Player player, BlockPos pos, SoundEvent sound, float minPitch, float maxPitch) {
        // Pitch is uniform between the two bounds; for example, 0.8 and 1.2 with nextFloat 0.25
        // give 0.9.
        float pitch = minPitch + world.getRandom().nextFloat() * (maxPitch - minPitch);
        world.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0f, pitch);
    }

    /**
     * Any side frame of a ring lies within 2 blocks of its centre on both axes, so the 5x5 grid of
     * centres at the clicked height covers every ring that contains the clicked frame. For
     * example, a frame at centre+(1,0,-2) is found from the centre at clicked+(-1,0,2). The search
     * stops at the first complete ring.
     */
    private static void tryActivateEndPortal(Level world, BlockPos clickedPos) {
        for (int centerX = clickedPos.getX() - 2; centerX <= clickedPos.getX() + 2; centerX++) {
            for (int centerZ = clickedPos.getZ() - 2; centerZ <= clickedPos.getZ() + 2; centerZ++) {
                BlockPos center = new BlockPos(centerX, clickedPos.getY(), centerZ);
                if (isCompletedEndPortalFrame(world, center)) {
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            BlockPos portalPos = center.offset(dx, 0, dz);
                            // The 3x3 interior is overwritten whatever it held before.
                            world.setBlock(portalPos, Blocks.END_PORTAL.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                    world.globalLevelEvent(1038, center, 0);
                    return;
                }
            }
        }
    }

    /**
     * A ring has three frames on each of its four sides, 12 in all; the corners are never checked.
     * Each frame must face inward, so the row at z-2 faces south and the row at x+2 faces west.
     */
    private static boolean isCompletedEndPortalFrame(Level world, BlockPos center) {
        for (int dx = -1; dx <= 1; dx++) {
            if (!isCorrectFrame(world, center.offset(dx, 0, -2), Direction.SOUTH)
                    || !isCorrectFrame(world, center.offset(dx, 0, 2), Direction.NORTH)) {
                return false;
            }
        }

        for (int dz = -1; dz <= 1; dz++) {
            if (!isCorrectFrame(world, center.offset(-2, 0, dz), Direction.EAST)
                    || !isCorrectFrame(world, center.offset(2, 0, dz), Direction.WEST)) {
                return false;
            }
        }

        return true;
    }

    private static boolean isCorrectFrame(Level world, BlockPos pos, Direction expectedFacing) {
        BlockState state = world.getBlockState(pos);
        // A frame counts only if it is a portal frame, holds an eye and faces the given direction.
        return state.is(Blocks.END_PORTAL_FRAME)
                && state.getValue(EndPortalFrameBlock.HAS_EYE)
                && state.getValue(EndPortalFrameBlock.FACING) == expectedFacing;
    }
}
