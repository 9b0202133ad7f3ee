/** Stand-in for the game's Block: whether it collides and has a solid full top. */
package net.minecraft;

import java.util.Map;

public class class_2248 {
    public final boolean collides, solid;
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(boolean collides, boolean solid) { this.collides = collides; this.solid = solid; }

    public class_2680 method_9564() { return defaultState; }
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }
}
