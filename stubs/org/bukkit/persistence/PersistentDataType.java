// Stand-in for the Bukkit API.
package org.bukkit.persistence;

public record PersistentDataType<Z>(Class<Z> type) {
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}
