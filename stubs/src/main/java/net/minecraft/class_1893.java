/** Stand-in for the game's Enchantments. */
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9123 = new class_1887(5);
}
