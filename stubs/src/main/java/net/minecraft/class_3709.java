/** Stand-in for the game's BellBlock. */
package net.minecraft;

public class class_3709 extends class_2248 {
    public class_3709() { super(true, false); }
}
