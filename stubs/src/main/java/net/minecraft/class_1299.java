/** Stand-in for the game's EntityType: creates and spawns its entities. */
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);
    public static final class_1299<class_1593> field_6078 = new class_1299<>(class_1593::new);
    public static final class_1299<class_1498> field_6139 = new class_1299<>(class_1498::new);
    public static final class_1299<class_1506> field_6075 = new class_1299<>(class_1506::new);
    public static final class_1299<class_3989> field_17713 = new class_1299<>(class_3989::new);
    public static final class_1299<class_3986> field_17714 = new class_1299<>(class_3986::new);

    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }

    public T method_5883(class_1937 world) { return factory.apply(this, world); }

    /**
     * Unlike the game's spawn, this never calls the mob's initialisation method_5943, so its
     * initialized flag stays false.
     */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world);
        entity.method_5725(pos, 0, 0);
        world.method_30771(entity);
        return entity;
    }
}
