/** Stand-in for the game's StatusEffect. */
package net.minecraft;

public class class_1291 {}
