/** Stand-in for the game's StructureContext. */
package net.minecraft;

public class class_6625 {}
