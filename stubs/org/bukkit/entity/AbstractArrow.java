// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.util.Vector;

@Getter
@Setter
public class AbstractArrow extends Entity {
    /**
     * Bukkit types the shooter as ProjectileSource.
     */
    private Entity shooter;
    private Vector velocity;
    private double damage;
    private boolean critical;
    private PickupStatus pickupStatus;

    public enum PickupStatus {
        DISALLOWED
    }
}
