/** Stand-in for the game's StructurePiece: places blocks at local coordinates, turned by its orientation, inside a box. */
package net.minecraft;

public abstract class class_3443 {
    protected final class_3773 type;
    protected final class_3341 boundingBox;
    private class_2350 orientation;

    protected class_3443(class_3773 type, int chainLength, class_3341 box) { this.type = type; this.boundingBox = box; }

    protected class_3443(class_3773 type, class_2487 nbt) {
        this(type, nbt.method_10550("GD"), box(nbt.method_10561("BB")));
        if (nbt.method_10545("O")) orientation = class_2350.values()[nbt.method_10550("O")];
    }

    private static class_3341 box(int[] c) { return new class_3341(c[0], c[1], c[2], c[3], c[4], c[5]); }

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                      class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    public void method_14926(class_2350 orientation) { this.orientation = orientation; }

    public static class_2350 method_35457(class_5819 random) {
        return new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}[random.method_43048(4)];
    }

    /**
     * The state is placed unturned, and with no orientation set the switch throws; the game
     * rotates the state to match and, without a facing, uses x, y and z as world coordinates.
     */
    protected void method_14917(class_5281 world, class_2680 state, int x, int y, int z, class_3341 box) {
        class_3341 b = boundingBox;
        class_2338 pos = switch (orientation) {
            case field_11043 -> new class_2338(b.method_35415() + x, b.method_35416() + y, b.method_35420() - z);
            case field_11039 -> new class_2338(b.method_35418() - z, b.method_35416() + y, b.method_35417() + x);
            case field_11034 -> new class_2338(b.method_35415() + z, b.method_35416() + y, b.method_35417() + x);
            default -> new class_2338(b.method_35415() + x, b.method_35416() + y, b.method_35417() + z);
        };
        if (box.method_14662(pos)) world.method_8652(pos, state, 2);
    }
}
