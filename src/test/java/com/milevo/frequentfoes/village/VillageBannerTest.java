/*
 * Runs the class_3781 element's method_16626 with only a world, a fixed box and a random, so the
 * hook's banner pass runs, then checks the block entity at the box's centre surface. A banner must
 * appear only for a village town_centers piece given by a left path, and only when
 * villageBannerChancePercent allows it.
 */
package com.milevo.frequentfoes.village;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milevo.frequentfoes.Host;
import com.milevo.frequentfoes.banner.TraderBannerTemplate;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.mojang.datafixers.util.Either;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2573;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class VillageBannerTest {
    /**
     * The box spans x from -10 to 10 and z from -6 to 6, so it is centred on 0, 0. With stone at y
     * 63, the first free block there is 0, 64, 0.
     */
    private static final class_3341 BOX = new class_3341(-10, 60, -6, 10, 70, 6);
    private static final class_2338 CENTRE_SURFACE = new class_2338(0, 64, 0);

    private static boolean generate(class_3218 world, Either<class_2960, class_3499> location) {
        // Only the location, world, box and random reach the banner pass, so the other arguments
        // are left null.
        new class_3781(location).method_16626(null, world, null, null, null, null, null, BOX, class_5819.method_43047(), false);
        return world.method_8321(CENTRE_SURFACE) instanceof class_2573;
    }

    @Test
    void townCentreGetsATraderBannerOnTheSurfaceAtItsCentre() throws Exception {
        class_3218 world = Host.world();
        FrequentFoesConfig.INSTANCE.villageBannerChancePercent = 100;

        // A plains town_centers path with a chance of 100 must get a field_10406 banner that
        // matches the template.
        assertTrue(generate(world, Either.left(new class_2960("minecraft", "village/plains/town_centers/plains_fountain_01"))));
        assertEquals(class_2246.field_10406, world.method_8320(CENTRE_SURFACE).method_26204());
        assertTrue(TraderBannerTemplate.matches(world.method_8320(CENTRE_SURFACE), (class_2573) world.method_8321(CENTRE_SURFACE)));
    }

    @Test
    void otherPiecesOrAZeroChanceGetNone() throws Exception {
        class_3218 world = Host.world();
        FrequentFoesConfig.INSTANCE.villageBannerChancePercent = 100;
        // A house, a town_centers path outside village/ and a right Either with no path all get no
        // banner.
        assertEquals(false, generate(world, Either.left(new class_2960("minecraft", "village/plains/houses/plains_small_house_1"))));
        assertEquals(false, generate(world, Either.left(new class_2960("minecraft", "bastion/town_centers/x"))));
        assertEquals(false, generate(world, Either.right(new class_3499())));
        // A chance of 0 refuses even the matching town centre.
        FrequentFoesConfig.INSTANCE.villageBannerChancePercent = 0;
        assertEquals(false, generate(world, Either.left(new class_2960("minecraft", "village/plains/town_centers/plains_fountain_01"))));
    }
}
