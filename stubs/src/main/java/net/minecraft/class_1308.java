/** Stand-in for the game's MobEntity: initialisation, target and leash holder. */
package net.minecraft;

public class class_1308 extends class_1309 {
    public boolean initialized;
    public class_1309 target;
    public class_1297 leashHolder;

    public class_1308(class_1299<?> type, class_1937 world) { super(type, world); }

    public Object method_5943(class_3218 world, class_1266 difficulty, class_3730 reason, Object entityData, class_2487 nbt) {
        initialized = true;
        return entityData;
    }

    public void method_5980(class_1309 target) { this.target = target; }
    /**
     * sendPacket is ignored here, unlike in the game.
     */
    public void method_5954(class_1297 holder, boolean sendPacket) { leashHolder = holder; }
}
