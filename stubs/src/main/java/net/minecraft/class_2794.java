/** Stand-in for the game's ChunkGenerator: a sea level and column samples read from a stand-in world. */
package net.minecraft;

public class class_2794 {
    private final class_1922 world;
    private final int seaLevel;

    public class_2794(class_1922 world, int seaLevel) { this.world = world; this.seaLevel = seaLevel; }

    public int method_16398() { return seaLevel; }

    public class_4966 method_26261(int x, int z, class_1937 heightView, class_7138 noiseConfig) {
        return y -> world.method_8320(new class_2338(x, y, z));
    }
}
