// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import lombok.*;
import org.bukkit.entity.Entity;
import org.bukkit.util.*;

@Getter
@RequiredArgsConstructor
public class World {
    private final Server server;
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Samples the ray every 0.05 blocks against a 0.6 by 1.8 box standing on each entity's
     * location, in place of Bukkit's exact bounding-box test.
     */
    public RayTraceResult rayTraceEntities(Location start, Vector direction, double maxDistance, Predicate<Entity> filter) {
        for (double t = 0; t <= maxDistance; t += 0.05) {
            Location point = start.clone().add(t * direction.x(), t * direction.y() - 0.9, t * direction.z());
            for (Entity entity : getNearbyEntities(point, 0.3, 0.9, 0.3)) {
                if (filter.test(entity)) {
                    return new RayTraceResult(entity);
                }
            }
        }
        return null;
    }

    public void spawnParticle(Particle particle, Location at, int count) {
        System.out.println(particle + " at (" + at.getX() + ", " + at.getY() + ", " + at.getZ() + ")");
    }

    @SneakyThrows
    public <T extends Entity> T spawn(Location at, Class<T> type) {
        T entity = type.getDeclaredConstructor().newInstance();
        entity.setLocation(at);
        entities.add(entity);
        return entity;
    }

    public List<Entity> getNearbyEntities(Location at, double x, double y, double z) {
        return entities.stream().filter(entity -> Math.abs(entity.getLocation().getX() - at.getX()) <= x
                && Math.abs(entity.getLocation().getY() - at.getY()) <= y
                && Math.abs(entity.getLocation().getZ() - at.getZ()) <= z).toList();
    }
}
