/** Stand-in for the game's PlayerAdvancementTracker: the criteria granted, by name. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    public final Set<String> granted = new HashSet<>();

    public boolean method_12878(class_161 advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.add(criterion);
    }
}
