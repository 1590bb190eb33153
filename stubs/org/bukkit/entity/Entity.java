// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.*;
import org.bukkit.persistence.PersistentDataContainer;

@Getter
@Setter
public class Entity {
    /**
     * The getter returns this object itself; Bukkit returns a copy.
     */
    private Location location;
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public World getWorld() {
        return location.getWorld();
    }
}
