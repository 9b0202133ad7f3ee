/** Stand-in for the game's Registries. */
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3773> field_41146 = new class_2378<>();
    public static final class_2378<class_7151<?>> field_41147 = new class_2378<>();
}
