/*
 * A structure piece that builds a column of PILLAR_HEIGHT blocks with a cap block on top, plus one
 * rubble block beside the base. Its bounding box is 3 wide and 3 deep, centered on the anchor, and
 * reaches PILLAR_HEIGHT above it. All placement uses local coordinates inside that box.
 */
package com.milevo.frequentfoes.netherrod;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

public class NetherrodPiece extends class_3443 {

    /**
     * Sets both the number of column blocks and the cap's local y. With 4, the column fills local
     * y 0 to 3 and the cap sits at y 4, the box's top layer.
     */
    private static final int PILLAR_HEIGHT = 4; // pillar blocks above anchor

    public NetherrodPiece(class_2338 anchor) {
        // Spanning anchor minus 1 to plus 1 in x and z makes local x=1, z=1 the center column,
        // whichever orientation is set.
        super(ModStructures.NETHERROD_PIECE, 0, new class_3341(
            anchor.method_10263() - 1, anchor.method_10264(),     anchor.method_10260() - 1,
            anchor.method_10263() + 1, anchor.method_10264() + PILLAR_HEIGHT, anchor.method_10260() + 1
        ));
        method_14926(class_2350.field_11043);
    }

    // Required by the codec.
    public NetherrodPiece(class_6625 context, class_2487 nbt) {
        // Rebuilds a saved piece from NBT; the anchor constructor is not used here.
        super(ModStructures.NETHERROD_PIECE, nbt);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        // Nothing extra to persist; bounding box and orientation are handled by super.
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor,
                             class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox,
                             class_1923 chunkPos, class_2338 pivot) {
        // Simple 1x1 pillar with a cap block on top.
        for (int y = 0; y < PILLAR_HEIGHT; y++) {
            method_14917(world, class_2246.field_10266.method_9564(), 1, y, 1, chunkBox);
        }
        method_14917(world, class_2246.field_27171.method_9564(), 1, PILLAR_HEIGHT, 1, chunkBox);

        // One random rubble block beside the base, picked from two variants.
        class_2350 rubbleSide = method_35457(random);
        // Adding the side's x and z offsets to the center keeps the rubble within local 0 to 2.
        // For example, an x offset of -1 with z 0 gives rubbleX 0 and rubbleZ 1.
        int rubbleX = 1 + rubbleSide.method_10148();
        int rubbleZ = 1 + rubbleSide.method_10165();
        // A coin flip from random picks the variant. One branch sets class_2510.field_11571 to the
        // chosen side, and the other uses the default state.
        class_2680 rubble = random.method_43056()
            ? class_2246.field_10159.method_9564().method_11657(class_2510.field_11571, rubbleSide)
            : class_2246.field_10390.method_9564();
        method_14917(world, rubble, rubbleX, 0, rubbleZ, chunkBox);
    }
}
