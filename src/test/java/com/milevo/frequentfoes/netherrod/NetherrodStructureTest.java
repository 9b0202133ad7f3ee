/*
 * Parses the netherrod structure from its worldgen JSON using the codec of the type named in the
 * data. It then asks the structure for a generation position over a 16 by 16 patch of stone,
 * places its first piece and counts the blocks that piece leaves. position must run before the
 * piece is placed, because it lays the ground on which the anchor is found.
 */
package com.milevo.frequentfoes.netherrod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2919;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_6626;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class NetherrodStructureTest {
    /** The structure its worldgen data names, over a chunk of ground at the given height with sea level 63. */
    private static Optional<class_3195.class_7150> position(class_1937 world, int ground) throws Exception {
        // The launcher starts first so the structure type is registered before it is looked up by
        // the data's type field.
        Launcher.start();
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
            ClassLoader.getSystemResourceAsStream("data/frequentfoes/worldgen/structure/netherrod.json"))).getAsJsonObject();
        // The type field selects the registered structure type, whose codec then decodes the whole
        // object.
        class_3195 structure = class_7923.field_41147.method_10223(new class_2960(data.get("type").getAsString())).codec().parse(data);
        // Ground is laid only on x and z from 0 to 15, matching the chunk at 0, 0 that is passed
        // below.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) world.method_8652(new class_2338(x, ground, z), class_2246.field_10340.method_9564(), 3);
        }
        // The generator gets sea level 63, chunk 0, 0 and a class_2919 built with 1, so the
        // outcome does not change between runs.
        return structure.method_38676(new class_3195.class_7149(new class_2794(world, 63), new class_7138(), new class_2919(1),
            new class_1923(0, 0), world));
    }

    @Test
    void netherrodStandsOnGroundAboveSeaLevel() throws Exception {
        class_3218 world = new class_3218(new MinecraftServer());
        class_3195.class_7150 position = position(world, 70).orElseThrow();
        class_2338 anchor = position.position();
        // Ground at y 70 puts the anchor one block above it, at 71.
        assertEquals(71, anchor.method_10264());

        class_6626 collector = new class_6626();
        position.generator().accept(collector);
        class_3443 piece = collector.pieces.get(0);
        // The box runs from -32 to 48 horizontally and from 0 to 128 in height, so it holds the
        // whole piece around an anchor inside the chunk, and the counts below see every placed
        // block.
        piece.method_14931(world, null, null, new class_2919(2), new class_3341(-32, 0, -32, 48, 128, 48), new class_1923(0, 0), anchor);
        // Going up from the anchor there are four field_10266 blocks, and a field_27171 sits
        // fifth, at height 4.
        for (int y = 0; y < 4; y++) assertEquals(class_2246.field_10266, world.method_8320(anchor.method_10086(y)).method_26204());
        assertEquals(class_2246.field_27171, world.method_8320(anchor.method_10086(4)).method_26204());
        // Exactly one of the four side neighbours at anchor height is a field_10159 or a
        // field_10390.
        assertEquals(1, world.blocks.entrySet().stream().filter(e -> e.getKey().method_10264() == anchor.method_10264()
            && Math.abs(e.getKey().method_10263() - anchor.method_10263()) + Math.abs(e.getKey().method_10260() - anchor.method_10260()) == 1
            && (e.getValue().method_26204() == class_2246.field_10159 || e.getValue().method_26204() == class_2246.field_10390)).count());
        // The 256 ground blocks plus 6 from the piece: 4 in the column, 1 on top and 1 beside it.
        assertEquals(256 + 6, world.blocks.size());

        // Ground at 63, level with the sea, gives no position, so the ground must be higher than
        // sea level.
        assertTrue(position(new class_3218(new MinecraftServer()), 63).isEmpty());
    }
}
