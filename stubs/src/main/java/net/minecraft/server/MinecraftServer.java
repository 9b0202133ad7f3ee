/** Stand-in for the game's MinecraftServer: its overworld and advancement loader. */
package net.minecraft.server;

import net.minecraft.class_2989;
import net.minecraft.class_3218;

public class MinecraftServer {
    public class_3218 overworld;
    private final class_2989 advancementLoader = new class_2989();

    public class_3218 method_30002() { return overworld; }
    public class_2989 method_3851() { return advancementLoader; }
}
