/** Stand-in for the game's ChunkRandom. */
package net.minecraft;

public class class_2919 extends class_5819 {
    public class_2919(long seed) { super(seed); }
}
