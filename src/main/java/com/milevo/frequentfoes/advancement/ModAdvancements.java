/*
 * Completes one criterion of one of three advancements for a player. Each public method pairs an
 * advancement id in the mod's namespace with its criterion name and passes both to grant. grant
 * resolves the id starting from the world, then marks the criterion on the player's method_14236
 * result.
 */
package com.milevo.frequentfoes.advancement;

import com.milevo.frequentfoes.FrequentFoes;

import net.minecraft.class_161;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ModAdvancements {

    public static final class_2960 WANDERING_TRADER_SUMMON =
        new class_2960(FrequentFoes.MOD_ID, "wandering_trader_summon");
    public static final class_2960 PHANTOM_SUMMON =
        new class_2960(FrequentFoes.MOD_ID, "phantom_summon");
    public static final class_2960 SKELETON_HORSE_CONVERSION =
        new class_2960(FrequentFoes.MOD_ID, "skeleton_horse_conversion");

    /**
     * Each criterion name belongs to the advancement constant of the same feature above and is
     * used only together with it.
     */
    private static final String WANDERING_TRADER_CRITERION = "summoned_trader";
    private static final String PHANTOM_CRITERION          = "summoned_phantoms";
    private static final String SKELETON_HORSE_CRITERION   = "converted_skeleton_horse";

    private ModAdvancements() {}

    public static void grantWanderingTraderSummon(class_3218 world, class_3222 player) {
        grant(world, player, WANDERING_TRADER_SUMMON, WANDERING_TRADER_CRITERION);
    }

    public static void grantPhantomSummon(class_3218 world, class_3222 player) {
        grant(world, player, PHANTOM_SUMMON, PHANTOM_CRITERION);
    }

    public static void grantSkeletonHorseConversion(class_3218 world, class_3222 player) {
        grant(world, player, SKELETON_HORSE_CONVERSION, SKELETON_HORSE_CRITERION);
    }

    private static void grant(class_3218 world, class_3222 player, class_2960 advancementId, String criterion) {
        // If the lookup returns null, the grant is skipped with a warning instead of failing, and
        // the player gets nothing.
        class_161 advancement = world.method_8503().method_3851().method_12896(advancementId);
        if (advancement == null) {
            FrequentFoes.LOGGER.warn("[FrequentFoes] tried to grant unknown advancement {}", advancementId);
            return;
        }
        player.method_14236().method_12878(advancement, criterion);
    }
}
