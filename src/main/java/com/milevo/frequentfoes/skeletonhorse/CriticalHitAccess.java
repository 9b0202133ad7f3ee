package com.milevo.frequentfoes.skeletonhorse;

/**
 * Exposes whether the player's most recent melee attack was a critical hit,
 * which vanilla does not offer as a query on the player itself.
 */
public interface CriticalHitAccess {
    /**
     * Refers only to this player's most recent melee attack.
     */
    boolean frequentfoes$wasLastAttackCritical();
}
