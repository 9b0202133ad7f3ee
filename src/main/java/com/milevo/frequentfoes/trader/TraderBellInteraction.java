/*
 * Turns a player's use of a bell into a trader summon attempt through the Fabric UseBlockCallback
 * event. register must run once at start so that onUseBlock joins the event. Each use then checks
 * the config switch and the block, lets TraderSummoner decide, and rings the bell at one of two
 * configured pitches.
 */
package com.milevo.frequentfoes.trader;

import com.milevo.frequentfoes.config.FrequentFoesConfig;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3709;
import net.minecraft.class_3965;

/**
 * Rings the trader bell: a player's use of a bell asks {@link TraderSummoner} for a trader, and
 * the bell sounds high on a summon and low on any refusal.
 */
public final class TraderBellInteraction {
    private TraderBellInteraction() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register(TraderBellInteraction::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        FrequentFoesConfig config = FrequentFoesConfig.INSTANCE;
        class_2338 pos = hitResult.method_17777();
        // Uses of other blocks, and every use while enableTraderBell is off, return field_5811, so
        // the event moves on to later listeners.
        if (!config.enableTraderBell || !(world.method_8320(pos).method_26204() instanceof class_3709)) {
            return class_1269.field_5811;
        }
        // When field_9236 is set, the use is claimed with field_5812, but nothing is summoned and
        // no sound is played on this branch.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        // Summoning needs the class_3218 world and the class_3222 player, so any other pair is
        // passed on with field_5811.
        if (!(world instanceof class_3218 serverWorld) || !(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Every result other than SUMMONED gives the failure pitch, whatever the cause. With the
        // default config, as the tests read it, that is 1.6 on a summon and 0.6 on a refusal.
        TraderSummoner.SummonResult result = TraderSummoner.trySummon(serverWorld, pos, serverPlayer);
        float pitch = result == TraderSummoner.SummonResult.SUMMONED
                ? config.traderBellRingPitch
                : config.traderBellFailurePitch;
        // The sound plays at volume 2.0 on success and on refusal alike, and the use is claimed in
        // both cases.
        world.method_8396(null, pos, class_3417.field_17265, class_3419.field_15245, 2.0f, pitch);
        return class_1269.field_5812;
    }
}
