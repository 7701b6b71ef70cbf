// Stand-in for Minecraft's End portal frame: empty and facing north by default.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class EndPortalFrameBlock extends Block {
    public static final Property<Boolean> HAS_EYE = new Property<>();
    public static final Property<Direction> FACING = new Property<>();

    public EndPortalFrameBlock() {
        defaultState = defaultState.setValue(HAS_EYE, false).setValue(FACING, Direction.NORTH);
    }
}
