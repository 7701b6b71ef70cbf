// Stand-in for Minecraft's item stack: an item, a count and damage taken.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    private final Item item;
    private int count, damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item item) { return this.item == item; }

    public void shrink(int amount) { count -= amount; }

    /**
     * Only adds damage; the game's version also breaks worn-out items.
     */
    public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) { damage += amount; }

    public int getCount() { return count; }

    public int getDamageValue() { return damage; }
}
