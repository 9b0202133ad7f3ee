/** Stand-in for the game's BlockState. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> properties;

    public class_2680(class_2248 block, Map<class_2769<?>, Object> properties) { this.block = block; this.properties = properties; }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    /**
     * Side and position are ignored; the game checks the block's shape on the given side.
     */
    public boolean method_26206(class_1922 view, class_2338 pos, class_2350 side) { return block.solid; }
    public class_265 method_26220(class_1922 view, class_2338 pos) { return new class_265(!block.collides); }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Object> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
