/*
 * Registers a structure piece type and a structure type in the mod's namespace when the class is
 * first initialized. Static fields initialize in declaration order, so the piece type exists
 * before the structure type. NetherrodPiece's constructors read NETHERROD_PIECE.
 */
package com.milevo.frequentfoes.netherrod;

import com.milevo.frequentfoes.FrequentFoes;
import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3773;
import net.minecraft.class_7151;
import net.minecraft.class_7923;

public final class ModStructures {

    public static final class_3773 NETHERROD_PIECE =
        registerPiece("netherrod", NetherrodPiece::new);

    public static final class_7151<NetherrodStructure> NETHERROD =
        registerType("netherrod", NetherrodStructure.CODEC);

    private ModStructures() {}

    public static void init() {
        // Calling this forces class init, which registers the static fields.
    }

    private static class_3773 registerPiece(String id, class_3773 type) {
        return class_2378.method_10230(class_7923.field_41146,
            new class_2960(FrequentFoes.MOD_ID, id), type);
    }

    private static <S extends class_3195> class_7151<S> registerType(
        String id,
        Codec<S> codec
    ) {
        // The codec is wrapped in a lambda that returns it, so the registered class_7151 supplies
        // this codec.
        return class_2378.method_10230(class_7923.field_41147,
            new class_2960(FrequentFoes.MOD_ID, id), () -> codec);
    }
}
