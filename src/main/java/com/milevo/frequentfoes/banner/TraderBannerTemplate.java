/*
 * Defines one banner design in two forms. createPatternListNbt builds its three pattern layers as
 * NBT. matches checks whether a placed banner block and its block entity show that design. The
 * block must have BASE_COLOR, and the layer colors and patterns must match those used in the
 * builder.
 */
package com.milevo.frequentfoes.banner;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_2185;
import net.minecraft.class_2499;
import net.minecraft.class_2573;
import net.minecraft.class_2582;
import net.minecraft.class_2680;
import net.minecraft.class_6880;
import net.minecraft.class_7446;

public final class TraderBannerTemplate {

    private static final class_1767 BASE_COLOR = class_1767.field_7964;

    private TraderBannerTemplate() {}

    public static class_2499 createPatternListNbt() {
        return new class_2582.class_3750()
            .method_43720(class_7446.field_39164, class_1767.field_7947)
            .method_43720(class_7446.field_39158, class_1767.field_7966)
            .method_43720(class_7446.field_39159, class_1767.field_7966)
            .method_16375();
    }

    public static boolean matches(class_2680 bannerState, class_2573 entity) {
        // Any block that is not a class_2185 is rejected before the block entity is read.
        if (!(bannerState.method_26204() instanceof class_2185 bannerBlock)) return false;
        if (bannerBlock.method_9303() != BASE_COLOR) return false;

        List<Pair<class_6880<class_2582>, class_1767>> patterns = entity.method_10911();
        // Exactly four entries are required. The checks start at index 1 and leave index 0
        // unchecked, so the three built layers are expected at indices 1 to 3.
        if (patterns.size() != 4) return false;

        Pair<class_6880<class_2582>, class_1767> paly = patterns.get(1);
        if (paly.getSecond() != class_1767.field_7947 || !paly.getFirst().method_40225(class_7446.field_39164))
            return false;

        Pair<class_6880<class_2582>, class_1767> second = patterns.get(2);
        Pair<class_6880<class_2582>, class_1767> third  = patterns.get(3);
        if (second.getSecond() != class_1767.field_7966 || third.getSecond() != class_1767.field_7966)
            return false;

        boolean secondIsLeft  = second.getFirst().method_40225(class_7446.field_39158);
        boolean secondIsRight = second.getFirst().method_40225(class_7446.field_39159);
        boolean thirdIsLeft   = third.getFirst().method_40225(class_7446.field_39158);
        boolean thirdIsRight  = third.getFirst().method_40225(class_7446.field_39159);

        // The two field_7966 layers may appear in either order. For example, field_39159 then
        // field_39158 passes, while field_39158 twice fails because neither combination holds.
        return (secondIsLeft && thirdIsRight) || (secondIsRight && thirdIsLeft);
    }
}
