/*
 * Drives the phantom ritual through block uses on a rod at 0, 64, 0 and checks the outcomes. At
 * night under open sky, a use summons phantoms aimed at the user and spends one item. Day or a
 * roof makes it fizzle with particles, other blocks or items pass, a per-night limit refuses
 * silently, and the group bound grows with earlier uses that night. PhantomRitualState keeps each
 * night's use counts through a save. Every test starts from Host.world, which resets the config to
 * its defaults.
 */
package com.milevo.frequentfoes.phantom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milevo.frequentfoes.Host;
import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.milevo.frequentfoes.state.PhantomRitualState;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_1538;
import net.minecraft.class_1593;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class PhantomRitualTest {
    private static final class_2338 ROD = new class_2338(0, 64, 0);

    /**
     * Puts a field_27171 at ROD on the stone at y 63, sets the time to 18000 and gives the player
     * ten field_8070, one spent per use.
     */
    private static class_3222 playerAtRodAtNight() throws Exception {
        class_3218 world = Host.world();
        world.method_8652(ROD, class_2246.field_27171.method_9564(), 3);
        world.timeOfDay = 18000;
        class_3222 player = Host.player(world);
        player.mainHand = new class_1799(class_1802.field_8070, 10);
        return player;
    }

    private static List<class_1593> phantoms(class_3222 player) {
        // Filters the world's whole entity list, so it counts every phantom present, not only
        // those from the latest use.
        return player.method_37908().entities.stream().filter(e -> e instanceof class_1593).map(e -> (class_1593) e).toList();
    }

    @Test
    void ritualAtNightUnderOpenSkySummonsPhantomsTargetingThePlayer() throws Exception {
        class_3222 player = playerAtRodAtNight();
        assertEquals(class_1269.field_5812, Host.use(player, ROD));

        // The lightning is the first entity in the list, ahead of the phantoms. It is cosmetic and
        // strikes one block above the rod.
        class_1538 lightning = (class_1538) player.method_37908().entities.get(0);
        assertTrue(lightning.cosmetic);
        assertEquals(ROD.method_10084(), lightning.method_24515());
        List<class_1593> phantoms = phantoms(player);
        // A first use with the default config gives 2 or 3 phantoms.
        assertTrue(phantoms.size() >= 2 && phantoms.size() <= 3, "phantoms: " + phantoms.size());
        for (class_1593 phantom : phantoms) {
            int height = phantom.method_24515().method_10264() - ROD.method_10264();
            // Each phantom appears 20 to 34 blocks above the rod, already targeting the user and
            // initialized.
            assertTrue(height >= 20 && height <= 34 && phantom.target == player && phantom.initialized);
        }
        // One item is spent, taking the stack from 10 to 9.
        assertEquals(9, player.mainHand.count);
        assertTrue(player.method_14236().granted.contains("summoned_phantoms"));

        // With field_7477 set on the player's abilities, the next use spends nothing, so the count
        // stays at 9.
        player.method_31549().field_7477 = true;
        Host.use(player, ROD);
        assertEquals(9, player.mainHand.count);
    }

    @Test
    void dayOrRoofFizzlesOtherUsesPassAndDisabledDoesNothing() throws Exception {
        class_3222 player = playerAtRodAtNight();
        class_3218 world = (class_3218) player.method_37908();
        world.timeOfDay = 6000;
        Host.use(player, ROD);
        world.timeOfDay = 18000;
        // Stone five blocks above the rod roofs it.
        world.method_8652(ROD.method_10086(5), class_2246.field_10340.method_9564(), 3);
        Host.use(player, ROD);
        assertEquals(2, world.particles.size());
        // The second particle entry, from the roofed try, sits 1.1 above the rod's y.
        assertEquals(ROD.method_10264() + 1.1, world.particles.get(1).y());

        // The roof is removed so the disabled use faces no other refusal; the particle count still
        // at 2 below shows that it added nothing.
        world.blocks.remove(ROD.method_10086(5));
        FrequentFoesConfig.INSTANCE.enablePhantomRitual = false;
        Host.use(player, ROD);
        FrequentFoesConfig.INSTANCE.enablePhantomRitual = true;
        // The block under the rod and a plain class_1792 item both give field_5811, so neither one
        // starts the ritual.
        assertEquals(class_1269.field_5811, Host.use(player, ROD.method_10069(0, -1, 0)));
        player.mainHand = new class_1799(new class_1792(), 10);
        assertEquals(class_1269.field_5811, Host.use(player, ROD));
        assertEquals(2, world.particles.size());
        assertEquals(0, world.entities.size());
        // The fizzles, the passes and the disabled use all leave the stack at 10.
        assertEquals(10, player.mainHand.count);
    }

    @Test
    void perNightLimitRefusesSilentlyUntilTheNextNight() throws Exception {
        class_3222 player = playerAtRodAtNight();
        class_3218 world = (class_3218) player.method_37908();
        // With the limit on and 2 uses allowed, the third use that night spawns nothing, spends
        // nothing and shows no particles, so the count stays at 8.
        FrequentFoesConfig.INSTANCE.phantomPerPlayerPerNightLimitEnabled = true;
        FrequentFoesConfig.INSTANCE.phantomMaxUsesPerNight = 2;
        Host.use(player, ROD);
        Host.use(player, ROD);
        int entities = world.entities.size();

        Host.use(player, ROD);
        assertEquals(entities, world.entities.size());
        assertEquals(8, player.mainHand.count);
        assertTrue(world.particles.isEmpty());
        // Adding 24000 moves to the next night, where the count starts again and the use spends an
        // item, taking the stack from 8 to 7.
        world.timeOfDay += 24000;
        Host.use(player, ROD);
        assertEquals(7, player.mainHand.count);
    }

    @Test
    void escalationRaisesTheGroupBoundByOnePerEarlierUseThatNight() throws Exception {
        class_3222 player = playerAtRodAtNight();
        class_3218 world = (class_3218) player.method_37908();
        // class_5819 built with 7 fixes the rolls, so the 30 nights give the same results on every
        // run.
        world.random = new class_5819(7);
        // 60 uses would empty a stack of 10, so field_7477 keeps the item from running out.
        player.method_31549().field_7477 = true;
        int largest = 0;
        // Each night has two uses. The second may get one more than the first's bound of 2 to 3,
        // giving 2 to 4, and over 30 nights a group of 4 must appear at least once.
        for (int night = 0; night < 30; night++, world.timeOfDay += 24000) {
            Host.use(player, ROD);
            int before = phantoms(player).size();
            Host.use(player, ROD);
            int second = phantoms(player).size() - before;
            assertTrue(second >= 2 && second <= 4, "second use: " + second);
            largest = Math.max(largest, second);
        }
        assertEquals(4, largest);
    }

    @Test
    void nightlyUsesSurviveASave() throws Exception {
        class_3218 world = Host.world();
        UUID alex = UUID.randomUUID();
        PhantomRitualState state = PhantomRitualState.get(world);
        // Uses are recorded for nights 4 and 5. After the save, night 5 reads 2 and night 4 reads
        // 0, so recording a later night replaces the earlier night's count.
        state.recordUse(alex, 4);
        state.recordUse(alex, 5);
        state.recordUse(alex, 5);

        // The state is saved through method_125 on the world's method_17983 before
        // PhantomRitualState.get is called again.
        world.method_17983().method_125();
        PhantomRitualState read = PhantomRitualState.get(world);
        assertEquals(2, read.usesThisNight(alex, 5));
        assertEquals(0, read.usesThisNight(alex, 4));
    }
}
