/** Stand-in for the game's Entity: its world, block position, id and the movement state the host sets. */
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    protected final class_1937 world;
    public class_2338 pos = new class_2338(0, 0, 0);
    public UUID uuid = UUID.randomUUID();
    public float field_6017;
    public boolean onGround, touchingWater, sprinting;
    public class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return pos; }
    public UUID method_5667() { return uuid; }
    /**
     * Yaw and pitch are ignored here; the game stores them on the entity as well.
     */
    public void method_5725(class_2338 pos, float yaw, float pitch) { this.pos = pos; }
    public boolean method_24828() { return onGround; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5624() { return sprinting; }
}
