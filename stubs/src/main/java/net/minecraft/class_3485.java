/** Stand-in for the game's StructureTemplateManager. */
package net.minecraft;

public class class_3485 {}
