/*
 * Counts, for each player UUID, how many phantom rituals were used in one night index, keeping
 * only the latest night per player. get loads or creates the instance from the overworld's storage
 * under ID, usesThisNight reads a counter, recordUse raises it, and method_75 and fromNbt write
 * and read it as a compound keyed by UUID string, each entry holding Night and Uses.
 */
package com.milevo.frequentfoes.state;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class PhantomRitualState extends class_18 {
    private static final String ID = "frequentfoes_phantom_ritual_usage";
    private static final String ROOT_KEY = "PlayerNightUsage";
    private static final String NIGHT_KEY = "Night";
    private static final String USES_KEY = "Uses";

    /**
     * Holds one entry per player; an entry for an older night is replaced on that player's next
     * recordUse, never removed, so the map grows only with new players.
     */
    private final Map<UUID, NightUsage> usage = new HashMap<>();

    public static PhantomRitualState get(class_3218 overworld) {
        return overworld.method_17983().method_17924(
                PhantomRitualState::fromNbt,
                PhantomRitualState::new,
                ID
        );
    }

    /**
     * How many times this player has triggered the ritual during
     * {@code nightIndex}. A counter stored for a different night reads as 0,
     * which is how the per-night reset works without a separate reset event
     * or tick handler.
     */
    public int usesThisNight(UUID playerId, long nightIndex) {
        NightUsage current = usage.get(playerId);
        if (current == null || current.night != nightIndex) {
            return 0;
        }
        return current.uses;
    }

    public void recordUse(UUID playerId, long nightIndex) {
        // Reading through usesThisNight lets a stale night restart from zero: with 3 uses stored
        // for night 5, a use on night 6 stores (6, 1).
        int uses = usesThisNight(playerId, nightIndex);
        usage.put(playerId, new NightUsage(nightIndex, uses + 1));
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 entries = new class_2487();
        for (Map.Entry<UUID, NightUsage> entry : usage.entrySet()) {
            class_2487 value = new class_2487();
            value.method_10544(NIGHT_KEY, entry.getValue().night);
            value.method_10569(USES_KEY, entry.getValue().uses);
            entries.method_10566(entry.getKey().toString(), value);
        }
        nbt.method_10566(ROOT_KEY, entries);
        return nbt;
    }

    private static PhantomRitualState fromNbt(class_2487 nbt) {
        PhantomRitualState state = new PhantomRitualState();
        class_2487 entries = nbt.method_10562(ROOT_KEY);
        for (String key : entries.method_10541()) {
            try {
                class_2487 value = entries.method_10562(key);
                // A key that is not a valid UUID makes UUID.fromString throw
                // IllegalArgumentException, and that entry is dropped.
                state.usage.put(UUID.fromString(key), new NightUsage(value.method_10537(NIGHT_KEY), value.method_10550(USES_KEY)));
            } catch (IllegalArgumentException ignored) {
                // Skip a malformed entry rather than losing the whole file.
            }
        }
        return state;
    }

    /**
     * Immutable, so recordUse puts a new record instead of changing the stored one.
     */
    private record NightUsage(long night, int uses) {
    }
}
