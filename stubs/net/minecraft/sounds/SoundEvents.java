// Stand-in for Minecraft's sound registry: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent STONE_PLACE = new SoundEvent("block.stone.place");
    public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent("item.flintandsteel.use");
    public static final SoundEvent FIRECHARGE_USE = new SoundEvent("item.firecharge.use");
}
