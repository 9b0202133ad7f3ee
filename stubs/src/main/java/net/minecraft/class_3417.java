/** Stand-in for the game's SoundEvents. */
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14984 = new class_3414(new class_2960("entity.skeleton_horse.ambient"));
    public static final class_3414 field_17265 = new class_3414(new class_2960("block.bell.use"));
}
