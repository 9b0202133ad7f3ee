/** Stand-in for the game's BannerPatterns. */
package net.minecraft;

public class class_7446 {
    public static final class_5321<class_2582> field_39164 = new class_5321<>(new class_2960("paly"));
    public static final class_5321<class_2582> field_39158 = new class_5321<>(new class_2960("stripe_left"));
    public static final class_5321<class_2582> field_39159 = new class_5321<>(new class_2960("stripe_right"));
}
