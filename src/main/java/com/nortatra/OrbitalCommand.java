/*
 * Gives the player who runs the command a stack of single-use fishing rods for either strike kind.
 * onCommand checks the sender and permission, parses an optional amount, picks the kind from the
 * command label and asks createRod for a tagged rod. The type string stored on that rod is what
 * the listener later reads to recognise the rod and choose a strike.
 */
package com.nortatra;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class OrbitalCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        Player p = (Player) sender;
        if (!p.hasPermission("nortatra.give")) {
            p.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
            return true;
        }

        // With no argument one rod is given. A non-numeric argument such as "x" and a value below
        // one such as "0" both end with the same error, and returning true in every branch stops
        // Bukkit from printing the command's usage text.
        int amount = 1;
        if (args.length > 0) {
            try {
                amount = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(ChatColor.RED + "Invalid amount.");
                return true;
            }
        }
        if (amount < 1) {
            p.sendMessage(ChatColor.RED + "Invalid amount.");
            return true;
        }
        
        // Only the label orbitalstrike selects the large strike; stabshot, or any other label
        // routed here, yields the small one.
        boolean isOP = label.equalsIgnoreCase("orbitalstrike");
        ItemStack rod = createRod(isOP);
        rod.setAmount(amount);
        
        p.getInventory().addItem(rod);
        String name = isOP ? ChatColor.GOLD + "Orbital Strike" : ChatColor.AQUA + "Stab Shot";
        p.sendMessage(ChatColor.GREEN + "You have been given " + ChatColor.WHITE + amount + ChatColor.GREEN + " x " + name + "!");
        return true;
    }

    /**
     * Builds one rod with a name, lore and a type tag. If the meta is null, all of this is skipped
     * and the rod comes back plain, so the listener ignores it. The tag key comes from the plugin
     * instance, so this needs the plugin to be enabled.
     */
    private ItemStack createRod(boolean isOP) {
        ItemStack rod = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = rod.getItemMeta();
        if (meta != null) {
            String rawName = isOP ? "arrow nuke" : "arrow stab";
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', rawName));
            
            List<String> lore = new ArrayList<>();
            if (isOP) {
                lore.add(ChatColor.GRAY + "The ultimate weapon of destruction.");
                lore.add(ChatColor.RED + "Spawns thousands of arrows.");
            } else {
                lore.add(ChatColor.GRAY + "A light but deadly arrow burst.");
                lore.add(ChatColor.AQUA + "Spawns ~500 arrows.");
            }
            lore.add("");
            lore.add(ChatColor.YELLOW + "One use only!");
            meta.setLore(lore);
            
            // Damage one below the maximum makes the rod look nearly broken, in line with the
            // one-use lore.
            if (meta instanceof Damageable) {
                ((Damageable) meta).setDamage(Material.FISHING_ROD.getMaxDurability() - 1);
            }

            // onInteract treats ORBITAL as the large strike and any other stored value as the
            // small one.
            String type = isOP ? "ORBITAL" : "STABSHOT";
            meta.getPersistentDataContainer().set(NortaTra.getInstance().getTypeKey(), PersistentDataType.STRING, type);
            rod.setItemMeta(meta);
        }
        return rod;
    }
}
