/** Stand-in for the game's ServerAdvancementLoader: reads data/<namespace>/advancements/<path>.json from the class path. */
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_2989 {
    /**
     * Reads the file on every call; the game returns advancements already loaded with its data
     * packs.
     */
    public class_161 method_12896(class_2960 id) {
        String path = "data/" + id.namespace() + "/advancements/" + id.method_12832() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            if (in == null) return null;
            return new class_161(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("criteria").keySet());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
