/** Stand-in for the game's ItemStack. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public int count;
    public final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean method_31574(class_1792 other) { return count > 0 && item == other; }
    public void method_7934(int amount) { count -= amount; }
}
