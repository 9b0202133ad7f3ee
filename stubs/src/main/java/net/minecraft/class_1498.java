/** Stand-in for the game's HorseEntity. */
package net.minecraft;

public class class_1498 extends class_1308 {
    public static final class_3414 AMBIENT_SOUND = new class_3414(new class_2960("entity.horse.ambient"));
    public boolean tame;

    public class_1498(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6727() { return tame; }

    public class_3414 method_5994() { return AMBIENT_SOUND; }
}
