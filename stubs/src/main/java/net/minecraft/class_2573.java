/** Stand-in for the game's BannerBlockEntity. */
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class class_2573 extends class_2586 {
    private class_2499 patterns = new class_2499();

    public class_2573(class_2338 pos, class_2680 state) { super(pos, state); }

    public void method_11014(class_2487 nbt) { patterns = nbt.method_10554("Patterns", 10); }

    public List<Pair<class_6880<class_2582>, class_1767>> method_10911() {
        List<Pair<class_6880<class_2582>, class_1767>> list = new ArrayList<>();
        list.add(Pair.of(new class_6880<>(new class_5321<>(new class_2960("base"))), ((class_2185) state.method_26204()).method_9303()));
        for (class_2520 element : patterns) {
            class_2487 layer = (class_2487) element;
            // An out-of-range colour index throws here; the game's DyeColor lookup falls back to
            // white.
            list.add(Pair.of(new class_6880<>(new class_5321<>(new class_2960(layer.method_10558("Pattern")))),
                class_1767.values()[layer.method_10550("Color")]));
        }
        return list;
    }
}
