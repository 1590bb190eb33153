/*
 * Turns tagged rods into arrow strikes and labels the deaths they cause. onInteract recognises a
 * rod by the type string in its metadata, finds an aim point and calls triggerStrike.
 * triggerStrike spawns a cloud of tagged arrows above that point and, for the large kind, also
 * damages nearby living entities directly. onDeath reads the arrow tag from a player's last damage
 * cause to rewrite the death message, so the weapon_type key written and read here must stay the
 * same.
 */
package com.nortatra;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class StrikeListener implements Listener {

    private final Random random = new Random();
    /**
     * Built from the plugin instance, so this listener can only be constructed after onEnable has
     * stored it.
     */
    private final NamespacedKey weaponTag = new NamespacedKey(NortaTra.getInstance(), "weapon_type");

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player p = e.getPlayer();
        ItemStack item = e.getItem();

        // Items without the stored type string are left alone, so ordinary fishing rods still
        // work.
        if (item == null || item.getType() != Material.FISHING_ROD || item.getItemMeta() == null) return;

        String type = item.getItemMeta().getPersistentDataContainer()
                .get(NortaTra.getInstance().getTypeKey(), PersistentDataType.STRING);
        
        if (type == null) return;

        if (!p.hasPermission("nortatra.use")) {
            p.sendMessage(ChatColor.RED + "You don't have permission to use this!");
            return;
        }

        // Cancelling stops the normal cast; when no target is found the event stays cancelled but
        // the rod is not consumed.
        e.setCancelled(true);

        // A living entity on the line of sight within 200 blocks takes priority. Otherwise the aim
        // is the top centre of the targeted block, so a block at (10, 64, -3) gives (10.5, 65,
        // -2.5).
        Location aim = null;
        RayTraceResult entityRay = p.getWorld().rayTraceEntities(
                p.getEyeLocation(),
                p.getEyeLocation().getDirection(),
                200,
                entity -> entity != p && entity instanceof LivingEntity
        );

        if (entityRay != null && entityRay.getHitEntity() != null) {
            aim = entityRay.getHitEntity().getLocation();
        } else {
            Block block = p.getTargetBlockExact(200);
            if (block != null) {
                aim = block.getLocation().add(0.5, 1, 0.5);
            }
        }

        if (aim == null) {
            p.sendMessage(ChatColor.RED + "No target in range!");
            return;
        }

        boolean isOP = type.equals("ORBITAL");
        triggerStrike(p, aim, isOP);

        item.setAmount(item.getAmount() - 1);
        p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
    }

    private void triggerStrike(Player p, Location center, boolean isOP) {
        World world = center.getWorld();
        if (world == null) return;

        // Large strike: 3000 arrows at 500 damage over a 5-block square; small: 500 arrows at 100
        // damage over 3 blocks.
        int count = isOP ? 3000 : 500;
        double spread = isOP ? 5.0 : 3.0;
        double initialDamage = isOP ? 500.0 : 100.0;
        
        world.spawnParticle(Particle.EXPLOSION_EMITTER, center, 2);

        for (int i = 0; i < count; i++) {
            // Offsets reach half the spread either side, so a spread of 5 places arrows within 2.5
            // blocks of the centre and 0 to 2 blocks above it.
            double offX = (random.nextDouble() - 0.5) * spread;
            double offZ = (random.nextDouble() - 0.5) * spread;
            Location spawn = center.clone().add(offX, random.nextDouble() * 2, offZ);

            Arrow arrow = world.spawn(spawn, Arrow.class);
            arrow.setShooter(p);
            
            // Slight spread
            Vector vel = new Vector((random.nextDouble()-0.5)*3, random.nextDouble() * -5, (random.nextDouble()-0.5)*3);
            // Sideways speed is up to 1.5 each way and vertical speed is 0 to 5 downward, so the
            // cloud falls onto the target.
            arrow.setVelocity(vel);
            arrow.setDamage(initialDamage);
            arrow.setCritical(true);
            arrow.setPickupStatus(AbstractArrow.PickupStatus.DISALLOWED);
            // onDeath checks this tag; arrows without it keep the default death message.
            arrow.getPersistentDataContainer().set(weaponTag, PersistentDataType.STRING, isOP ? "ORBITAL" : "STABSHOT");
        }

        // The search box reaches 8 blocks each way from the centre, and the shooter is excluded
        // from this direct damage.
        if (isOP) {
            for (Entity entity : world.getNearbyEntities(center, 8, 8, 8)) {
                if (entity instanceof LivingEntity && entity != p) {
                    ((LivingEntity) entity).damage(1000, p);
                }
            }
        }
    }

    /**
     * HIGHEST priority lets this message replace those set by lower-priority listeners. If the
     * shooter is not a player, the name falls back to "someone".
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e) {
        Player victim = e.getEntity();
        EntityDamageEvent cause = victim.getLastDamageCause();

        if (cause instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent dEvent = (EntityDamageByEntityEvent) cause;
            if (dEvent.getDamager() instanceof Arrow) {
                Arrow arrow = (Arrow) dEvent.getDamager();
                
                String type = arrow.getPersistentDataContainer().get(weaponTag, PersistentDataType.STRING);
                if (type == null) return;

                // Custom death message for strike arrows
                if (type.equals("ORBITAL") || type.equals("STABSHOT")) {
                    String shooterName = "someone";
                    if (arrow.getShooter() instanceof Player) {
                        shooterName = ((Player) arrow.getShooter()).getName();
                    }
                    e.setDeathMessage(victim.getName() + " was shot by " + shooterName);
                }
            }
        }
    }
}
