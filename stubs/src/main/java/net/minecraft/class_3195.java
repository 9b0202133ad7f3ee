/** Stand-in for the game's Structure, its Config (biomes and step), generation Context and StructurePosition. */
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class class_3195 {
    public final class_7302 config;

    protected class_3195(class_7302 config) { this.config = config; }

    public static <S extends class_3195> Codec<S> method_42699(Function<class_7302, S> factory) {
        return json -> factory.apply(new class_7302(json.get("biomes").getAsString(), json.get("step").getAsString()));
    }

    public abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    /**
     * Only biomes and step are kept, as strings; the game's config also holds spawn overrides and
     * terrain adaptation.
     */
    public record class_7302(String biomes, String step) {}

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_2919 comp_566, class_1923 comp_568, class_1937 comp_569) {}

    public record class_7150(class_2338 position, Consumer<class_6626> generator) {}
}
