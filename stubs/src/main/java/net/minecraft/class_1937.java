/** Stand-in for the game's World: blocks, block entities, fluids and entities in maps and lists, a clock and recorded sounds. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_5281 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final Map<class_2338, class_3610> fluids = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public boolean field_9236;
    public long timeOfDay;
    public class_5819 random = class_5819.method_43047();
    protected final MinecraftServer server;

    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float pitch) {}

    public class_1937(MinecraftServer server) { this.server = server; }

    public MinecraftServer method_8503() { return server; }
    public class_5819 method_8409() { return random; }
    public long method_8532() { return timeOfDay; }
    /**
     * Night here is time of day 13000 to 22999 modulo 24000; the game derives it from ambient
     * darkness, which weather also changes.
     */
    public boolean method_23886() { return timeOfDay % 24000 >= 13000 && timeOfDay % 24000 < 23000; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_3610 method_8316(class_2338 pos) { return fluids.getOrDefault(pos, class_3610.EMPTY); }

    /**
     * The flags are ignored and true is always returned; the game returns false when the state is
     * not changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        class_2586 blockEntity = state.method_26204().method_10123(pos, state);
        if (blockEntity == null) blockEntities.remove(pos); else blockEntities.put(pos, blockEntity);
        return true;
    }

    public boolean method_8311(class_2338 pos) {
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().x == pos.x && e.getKey().z == pos.z
            && e.getKey().y > pos.y && !e.getValue().method_26215());
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return blocks.entrySet().stream().filter(e -> e.getKey().x == x && e.getKey().z == z && !e.getValue().method_26215())
            .mapToInt(e -> e.getKey().y + 1).max().orElse(-64);
    }

    /**
     * except and volume are dropped; the game plays the sound to nearby players other than except.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category, pitch));
    }
}
