/** Stand-in for the game's TraderLlamaEntity. */
package net.minecraft;

public class class_3986 extends class_1308 {
    public class_3986(class_1299<?> type, class_1937 world) { super(type, world); }
}
