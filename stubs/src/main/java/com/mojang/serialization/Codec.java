/** Stand-in for DataFixerUpper's Codec: decodes a value from its JSON data. */
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {
    A parse(JsonObject json);
}
