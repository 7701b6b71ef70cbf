// Stand-in for Minecraft's item registry: the items the mod handles.
package net.minecraft.world.item;

public final class Items {
    public static final Item ENDER_EYE = new Item();
    public static final Item OBSIDIAN = new Item();
    public static final Item FLINT_AND_STEEL = new Item();
    public static final Item FIRE_CHARGE = new Item();
}
