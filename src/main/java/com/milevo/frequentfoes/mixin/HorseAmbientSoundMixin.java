package com.milevo.frequentfoes.mixin;

import com.milevo.frequentfoes.config.FrequentFoesConfig;

import net.minecraft.class_1498;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rare ambient hint: on ambient sound ticks at night, untamed horses have a small
 * chance to emit a skeleton horse sound instead of the expected horse sound.
 * Purely cosmetic — no gameplay effect.
 */
@Mixin(class_1498.class)
public abstract class HorseAmbientSoundMixin {

    /**
     * Setting a return value at HEAD cancels the original method, so the normal ambient sound is
     * skipped for that call.
     */
    @Inject(method = "getAmbientSound()Lnet/minecraft/sound/SoundEvent;", at = @At("HEAD"),
            cancellable = true)
    private void frequentfoes$maybeSkeletonHint(
        CallbackInfoReturnable<class_3414> cir
    ) {
        class_1498 self = (class_1498)(Object)this;
        FrequentFoesConfig config = FrequentFoesConfig.INSTANCE;
        if (!config.enableSkeletonHorseAmbientHint) return;
        if (self.method_6727()) return;
        if (!self.method_37908().method_23886()) return;

        // nextInt(100) yields 0-99, so a chance of 3 fires on 3 of 100 calls. A value of 0 never
        // fires, and 100 or more always fires.
        if (self.method_37908().method_8409().method_43048(100) < config.skeletonHorseAmbientHintChancePercent) {
            cir.setReturnValue(class_3417.field_14984);
        }
    }
}
