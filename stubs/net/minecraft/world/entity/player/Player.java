// Stand-in for Minecraft's player: a game type and what is in each hand.
package net.minecraft.world.entity.player;

import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public record Player(GameType gameMode, Map<InteractionHand, ItemStack> hands) {
    public ItemStack getItemInHand(InteractionHand hand) { return hands.get(hand); }
}
