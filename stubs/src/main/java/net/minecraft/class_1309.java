/** Stand-in for the game's LivingEntity: health, hands and status effects; it dies when its health runs out. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health = 20;
    public boolean climbing;
    public final Set<class_1291> effects = new HashSet<>();
    public class_1799 mainHand = new class_1799(null, 0), offHand = new class_1799(null, 0);

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6101() { return climbing; }
    public boolean method_6059(class_1291 effect) { return effects.contains(effect); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6047() { return mainHand; }

    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        if (health <= 0) method_6078(source);
        return true;
    }

    /** Removes the entity and, on the server, fires the API library's after-death event as its hook does. */
    public void method_6078(class_1282 source) {
        world.entities.remove(this);
        if (!world.field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }
}
