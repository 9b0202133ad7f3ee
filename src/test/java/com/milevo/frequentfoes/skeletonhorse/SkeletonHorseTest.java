/*
 * Checks the skeleton-horse conversion. A horse killed by a falling, fully charged player hit with
 * level 5 field_9123 on the weapon must leave a class_1506 at the horse's spot and grant
 * converted_skeleton_horse. killLeavesSkeletonHorse builds that winning setup, lets one change
 * spoil it, then attacks. The second test runs each spoiling change and also a kill made without a
 * player.
 */
package com.milevo.frequentfoes.skeletonhorse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milevo.frequentfoes.Host;
import com.milevo.frequentfoes.config.FrequentFoesConfig;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1498;
import net.minecraft.class_1506;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SkeletonHorseTest {
    private static final class_2338 HORSE = new class_2338(3, 64, 3);

    /** A falling player with a fully charged attack and max-level Smite, each change applied, kills a horse or hits it. */
    private static boolean killLeavesSkeletonHorse(Consumer<class_3222> change) throws Exception {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world);
        // A fall distance of 1.5 makes the hit count as falling; setting it to 0 in the refused
        // list removes that.
        player.field_6017 = 1.5f;
        // 30 damage kills the horse in one hit, while 5 in the refused list does not lead to a
        // conversion.
        player.attackDamage = 30;
        player.mainHand = new class_1799(new class_1792(), 1);
        player.mainHand.enchantments.put(class_1893.field_9123, 5);
        // The change runs after the setup and before the horse is spawned and attacked, so it can
        // override any player field or the config.
        change.accept(player);
        class_1498 horse = class_1299.field_6139.method_47821(world, HORSE, null);
        player.method_7324(horse);
        // Only a class_1506 standing exactly at HORSE counts.
        return world.entities.stream().anyMatch(e -> e instanceof class_1506 && e.method_24515().equals(HORSE));
    }

    @Test
    void fallingCriticalKillWithMaxSmiteLeavesASkeletonHorse() throws Exception {
        class_3222[] killer = new class_3222[1];
        // The change captures the player, so the advancement can be checked after the helper
        // returns.
        assertTrue(killLeavesSkeletonHorse(player -> killer[0] = player));
        assertTrue(killer[0].method_14236().granted.contains("converted_skeleton_horse"));
    }

    @Test
    void noCriticalHitNoMaxSmiteNoKillOrNoPlayerLeavesNone() throws Exception {
        // Each entry breaks one condition: on the ground, no fall, climbing, in water, the
        // field_5919 effect, riding, sprinting, attack cooldown at 0.9 instead of full, field_9123
        // at level 4, too little damage, or conversion disabled.
        List<Consumer<class_3222>> refused = List.of(
            player -> player.onGround = true,
            player -> player.field_6017 = 0,
            player -> player.climbing = true,
            player -> player.touchingWater = true,
            player -> player.effects.add(class_1294.field_5919),
            player -> player.vehicle = player,
            player -> player.sprinting = true,
            player -> player.attackCooldownProgress = 0.9f,
            player -> player.mainHand.enchantments.put(class_1893.field_9123, 4),
            player -> player.attackDamage = 5,
            player -> FrequentFoesConfig.INSTANCE.enableSkeletonHorseConversion = false);
        for (Consumer<class_3222> change : refused) assertFalse(killLeavesSkeletonHorse(change));

        class_3218 world = Host.world();
        class_1498 horse = class_1299.field_6139.method_47821(world, HORSE, null);
        // A damage source with no attacker kills the horse without a player, and the world is left
        // with no entities at all.
        horse.method_5643(new class_1282(null, null), 100);
        assertEquals(0, world.entities.size());
    }
}
