package com.brimezo.adventuremodebypass.mixin;

import com.brimezo.adventuremodebypass.AdventureModeBypassConfig;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CreateWorldScreen.class)
public class CreateWorldScreenMixin {

    /**
     * Runs after vanilla builds the settings, rereads the config and replaces the game type with
     * Adventure and hardcore with the config's flag. Debug worlds keep the vanilla result.
     */
    @Inject(method = "createLevelSettings", at = @At("RETURN"), cancellable = true)
    private void adventureModeBypass$forceAdventure(boolean debug, CallbackInfoReturnable<LevelSettings> cir) {
        if (!debug) {
            AdventureModeBypassConfig.load();
            LevelSettings vanilla = cir.getReturnValue();
            cir.setReturnValue(new LevelSettings(vanilla.levelName(), GameType.ADVENTURE, AdventureModeBypassConfig.hardcore,
                    vanilla.difficulty(), vanilla.allowCommands(), vanilla.gameRules(), vanilla.getDataConfiguration()));
        }
    }
}
