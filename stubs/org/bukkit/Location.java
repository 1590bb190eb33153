// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.*;
import org.bukkit.util.Vector;

@Getter
@Setter
@AllArgsConstructor
public class Location {
    private World world;
    private double x, y, z;
    /**
     * Bukkit stores yaw and pitch, not this vector.
     */
    private Vector direction;

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, direction);
    }
}
