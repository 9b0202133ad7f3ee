package com.milevo.frequentfoes.village;

import com.milevo.frequentfoes.FrequentFoes;
import com.milevo.frequentfoes.banner.TraderBannerTemplate;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.mojang.datafixers.util.Either;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2573;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3499;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Opportunistically plants a trader banner near village town centers, with a
 * configurable chance.
 */
public final class VillageBannerInjector {

    private VillageBannerInjector() {
    }

    /**
     * Decides whether to plant a trader banner for the given structure piece and does it if so.
     */
    public static void maybeInject(Either<class_2960, class_3499> id,
                                   class_5281 world,
                                   class_3341 box,
                                   class_5819 random) {
        FrequentFoesConfig cfg = FrequentFoesConfig.INSTANCE;
        if (!cfg.enableVillageBannerInjection) return;

        Optional<class_2960> left = id.left();
        // Only pieces identified by a left-hand id are considered; any other piece is skipped.
        if (left.isEmpty()) return;
        String path = left.get().method_12832();
        // Both conditions must hold, e.g. "village/plains/town_centers/..." passes.
        if (!path.startsWith("village/") || !path.contains("/town_centers/")) return;

        // Only rolls below villageBannerChancePercent plant a banner.
        if (random.method_43048(100) >= cfg.villageBannerChancePercent) return;

        class_2338 place = findSurfacePlacement(world, box);
        if (place == null) return;

        world.method_8652(place, class_2246.field_10406.method_9564(), 3);

        // Patterns are applied only if the placed block carries the expected block entity;
        // otherwise the banner stays without patterns.
        if (world.method_8321(place) instanceof class_2573 banner) {
            class_2487 nbt = new class_2487();
            nbt.method_10566("Patterns", TraderBannerTemplate.createPatternListNbt());
            banner.method_11014(nbt);
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] planted a trader banner near a village town center at {}", place);
        }
    }

    /**
     * Walks down the center column of the box and returns the first air block that
     * sits on a solid block and has air above it.
     */
    @Nullable
    private static class_2338 findSurfacePlacement(class_5281 world, class_3341 box) {
        // Integer midpoint of the box, so min 10 and max 25 give 17.
        int cx = (box.method_35415() + box.method_35418()) / 2;
        int cz = (box.method_35417() + box.method_35420()) / 2;
        // Starts 3 blocks above the box top and walks down, so the highest qualifying spot wins.
        for (int y = box.method_35419() + 3; y >= box.method_35416(); y--) {
            class_2338 ground = new class_2338(cx, y, cz);
            class_2338 above = ground.method_10084();
            if (!world.method_8320(ground).method_26215()
                    && world.method_8320(above).method_26215()
                    && world.method_8320(above.method_10084()).method_26215()) {
                // Returns the block above the ground, which needs a second free block above it as
                // well.
                return above;
            }
        }
        return null;
    }
}
