/** Stand-in for the game's BannerPattern and its Patterns builder. */
package net.minecraft;

public class class_2582 {
    public static class class_3750 {
        private final class_2499 list = new class_2499();

        public class_3750 method_43720(class_5321<class_2582> pattern, class_1767 color) {
            class_2487 layer = new class_2487();
            layer.method_10582("Pattern", pattern.id().toString());
            layer.method_10569("Color", color.ordinal());
            list.add(layer);
            return this;
        }

        public class_2499 method_16375() { return list; }
    }
}
