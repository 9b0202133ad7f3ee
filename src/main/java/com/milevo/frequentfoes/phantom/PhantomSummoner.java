package com.milevo.frequentfoes.phantom;

import com.milevo.frequentfoes.FrequentFoes;
import com.milevo.frequentfoes.advancement.ModAdvancements;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.milevo.frequentfoes.state.PhantomRitualState;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1593;
import net.minecraft.class_1948;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/**
 * Spawns a group of phantoms above a lightning rod when the ritual is
 * performed at night under open sky.
 *
 * <p>The group size is drawn between the configured minimum and maximum; with
 * escalation enabled, the maximum grows by one for every earlier use by the
 * same player that night. An optional per-player, per-night limit caps how
 * often the ritual can be performed.</p>
 */
public final class PhantomSummoner {
    public enum TriggerResult {
        DISABLED,
        NOT_NIGHT,
        NO_SKY_ACCESS,
        NIGHT_LIMIT_REACHED,
        TRIGGERED
    }

    private PhantomSummoner() {
    }

    /**
     * The first failing check decides the result, so a disabled ritual reports DISABLED even by
     * day. Only TRIGGERED records a use; every other result leaves the counter unchanged.
     */
    public static TriggerResult tryTrigger(class_3218 world, class_2338 rodPos, class_3222 player) {
        FrequentFoesConfig config = FrequentFoesConfig.INSTANCE;
        if (!config.enablePhantomRitual) {
            return TriggerResult.DISABLED;
        }
        if (!world.method_23886()) {
            return TriggerResult.NOT_NIGHT;
        }
        // Require direct sky access at the rod itself.
        if (!world.method_8311(rodPos)) {
            return TriggerResult.NO_SKY_ACCESS;
        }

        // Night index anchored to the overworld's clock so separate dimensions
        // don't desync the per-player nightly counter.
        class_3218 overworld = world.method_8503().method_30002();
        // 24000 ticks per day: an overworld time of 50000 gives night index 2.
        long nightIndex = overworld.method_8532() / 24000L;
        PhantomRitualState state = PhantomRitualState.get(overworld);
        int usesBefore = state.usesThisNight(player.method_5667(), nightIndex);
        // With a limit of 3, players with 0, 1 or 2 earlier uses pass and the fourth attempt is
        // refused.
        if (config.phantomPerPlayerPerNightLimitEnabled && usesBefore >= config.phantomMaxUsesPerNight) {
            FrequentFoes.LOGGER.info("[FrequentFoes] {} tried the phantom ritual at {} but hit the per-night limit ({})",
                    player.method_7334().getName(), rodPos, config.phantomMaxUsesPerNight);
            return TriggerResult.NIGHT_LIMIT_REACHED;
        }

        int min = config.phantomMinGroupSize;
        // Escalation adds one per earlier use tonight: with min 2, max 4 and two earlier uses, the
        // range becomes 2..6.
        int max = config.phantomGroupSizeEscalationEnabled
                ? config.phantomMaxGroupSize + usesBefore
                : config.phantomMaxGroupSize;
        // Keeps the random bound at 1 or more when the config sets max below min; count is then
        // exactly min.
        if (max < min) {
            max = min;
        }
        // nextInt(n) yields 0..n-1, so count spans min..max inclusive.
        int count = min + world.method_8409().method_43048(max - min + 1);

        // A cosmetic strike just above the rod to show the ritual fired.
        strikeCosmeticLightning(world, rodPos);

        // Read once and shared by every phantom in this group.
        class_1266 difficulty = world.method_8404(rodPos);
        int spawned = 0;
        // Each phantom gets one placement roll with no retry, so spawned may fall short of count.
        for (int i = 0; i < count; i++) {
            if (spawnOnePhantom(world, rodPos, player, difficulty)) {
                spawned++;
            }
        }
        // Count the use even if some or all spawns fail.
        state.recordUse(player.method_5667(), nightIndex);

        FrequentFoes.LOGGER.info("[FrequentFoes] {} triggered the phantom ritual at {}: spawned {}/{} phantoms (use #{} tonight)",
                player.method_7334().getName(), rodPos, spawned, count, usesBefore + 1);

        ModAdvancements.grantPhantomSummon(world, player);
        return TriggerResult.TRIGGERED;
    }

    private static void strikeCosmeticLightning(class_3218 world, class_2338 rodPos) {
        // Null when the entity can't be created; then no strike is shown.
        class_1538 lightning = class_1299.field_6112.method_47821(world, rodPos.method_10084(), class_3730.field_16467);
        if (lightning != null) {
            // Marked cosmetic, so the strike is visual only.
            lightning.method_29498(true);
        }
    }

    private static boolean spawnOnePhantom(class_3218 world, class_2338 rodPos, class_3222 player, class_1266 difficulty) {
        class_5819 random = world.method_8409();
        // Offsets: 20..34 blocks up and -10..10 on each horizontal axis around the rod.
        class_2338 candidate = rodPos.method_10086(20 + random.method_43048(15))
                .method_10089(-10 + random.method_43048(21))
                .method_10077(-10 + random.method_43048(21));
        class_2680 blockState = world.method_8320(candidate);
        class_3610 fluidState = world.method_8316(candidate);
        // A spot that fails the phantom spawn-placement check is dropped, not moved.
        if (!class_1948.method_8662(world, candidate, blockState, fluidState, class_1299.field_6078)) {
            return false;
        }
        class_1593 phantom = class_1299.field_6078.method_5883(world);
        if (phantom == null) {
            return false;
        }
        phantom.method_5725(candidate, 0.0f, 0.0f);
        phantom.method_5943(world, difficulty, class_3730.field_16467, null, null);
        // The summoning player is the phantoms' initial target.
        phantom.method_5980(player);
        world.method_30771(phantom);
        return true;
    }
}
