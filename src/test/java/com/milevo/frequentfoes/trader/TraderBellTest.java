/*
 * Rings a bell at 0, 64, 0 with a banner at 1, 64, 0 and reads the pitch of the last sound: 1.6
 * marks a summon and 0.6 a refusal. The tests check three things. Only a field_10406 banner
 * carrying the TraderBannerTemplate layers in the right order summons. A summon brings a trader
 * with two leashed class_3986 and a one-day cooldown. TraderBellCooldownState keeps its records
 * through a save and follows the per-player setting.
 */
package com.milevo.frequentfoes.trader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milevo.frequentfoes.Host;
import com.milevo.frequentfoes.banner.TraderBannerTemplate;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.milevo.frequentfoes.state.TraderBellCooldownState;

import java.util.UUID;

import net.minecraft.class_1767;
import net.minecraft.class_2185;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2573;
import net.minecraft.class_2582;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3986;
import net.minecraft.class_3989;
import net.minecraft.class_7446;

import org.junit.jupiter.api.Test;

class TraderBellTest {
    private static final class_2338 BELL = new class_2338(0, 64, 0);
    private static final class_2338 BANNER = new class_2338(1, 64, 0);

    private static class_3218 worldWithBell() throws Exception {
        class_3218 world = Host.world();
        world.method_8652(BELL, class_2246.field_16332.method_9564(), 3);
        return world;
    }

    /**
     * The block is placed first so that its class_2573 exists; the Patterns list is then loaded
     * into it through method_11014.
     */
    private static void banner(class_3218 world, class_2248 block, class_2499 patterns) {
        world.method_8652(BANNER, block.method_9564(), 3);
        class_2487 nbt = new class_2487();
        nbt.method_10566("Patterns", patterns);
        ((class_2573) world.method_8321(BANNER)).method_11014(nbt);
    }

    /** Rings the bell and gives the pitch it sounded at. */
    private static float ring(class_3222 player) {
        // The pitch comes from the newest sound, so the reading holds only because
        // TraderBellInteraction plays a sound on every ring, whether it summons or refuses.
        Host.use(player, BELL);
        class_3218 world = (class_3218) player.method_37908();
        return world.sounds.get(world.sounds.size() - 1).pitch();
    }

    private static long traders(class_3218 world) {
        return world.entities.stream().filter(e -> e instanceof class_3989).count();
    }

    @Test
    void bellWithTraderBannerSummonsATraderWithTwoLeashedLlamasOncePerDay() throws Exception {
        class_3218 world = worldWithBell();
        banner(world, class_2246.field_10406, TraderBannerTemplate.createPatternListNbt());
        class_3222 player = Host.player(world);

        assertEquals(1.6f, ring(player));
        class_3989 trader = (class_3989) world.entities.stream().filter(e -> e instanceof class_3989).findFirst().orElseThrow();
        // The trader stays for 48000 ticks and wanders toward the bell.
        assertEquals(48000, trader.despawnDelay);
        assertEquals(BELL, trader.wanderTarget);
        // Exactly two class_3986 are leashed to this trader.
        assertEquals(2, world.entities.stream().filter(e -> e instanceof class_3986 l && l.leashHolder == trader).count());
        assertTrue(player.method_14236().granted.contains("summoned_trader"));

        // A second ring on the same day is refused and adds no trader. Adding 24000 moves to the
        // next day, where a third ring summons again.
        assertEquals(0.6f, ring(player));
        assertEquals(1, traders(world));
        world.timeOfDay += 24000;
        assertEquals(1.6f, ring(player));
        assertEquals(2, traders(world));
    }

    @Test
    void onlyTheTraderBannerInReachSummons() throws Exception {
        class_3218 world = worldWithBell();
        class_3222 player = Host.player(world);
        // With no banner, the ring is refused.
        assertEquals(0.6f, ring(player));

        // The right layers on a class_2185 block are refused.
        banner(world, new class_2185(class_1767.field_7952), TraderBannerTemplate.createPatternListNbt());
        assertEquals(0.6f, ring(player));
        // These layers swap the last two patterns and then gain a fourth layer at 605, so both a
        // wrong order and an extra layer are refused.
        class_2582.class_3750 layers = new class_2582.class_3750().method_43720(class_7446.field_39164, class_1767.field_7947)
            .method_43720(class_7446.field_39158, class_1767.field_7966).method_43720(class_7446.field_39159, class_1767.field_7966);
        banner(world, class_2246.field_10406, layers.method_43720(class_7446.field_39159, class_1767.field_7966).method_16375());
        assertEquals(0.6f, ring(player));
        assertEquals(0, traders(world));

        // The same three patterns and colours, added in the order field_39164, field_39159,
        // field_39158, match the template, so matching compares the layers rather than the
        // template's own NBT list.
        banner(world, class_2246.field_10406, new class_2582.class_3750().method_43720(class_7446.field_39164, class_1767.field_7947)
            .method_43720(class_7446.field_39159, class_1767.field_7966).method_43720(class_7446.field_39158, class_1767.field_7966).method_16375());
        assertEquals(1.6f, ring(player));
    }

    @Test
    void cooldownIsPerPlayerOrSharedAcrossTheDayBoundaryAndSurvivesASave() throws Exception {
        class_3218 world = worldWithBell();
        UUID alex = UUID.randomUUID(), steve = UUID.randomUUID();
        TraderBellCooldownState state = TraderBellCooldownState.get(world);
        // Alex gets a per-player record for day 10 and Steve a shared one for day 12. The reads
        // below show the two kinds are kept apart. A per-player check sees only the player's own
        // per-player record: alex is refused on day 10, allowed on day 11, and steve is allowed on
        // day 12. A shared check sees Steve's day 12 record: alex is refused on day 12 and allowed
        // on day 13.
        state.recordSummon(alex, 10, true);
        state.recordSummon(steve, 12, false);

        // method_125 saves the state, and get is then called again so the saved records are what
        // gets read.
        world.method_17983().method_125();
        TraderBellCooldownState read = TraderBellCooldownState.get(world);
        assertFalse(read.canSummon(alex, 10, 1, true));
        assertTrue(read.canSummon(alex, 11, 1, true));
        assertTrue(read.canSummon(steve, 12, 1, true));
        assertFalse(read.canSummon(alex, 12, 1, false));
        assertTrue(read.canSummon(alex, 13, 1, false));

        // With the shared cooldown on day 13, the first player summons because the day 12 record
        // is a day old. The second player is then refused by that first summon.
        FrequentFoesConfig.INSTANCE.traderBellCooldownPerPlayer = false;
        banner(world, class_2246.field_10406, TraderBannerTemplate.createPatternListNbt());
        world.timeOfDay = 13 * 24000;
        assertEquals(1.6f, ring(Host.player(world)));
        assertEquals(0.6f, ring(Host.player(world)));
    }
}
