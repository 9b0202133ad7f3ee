/** Stand-in for the game's PersistentStateManager: states cached by id, saved to NBT and read back after a save. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, key -> saved.containsKey(key) ? readFunction.apply(saved.get(key)) : supplier.get());
    }

    /** Writes the dirty states to NBT and drops the cache, so the next get reads them back as after a restart. */
    public void method_125() {
        loaded.forEach((id, state) -> { if (state.method_79()) saved.put(id, state.method_75(new class_2487())); });
        loaded.clear();
    }
}
