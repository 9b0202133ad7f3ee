/** Stand-in for the game's PlayerEntity: its attack deals its damage to a living target as the attacker. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1656 abilities = new class_1656();
    public float attackCooldownProgress = 1, attackDamage = 1;

    public class_1657(class_1937 world, GameProfile profile) {
        super(null, world);
        this.profile = profile;
        uuid = profile.getId();
    }

    public GameProfile method_7334() { return profile; }
    public class_1656 method_31549() { return abilities; }
    public float method_7261(float baseTime) { return attackCooldownProgress; }

    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) living.method_5643(new class_1282(this, this), attackDamage);
    }
}
