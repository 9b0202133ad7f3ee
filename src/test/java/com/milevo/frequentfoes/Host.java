package com.milevo.frequentfoes;

import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import standin.Launcher;

/** Plays the game's part in tests: the mod started as at launch, a flat stand-in world, players and their block uses. */
public final class Host {
    private Host() {}

    /** Starts the mod once, resets the config to its defaults and gives a new overworld with stone at y 63. */
    public static class_3218 world() throws Exception {
        Launcher.start();
        FrequentFoesConfig.INSTANCE = new FrequentFoesConfig();
        class_3218 world = new class_3218(new MinecraftServer());
        for (int x = -50; x <= 50; x++) {
            for (int z = -50; z <= 50; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 3);
        }
        return world;
    }

    public static class_3222 player(class_3218 world) {
        return new class_3222(world, new GameProfile(UUID.randomUUID(), "Steve"));
    }

    public static class_1269 use(class_3222 player, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, new class_3965(pos));
    }
}
