package com.milevo.frequentfoes.netherrod;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2919;
import net.minecraft.class_3195;
import net.minecraft.class_4966;
import net.minecraft.class_7151;

/**
 * Finds a suitable Y by scanning the column down from a fixed height for an air
 * block above a block with a solid top face.
 * Returns empty when no such spot is found above sea level.
 */
public class NetherrodStructure extends class_3195 {

    public static final Codec<NetherrodStructure> CODEC =
        class_3195.method_42699(NetherrodStructure::new);

    private static final int SCAN_START_Y = 100; // height the downward scan starts at

    public NetherrodStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_2919 random = context.comp_566();
        // A random column inside the chunk: chunk start plus 0-15 on each axis.
        int x = context.comp_568().method_8326() + random.method_43048(16);
        int z = context.comp_568().method_8328() + random.method_43048(16);

        int seaLevel = context.comp_562().method_16398();

        class_4966 columnSample = context.comp_562().method_26261(
            x, z, context.comp_569(), context.comp_564());

        // Terrain above SCAN_START_Y is never considered. A start at or below sea level yields no
        // position.
        int y = SCAN_START_Y;
        class_2338.class_2339 mutable = new class_2338.class_2339(x, y, z);
        // y is decremented before 'here' is read, so each step tests the pair (y+1 above, y
        // below). On a match, y is the solid block.
        while (y > seaLevel) {
            class_2680 above = columnSample.method_32892(y);
            y--;
            class_2680 here = columnSample.method_32892(y);
            if (above.method_26215()
                && here.method_26206(class_2682.field_12294, mutable.method_33098(y), class_2350.field_11036)) {
                break;
            }
        }

        // A match whose solid block sits at sea level also ends here, so only ground above sea
        // level is accepted. Ground at 70 with sea level 63 passes.
        if (y <= seaLevel) {
            return Optional.empty();
        }

        // The anchor is the air block above the ground, e.g. ground at 70 gives an anchor at 71.
        class_2338 pos = new class_2338(x, y + 1, z);
        return Optional.of(new class_3195.class_7150(pos, collector ->
            collector.method_35462(new NetherrodPiece(pos))));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.NETHERROD;
    }
}
