package com.milevo.frequentfoes.skeletonhorse;

import com.milevo.frequentfoes.FrequentFoes;
import com.milevo.frequentfoes.advancement.ModAdvancements;
import com.milevo.frequentfoes.config.FrequentFoesConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1498;
import net.minecraft.class_1506;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Spawns a skeleton horse where a horse died when it was killed by a player's
 * critical hit with a main-hand weapon carrying maximum-level Smite.
 */
public final class SkeletonHorseConverter {
    private SkeletonHorseConverter() {
    }

    /**
     * Any failed condition returns quietly, with no spawn, log or advancement. Only a player's own
     * hit counts, not a projectile they shot.
     */
    public static void onHorseDeath(class_1498 horse, class_1282 source) {
        FrequentFoesConfig config = FrequentFoesConfig.INSTANCE;
        if (!config.enableSkeletonHorseConversion) {
            return;
        }
        if (!(horse.method_37908() instanceof class_3218 world)) {
            return;
        }
        if (!(source.method_5529() instanceof class_3222 player) || source.method_5526() != player) {
            return;
        }
        // A player that doesn't implement the interface is treated as not having landed a critical
        // hit.
        if (!(player instanceof CriticalHitAccess critAccess) || !critAccess.frequentfoes$wasLastAttackCritical()) {
            return;
        }
        // Reads the main-hand item at death time, so the weapon held then is the one checked.
        if (!hasMaxLevelSmite(player.method_6047())) {
            return;
        }

        class_1506 skeletonHorse = class_1299.field_6075.method_47821(world, horse.method_24515(), class_3730.field_16468);
        // If the spawn fails, nothing is logged and no advancement is granted.
        if (skeletonHorse == null) {
            return;
        }

        FrequentFoes.LOGGER.info("[FrequentFoes] {} crit-killed a horse with a max-Smite weapon at {} - a skeleton horse took its place",
                player.method_7334().getName(), horse.method_24515());
        ModAdvancements.grantSkeletonHorseConversion(world, player);
    }

    // Compared against Smite's own max level rather than a hardcoded value.
    private static boolean hasMaxLevelSmite(class_1799 weapon) {
        int level = class_1890.method_8225(class_1893.field_9123, weapon);
        // The >= also accepts levels above the normal maximum, such as Smite 7 where the maximum
        // is 5.
        return level >= class_1893.field_9123.method_8183();
    }
}
