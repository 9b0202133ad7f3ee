/** Stand-in for the game's block state Property. */
package net.minecraft;

public record class_2769<T extends Comparable<T>>(String name) {}
