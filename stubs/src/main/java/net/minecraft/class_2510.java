/** Stand-in for the game's StairsBlock. */
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2769<class_2350> field_11571 = new class_2769<>("facing");

    public class_2510() { super(true, false); }
}
