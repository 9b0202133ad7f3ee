package com.milevo.frequentfoes.state;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * Stores the day of the last trader bell summon, both per player and
 * globally, so summons can be limited by a cooldown in days.
 */
public class TraderBellCooldownState extends class_18 {
    private static final String ID = "frequentfoes_trader_bell_cooldowns";
    private static final String PER_PLAYER_KEY = "PlayerLastSummonDay";
    private static final String GLOBAL_KEY = "GlobalLastSummonDay";
    /**
     * Means "never summoned" for the global slot; players who never summoned simply have no map
     * entry.
     */
    private static final long UNSET = -1L;

    private final Map<UUID, Long> lastSummonDay = new HashMap<>();
    private long globalLastSummonDay = UNSET;

    public static TraderBellCooldownState get(class_3218 overworld) {
        return overworld.method_17983().method_17924(
                TraderBellCooldownState::fromNbt,
                TraderBellCooldownState::new,
                ID
        );
    }

    /**
     * Returns true if a summon attempt is currently allowed, either for the given player specifically or
     * globally, depending on {@code perPlayer}.
     *
     * The cooldown window starts the same day it is first recorded and lasts
     * until {@code cooldownDays} full days have passed since that day. For
     * example, a 1-day cooldown triggered on day 10 still blocks the player
     * on day 10 (and any other day-10 attempt) but allows another on day 11.
     */
    public boolean canSummon(UUID playerId, long currentDay, int cooldownDays, boolean perPlayer) {
        // In global mode playerId is ignored. A cooldown of 0 always allows a summon. If the
        // current day is earlier than the recorded one, the negative difference blocks.
        Long last = perPlayer ? lastSummonDay.get(playerId) : (globalLastSummonDay == UNSET ? null : globalLastSummonDay);
        return last == null || currentDay - last >= cooldownDays;
    }

    /**
     * In global mode playerId is ignored, and the other mode's record is left untouched. The state
     * is marked dirty so the change is saved.
     */
    public void recordSummon(UUID playerId, long currentDay, boolean perPlayer) {
        if (perPlayer) {
            lastSummonDay.put(playerId, currentDay);
        } else {
            globalLastSummonDay = currentDay;
        }
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 entries = new class_2487();
        for (Map.Entry<UUID, Long> entry : lastSummonDay.entrySet()) {
            entries.method_10544(entry.getKey().toString(), entry.getValue());
        }
        nbt.method_10566(PER_PLAYER_KEY, entries);
        // Written even when UNSET; -1 reads back as UNSET anyway.
        nbt.method_10544(GLOBAL_KEY, globalLastSummonDay);
        return nbt;
    }

    private static TraderBellCooldownState fromNbt(class_2487 nbt) {
        TraderBellCooldownState state = new TraderBellCooldownState();
        class_2487 entries = nbt.method_10562(PER_PLAYER_KEY);
        for (String key : entries.method_10541()) {
            try {
                state.lastSummonDay.put(UUID.fromString(key), entries.method_10537(key));
            } catch (IllegalArgumentException ignored) {
                // Skip a malformed entry rather than losing the whole file.
            }
        }
        // A save without this key loads as never summoned globally.
        state.globalLastSummonDay = nbt.method_10545(GLOBAL_KEY) ? nbt.method_10537(GLOBAL_KEY) : UNSET;
        return state;
    }
}
