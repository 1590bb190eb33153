// Stand-in for the Bukkit API and for the Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import lombok.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

@Getter
public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final World world = new World(this);
    private final Player steve = new Player("Steve", true), alex = new Player("Alex", false);

    @SneakyThrows
    public Server() {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
        steve.setLocation(new Location(world, 0.5, 65, 0.5, new Vector(1, 0, 0)));
        alex.setLocation(new Location(world, 20.5, 65, 0.5, new Vector(-1, 0, 0)));
        world.getEntities().addAll(List.of(steve, alex));
    }

    public static void main(String[] args) {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.play(in.nextLine());
        }
    }

    public void play(String line) {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            dispatch(steve, line.substring(1));
        } else if (words[0].equals("use")) {
            callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR,
                    steve.getInventory().stream().filter(item -> item.getAmount() > 0).findFirst().orElse(null)));
        } else if (words[0].equals("look")) {
            double[] v = Arrays.stream(words, 1, 4).mapToDouble(Double::parseDouble).toArray();
            double length = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
            steve.getLocation().setDirection(new Vector(v[0] / length, v[1] / length, v[2] / length));
        }
        // Arrows do not fly here: after each input line every arrow is removed and damages each
        // living entity within 0.3 blocks horizontally at or below it, except its shooter.
        List<Arrow> arrows = world.getEntities().stream().filter(Arrow.class::isInstance).map(Arrow.class::cast).toList();
        world.getEntities().removeAll(arrows);
        for (Arrow arrow : arrows) {
            for (Entity target : world.getNearbyEntities(arrow.getLocation(), 0.3, 256, 0.3)) {
                if (target instanceof LivingEntity living && target != arrow.getShooter()
                        && target.getLocation().getY() <= arrow.getLocation().getY()) {
                    living.damage(arrow.getDamage(), arrow);
                }
            }
        }
        if (!arrows.isEmpty()) {
            System.out.println(arrows.size() + " arrows landed");
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The executor's boolean result is ignored, whereas Bukkit shows the command's usage
            // when it returns false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Ignores the plugin argument and each handler's priority, which Bukkit uses to order
     * handlers.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    @SneakyThrows
    public void callEvent(Object event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }
}
