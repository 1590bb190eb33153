// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.Getter;
import org.bukkit.event.entity.*;

@Getter
public class LivingEntity extends Entity {
    private double health = 20;
    private EntityDamageEvent lastDamageCause;

    public void damage(double amount, Entity source) {
        if (health <= 0) {
            return;
        }
        lastDamageCause = new EntityDamageByEntityEvent(source);
        health -= amount;
        // Only players die here; other living entities keep negative health and stay in the world.
        if (health <= 0 && this instanceof Player player) {
            PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
            getWorld().getServer().callEvent(death);
            System.out.println(death.getDeathMessage());
            getWorld().getEntities().remove(this);
        }
    }
}
