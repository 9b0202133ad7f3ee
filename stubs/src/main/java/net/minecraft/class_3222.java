/** Stand-in for the game's ServerPlayerEntity. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();

    public class_3222(class_3218 world, GameProfile profile) { super(world, profile); }

    public class_2985 method_14236() { return advancementTracker; }
}
