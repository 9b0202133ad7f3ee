/** Stand-in for the game's SpawnHelper: a spot is clear when it is air without fluid; standing needs a solid top below and room above. */
package net.minecraft;

public class class_1948 {
    public static boolean method_8662(class_1922 view, class_2338 pos, class_2680 state, class_3610 fluid, class_1299<?> type) {
        return state.method_26215() && fluid.method_15769();
    }

    public static boolean method_8660(class_1317.class_1319 location, class_1922 world, class_2338 pos, class_1299<?> type) {
        class_2338 below = pos.method_10069(0, -1, 0), above = pos.method_10084();
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036)
            && method_8662(world, pos, world.method_8320(pos), world.method_8316(pos), type)
            && method_8662(world, above, world.method_8320(above), world.method_8316(above), type);
    }
}
