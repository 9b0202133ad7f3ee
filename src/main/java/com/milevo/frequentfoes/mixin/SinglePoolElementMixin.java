/*
 * Hooks every return of the element's generate method and hands the element's location Either, the
 * world, the bounding box and the random to VillageBannerInjector.maybeInject, which decides
 * whether a banner is added. The hook never reads or changes the boolean that generate returns, so
 * the banner pass runs after a failed placement as well as after a successful one.
 */
package com.milevo.frequentfoes.mixin;

import com.milevo.frequentfoes.village.VillageBannerInjector;
import com.mojang.datafixers.util.Either;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands each generated single pool element to the village banner injector, after the element's
 * own template has been placed.
 */
@Mixin(class_3781.class)
public abstract class SinglePoolElementMixin {

    /**
     * Shadows the element's own location field, so the injector sees what this element was built
     * from: a left namespaced path or a right template, as the tests construct it.
     */
    @Shadow
    @Final
    protected Either<class_2960, class_3499> field_24015;

    /**
     * The descriptor must match the target's generate signature exactly, and the handler's
     * parameters mirror it in order, ending with the callback.
     */
    @Inject(method = "generate(Lnet/minecraft/structure/StructureTemplateManager;Lnet/minecraft/world/StructureWorldAccess;Lnet/minecraft/world/gen/StructureAccessor;Lnet/minecraft/world/gen/chunk/ChunkGenerator;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/BlockRotation;Lnet/minecraft/util/math/BlockBox;Lnet/minecraft/util/math/random/Random;Z)Z",
            at = @At("RETURN"))
    private void frequentfoes$maybeInjectBanner(
        class_3485 templateManager, class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
        class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box, class_5819 random, boolean keepJigsaws,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Only the location, world, box and random are forwarded, so pos, pivot and rotation play
        // no part in where a banner goes; the injector has to find its spot from the box alone.
        VillageBannerInjector.maybeInject(field_24015, world, box, random);
    }
}
