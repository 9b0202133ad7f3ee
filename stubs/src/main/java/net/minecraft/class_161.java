/** Stand-in for the game's Advancement: its id and criteria names. */
package net.minecraft;

import java.util.Set;

public record class_161(class_2960 id, Set<String> criteria) {}
