/** Stand-in for the game's DamageSource: the entity that dealt the hit directly (an arrow, or the player in melee) and the one behind it. */
package net.minecraft;

public record class_1282(class_1297 method_5526, class_1297 method_5529) {}
