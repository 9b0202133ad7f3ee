/*
 * Records, at the start of each class_1657 attack call, whether the attack meets a set of
 * conditions. The result is kept in a per-instance field and exposed through CriticalHitAccess, so
 * other code can read it once the attack has run.
 */
package com.milevo.frequentfoes.mixin;

import com.milevo.frequentfoes.skeletonhorse.CriticalHitAccess;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Captures whether a PlayerEntity.attack() call qualifies as a vanilla critical hit,
 * by replicating the same checks vanilla uses internally before it discards the result.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements CriticalHitAccess {

    /**
     * Holds the result from the most recent attack call only. It is false until the first attack
     * and is overwritten on every call.
     */
    @Unique
    private boolean frequentfoes$wasLastAttackCritical;

    @Inject(method = "attack(Lnet/minecraft/entity/Entity;)V", at = @At("HEAD"))
    private void frequentfoes$captureCritical(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657)(Object)this;

        // The cooldown progress must exceed 0.9. For example, 0.95 passes, while 0.85 makes the
        // whole result false.
        float attackCooldown = self.method_7261(0.5f);
        // Every condition must hold: field_6017 must be positive, the target must be a class_1309,
        // and each listed state check must be false.
        frequentfoes$wasLastAttackCritical =
            attackCooldown > 0.9f
            && self.field_6017 > 0.0f
            && !self.method_24828()
            && !self.method_6101()
            && !self.method_5799()
            && !self.method_6059(class_1294.field_5919)
            && !self.method_5765()
            && target instanceof class_1309
            && !self.method_5624();
    }

    @Override
    public boolean frequentfoes$wasLastAttackCritical() {
        return frequentfoes$wasLastAttackCritical;
    }
}
