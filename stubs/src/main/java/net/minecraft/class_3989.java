/** Stand-in for the game's WanderingTraderEntity: despawn delay, wander target and position target. */
package net.minecraft;

public class class_3989 extends class_1308 {
    public int despawnDelay;
    public class_2338 wanderTarget, positionTarget;
    public int positionTargetRange;

    public class_3989(class_1299<?> type, class_1937 world) { super(type, world); }

    public void method_18013(int delay) { despawnDelay = delay; }
    public void method_18069(class_2338 target) { wanderTarget = target; }
    public void method_18408(class_2338 target, int range) { positionTarget = target; positionTargetRange = range; }
}
