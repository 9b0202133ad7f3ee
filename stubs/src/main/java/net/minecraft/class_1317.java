/** Stand-in for the game's SpawnRestriction. */
package net.minecraft;

public class class_1317 {
    public enum class_1319 { field_6317 }
}
