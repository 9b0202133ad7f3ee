/** Stand-in for the game's AbstractBannerBlock. */
package net.minecraft;

public class class_2185 extends class_2248 {
    private final class_1767 color;

    public class_2185(class_1767 color) { super(false, false); this.color = color; }

    public class_1767 method_9303() { return color; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2573(pos, state); }
}
