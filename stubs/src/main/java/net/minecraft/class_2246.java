/** Stand-in for the game's Blocks. */
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false, false);
    public static final class_2248 field_10340 = new class_2248(true, true);
    public static final class_2248 field_10266 = new class_2248(true, true);
    public static final class_2248 field_27171 = new class_5554();
    public static final class_2248 field_10159 = new class_2510();
    public static final class_2248 field_10390 = new class_2248(true, false);
    public static final class_2248 field_10406 = new class_2185(class_1767.field_7964);
    public static final class_2248 field_16332 = new class_3709();
}
