/** Stand-in for the game's ServerWorld: persistent states, entity spawning and recorded particles. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();
    private final class_26 persistentStates = new class_26();

    public record Particles(class_2394 type, double x, double y, double z, int count) {}

    public class_3218(MinecraftServer server) {
        super(server);
        if (server.overworld == null) server.overworld = this;
    }

    public class_26 method_17983() { return persistentStates; }

    public void method_30771(class_1297 entity) { entities.add(entity); }

    /**
     * Only records the call; the game sends the particles to players and returns how many received
     * them.
     */
    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }
}
