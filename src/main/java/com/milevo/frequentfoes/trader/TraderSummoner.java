package com.milevo.frequentfoes.trader;

import com.milevo.frequentfoes.FrequentFoes;
import com.milevo.frequentfoes.advancement.ModAdvancements;
import com.milevo.frequentfoes.banner.TraderBannerTemplate;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.milevo.frequentfoes.state.TraderBellCooldownState;

import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1948;
import net.minecraft.class_2185;
import net.minecraft.class_2338;
import net.minecraft.class_2573;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3986;
import net.minecraft.class_3989;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * High-level orchestrator for the Trader Bell feature. Composite flow:
 * <ol>
 *   <li>Check the day-based cool-down (per player or shared, depending on the config).</li>
 *   <li>Scan a cube around the bell for a banner matching {@link TraderBannerTemplate}.</li>
 *   <li>Pick a non-suffocating spawn position near the bell and spawn the trader.</li>
 *   <li>Set the trader's despawn delay and keep it wandering around the bell.</li>
 *   <li>Optionally spawn two trader llamas leashed to it.</li>
 *   <li>Record the summon in {@link TraderBellCooldownState}.</li>
 *   <li>Grant the wandering-trader-summon advancement.</li>
 * </ol>
 */
public final class TraderSummoner {

    /**
     * One generator shared by every spawn-position search in this class.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    /** Outcome of a {@link #trySummon} attempt. */
    public enum SummonResult {
        /** The trader bell is disabled in the config. */
        DISABLED,
        /** The cool-down has not yet run out. */
        ON_COOLDOWN,
        /** No banner found near the bell. */
        NO_BANNER,
        /** A banner was found but its pattern did not match the canonical design. */
        WRONG_BANNER,
        /** No valid spawn position within the configured radius. */
        NO_SPAWN_POSITION,
        /** The entity spawn call returned null. */
        SPAWN_FAILED,
        /** Trader summoned successfully. */
        SUMMONED
    }

    private static final int LLAMA_SEARCH_RADIUS = 4;

    /** Despawn delay given to the summoned trader, in game ticks. */
    private static final int TRADER_DESPAWN_DELAY_TICKS = 48000;

    /** Range around the bell that the summoned trader keeps to. */
    private static final int TRADER_POSITION_TARGET_RANGE = 16;

    private TraderSummoner() {}

    /**
     * Each early return leaves the cool-down state untouched, so a failed attempt does not use up
     * the player's or the shared cool-down.
     */
    public static SummonResult trySummon(class_3218 world, class_2338 bellPos, class_3222 player) {
        FrequentFoesConfig cfg = FrequentFoesConfig.INSTANCE;
        if (!cfg.enableTraderBell) return SummonResult.DISABLED;

        // Day counter is always driven from the overworld so the cool-down is consistent
        // across dimensions.
        class_3218 overworld = world.method_8503().method_30002();
        // 24000 ticks per day, so an overworld time of 50000 falls on day 2.
        long currentDay = overworld.method_8532() / 24000L;

        // The state is always fetched from the overworld, so bells in every dimension read and
        // write the same record.
        TraderBellCooldownState state = TraderBellCooldownState.get(overworld);
        if (!state.canSummon(player.method_5667(), currentDay,
                cfg.traderBellCooldownDays, cfg.traderBellCooldownPerPlayer)) {
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] {} rang a trader-bell at {} but is still on cooldown (day {})",
                    player.method_7334().getName(), bellPos, currentDay);
            return SummonResult.ON_COOLDOWN;
        }

        // The cool-down is checked before this scan so a player who is on cool-down never triggers
        // the cube walk.
        BannerScanResult bannerScan = scanForBanner(world, bellPos, cfg.traderBannerSearchRadius);
        if (bannerScan == BannerScanResult.WRONG_BANNER) {
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] {} rang the bell at {} but the nearby banner doesn't match",
                    player.method_7334().getName(), bellPos);
            return SummonResult.WRONG_BANNER;
        }
        if (bannerScan == BannerScanResult.NO_BANNER) {
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] {} rang the bell at {} but no banner was found nearby",
                    player.method_7334().getName(), bellPos);
            return SummonResult.NO_BANNER;
        }

        // The spawn position is searched around the bell, independently of where the matching
        // banner stood.
        class_2338 spawnPos = findSpawnPos(world, bellPos, cfg.traderSpawnSearchRadius);
        if (spawnPos == null) {
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] banner matched at {} but no valid trader spawn position was found within {} blocks",
                    bellPos, cfg.traderSpawnSearchRadius);
            return SummonResult.NO_SPAWN_POSITION;
        }

        class_3989 trader = class_1299.field_17713.method_47821(
                world, spawnPos, class_3730.field_16467);
        if (trader == null) {
            FrequentFoes.LOGGER.info(
                    "[FrequentFoes] banner matched and found spawn position {} but EntityType.spawn returned null",
                    spawnPos);
            return SummonResult.SPAWN_FAILED;
        }

        FrequentFoes.LOGGER.info(
                "[FrequentFoes] summoned a wandering trader at {} for {}",
                spawnPos, player.method_7334().getName());

        // 48000 ticks is two days at the 24000 ticks per day used for the cool-down.
        trader.method_18013(TRADER_DESPAWN_DELAY_TICKS);

        // Keep the trader wandering around the bell.
        trader.method_18069(bellPos);
        trader.method_18408(bellPos, TRADER_POSITION_TARGET_RANGE);

        if (cfg.spawnTraderLlamas) {
            // Each llama is placed and leashed on its own, so zero, one or two may appear; a llama
            // failure never undoes the trader or blocks the summon.
            spawnLlama(world, trader);
            spawnLlama(world, trader);
        }

        // Recorded only after the trader exists, so only a successful summon starts the cool-down.
        state.recordSummon(player.method_5667(), currentDay, cfg.traderBellCooldownPerPlayer);

        ModAdvancements.grantWanderingTraderSummon(world, player);

        return SummonResult.SUMMONED;
    }

    private static void spawnLlama(class_3218 world, class_3989 trader) {
        // Llamas are placed within 4 blocks of the trader's current position, not the bell.
        class_2338 pos = findSpawnPos(world, trader.method_24515(), LLAMA_SEARCH_RADIUS);
        if (pos == null) return;
        class_3986 llama = class_1299.field_17714.method_47821(world, pos, class_3730.field_16467);
        if (llama != null) {
            llama.method_5954(trader, true);
        }
    }

    @Nullable
    private static class_2338 findSpawnPos(class_3218 world, class_2338 center, int radius) {
        // At most 10 random tries; if all of them fail the caller gets null instead of an
        // unchecked position.
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = center.method_10263() + RANDOM.method_43048(radius * 2) - radius;
            int z = center.method_10260() + RANDOM.method_43048(radius * 2) - radius;
            // The column's surface height is used, so only the horizontal offset is random.
            int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
            class_2338 pos = new class_2338(x, y, z);
            if (class_1948.method_8660(class_1317.class_1319.field_6317, world, pos, class_1299.field_17713)
                    && doesNotSuffocateAt(world, pos)) {
                return pos;
            }
        }
        return null;
    }

    private static boolean doesNotSuffocateAt(class_3218 world, class_2338 feetPos) {
        // Checks the 2×3×2 box from the feet upward, 12 positions; a single failing block rejects
        // the spot.
        for (class_2338 check : class_2338.method_10097(feetPos, feetPos.method_10069(1, 2, 1))) {
            if (!world.method_8320(check).method_26220(world, check).method_1110()) return false;
        }
        return true;
    }

    /**
     * Tri-state outcome of scanning the world for a banner near the bell. Explicit
     * rather than a boolean so logs can distinguish "no banner at all" from "a
     * banner was there but it isn't the canonical design".
     */
    private enum BannerScanResult { NO_BANNER, WRONG_BANNER, MATCHED }

    /**
     * Scans the cube around {@code center} (excluding {@code center} itself) for banners
     * and checks whether any of them matches the canonical design.
     */
    private static BannerScanResult scanForBanner(class_3218 world, class_2338 center, int radius) {
        boolean foundAny = false;
        // The cube side is 2 * radius + 1, so a radius of 5 visits 11 * 11 * 11 = 1331 positions.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius))) {
            if (pos.equals(center)) continue;
            class_2680 state = world.method_8320(pos);
            if (!(state.method_26204() instanceof class_2185)) continue;
            class_2586 blockEntity = world.method_8321(pos);
            // Positions whose block has no matching block entity are skipped, and they do not
            // count as a banner found.
            if (!(blockEntity instanceof class_2573 banner)) continue;
            foundAny = true;
            // The first match ends the scan, so other, non-matching banners nearby do not matter.
            if (TraderBannerTemplate.matches(state, banner)) {
                return BannerScanResult.MATCHED;
            }
        }
        // WRONG_BANNER only when at least one banner was seen and none of them matched.
        return foundAny ? BannerScanResult.WRONG_BANNER : BannerScanResult.NO_BANNER;
    }
}
