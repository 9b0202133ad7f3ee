/** Stand-in for the game's VerticalBlockSample. */
package net.minecraft;

public interface class_4966 {
    class_2680 method_32892(int y);
}
