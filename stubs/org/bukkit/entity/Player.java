// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

@Getter
@RequiredArgsConstructor
public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();

    public boolean hasPermission(String permission) {
        // Grants any node to operators only, ignoring the node and plugin.yml defaults that Bukkit
        // checks.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        // Strips colour codes and prints to standard output, which the tests read.
        System.out.println(name + ": " + message.replaceAll("\u00a7.", ""));
    }

    public Location getEyeLocation() {
        return getLocation().clone().add(0, 1.62, 0);
    }

    /** The ground is every block below y = 65. */
    public Block getTargetBlockExact(int maxDistance) {
        Location eye = getEyeLocation();
        Vector along = eye.getDirection();
        double distance = (65 - eye.getY()) / along.y();
        return along.y() < 0 && distance <= maxDistance ? new Block(new Location(getWorld(),
                Math.floor(eye.getX() + distance * along.x()), 64, Math.floor(eye.getZ() + distance * along.z()), along)) : null;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }
}
