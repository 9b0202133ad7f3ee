package com.milevo.frequentfoes.phantom;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5554;

/**
 * Fires the phantom summon ritual when a player uses the ritual item on a
 * lightning rod. The item is consumed only when the ritual actually triggers,
 * and never in creative mode.
 */
public final class PhantomRitualInteraction {
    /**
     * Static-only holder; never instantiated.
     */
    private PhantomRitualInteraction() {
    }

    public static void register() {
        // Call once during mod setup; each call adds another listener, so the ritual would run
        // once per registration.
        UseBlockCallback.EVENT.register(PhantomRitualInteraction::onUseBlock);
    }

    /**
     * Cheapest checks come first: block type, then held item, then side. Uses on other blocks or
     * with other items fall through to other handlers untouched.
     */
    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_5554)) {
            return class_1269.field_5811;
        }
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8070)) {
            return class_1269.field_5811;
        }

        if (world.field_9236) {
            // The server decides the outcome; the client only reports success.
            return class_1269.field_5812;
        }
        // Guards the typed world and player the summoner needs; anything else falls through like a
        // non-rod use.
        if (!(world instanceof class_3218 serverWorld) || !(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        PhantomSummoner.TriggerResult result = PhantomSummoner.tryTrigger(serverWorld, pos, serverPlayer);
        switch (result) {
            case TRIGGERED:
                // The item is taken only after the summoner confirms TRIGGERED, so failed attempts
                // keep it; creative players always keep it.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                return class_1269.field_5812;
            case NOT_NIGHT, NO_SKY_ACCESS:
                // Nothing is summoned, but a small puff of smoke shows the
                // attempt was noticed.
                spawnFizzle(serverWorld, pos);
                return class_1269.field_5811;
            // DISABLED and NIGHT_LIMIT_REACHED fail silently, with no smoke.
            default:
                return class_1269.field_5811;
        }
    }

    private static void spawnFizzle(class_3218 world, class_2338 rodPos) {
        // Eight smoke particles centred over the rod, starting 1.1 above its base so they appear
        // just above the block, spread 0.15 on each axis.
        world.method_14199(class_2398.field_11251,
                rodPos.method_10263() + 0.5, rodPos.method_10264() + 1.1, rodPos.method_10260() + 0.5,
                8, 0.15, 0.15, 0.15, 0.02);
    }
}
