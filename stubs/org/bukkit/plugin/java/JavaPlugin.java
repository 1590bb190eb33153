// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.command.Command;

@Getter
@Setter
public class JavaPlugin {
    /**
     * Bukkit sets this during loading; it has no public setter.
     */
    private Server server;

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return server.getCommands().get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }
}
