/** Stand-in for the game's LightningRodBlock. */
package net.minecraft;

public class class_5554 extends class_2248 {
    public class_5554() { super(true, false); }
}
