/** Stand-in for the game's StructurePieceType. */
package net.minecraft;

public interface class_3773 {
    class_3443 load(class_6625 context, class_2487 nbt);
}
