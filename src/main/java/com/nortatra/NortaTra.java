/*
 * Sets up the plugin when it is enabled: stores a static instance and the item-type key, points
 * both give commands at one shared executor, and registers the strike listener, which reads that
 * instance while being built.
 */
package com.nortatra;

import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

public class NortaTra extends JavaPlugin {

    private static NortaTra instance;
    private NamespacedKey typeKey;

    @Override
    public void onEnable() {
        instance = this;
        typeKey = new NamespacedKey(this, "strike_type");
        
        OrbitalCommand cmd = new OrbitalCommand();
        getCommand("orbitalstrike").setExecutor(cmd);
        getCommand("stabshot").setExecutor(cmd);
        
        getServer().getPluginManager().registerEvents(new StrikeListener(), this);
        getLogger().info("NortaTra v1.1 has been enabled!");
    }

    public static NortaTra getInstance() {
        return instance;
    }

    public NamespacedKey getTypeKey() {
        return typeKey;
    }
}
