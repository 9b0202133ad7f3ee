/** Stand-in for the game's SinglePoolElement: its template location; placing the template is the game's work and is not rebuilt. */
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_3781 {
    protected final Either<class_2960, class_3499> field_24015;

    public class_3781(Either<class_2960, class_3499> location) { field_24015 = location; }

    public boolean method_16626(class_3485 templateManager, class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box, class_5819 random, boolean keepJigsaws) {
        return true;
    }
}
