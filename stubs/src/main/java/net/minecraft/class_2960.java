/** Stand-in for the game's Identifier. */
package net.minecraft;

public record class_2960(String namespace, String method_12832) {
    /**
     * No character check is made; the game throws on an invalid id.
     */
    public class_2960(String id) { this(id.contains(":") ? id.split(":", 2)[0] : "minecraft", id.substring(id.indexOf(':') + 1)); }

    @Override public String toString() { return namespace + ":" + method_12832; }
}
