package com.brimezo.adventuremodebypass.mixin;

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
     * Runs after vanilla builds the settings and replaces the game type with Adventure. Debug
     * worlds keep the vanilla result.
     */
    @Inject(method = "createLevelSettings", at = @At("RETURN"), cancellable = true)
    private void adventureModeBypass$forceAdventure(boolean debug, CallbackInfoReturnable<LevelSettings> cir) {
        if (!debug) {
            cir.setReturnValue(cir.getReturnValue().withGameType(GameType.ADVENTURE));
        }
    }
}
