/** Stand-in for the game's StructureTemplate. */
package net.minecraft;

public class class_3499 {}
