/*
 * Checks the skeleton-horse ambient hint. The horse's ambient sound call gives field_14984 only
 * when the horse is untamed, the time is 18000 (used here as night),
 * enableSkeletonHorseAmbientHint is on and the chance roll succeeds. A chance of 100 or 0 makes
 * the roll certain either way, so each case needs only one call.
 */
package com.milevo.frequentfoes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milevo.frequentfoes.config.FrequentFoesConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1498;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class HorseAmbientHintTest {
    @Test
    void untamedHorseAtNightSoundsLikeASkeletonHorseWithTheConfiguredChance() throws Exception {
        class_3218 world = Host.world();
        world.timeOfDay = 18000;
        class_1498 horse = class_1299.field_6139.method_5883(world);
        FrequentFoesConfig config = FrequentFoesConfig.INSTANCE;

        config.skeletonHorseAmbientHintChancePercent = 100;
        assertEquals(class_3417.field_14984, horse.method_5994());
        config.skeletonHorseAmbientHintChancePercent = 0;
        assertEquals(class_1498.AMBIENT_SOUND, horse.method_5994());
    }

    @Test
    void tamedHorseDayOrDisabledHintKeepsTheHorsesOwnSound() throws Exception {
        class_3218 world = Host.world();
        world.timeOfDay = 18000;
        class_1498 horse = class_1299.field_6139.method_5883(world);
        FrequentFoesConfig.INSTANCE.skeletonHorseAmbientHintChancePercent = 100;

        // Each change is undone before the next, so every assertion tests one refusing condition
        // on its own: first tamed, then time 6000, then the switch off.
        horse.tame = true;
        assertEquals(class_1498.AMBIENT_SOUND, horse.method_5994());
        horse.tame = false;
        world.timeOfDay = 6000;
        assertEquals(class_1498.AMBIENT_SOUND, horse.method_5994());
        world.timeOfDay = 18000;
        FrequentFoesConfig.INSTANCE.enableSkeletonHorseAmbientHint = false;
        assertEquals(class_1498.AMBIENT_SOUND, horse.method_5994());
    }
}
