/** Stand-in for the game's FluidState. */
package net.minecraft;

public record class_3610(boolean method_15769) {
    public static final class_3610 EMPTY = new class_3610(true);
}
