/*
 * Runs the plugin end to end inside the stub Server: each test gets a fresh server, which enables
 * the class named in plugin.yml, then feeds it lines as Steve would type them and asserts on the
 * text printed to standard output. Steve is an operator at (0.5, 65, 0.5) facing +x toward Alex, a
 * non-operator 20 blocks away. Output must be captured in start before the server is built,
 * because chat, sounds, particles and deaths are all printed rather than returned.
 */
package com.nortatra;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.persistence.PersistentDataType;
import org.junit.*;

public class NortaTraTest {
    /**
     * Collects everything printed during one test, so later checks use contains or endsWith over
     * the whole run rather than over one step.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private Server server;
    private Player steve;

    @Before
    public void start() {
        System.setOut(new PrintStream(out));
        server = new Server();
        steve = server.getSteve();
    }

    @After
    public void stop() {
        System.setOut(console);
    }

    private String play(String... lines) {
        Arrays.stream(lines).forEach(server::play);
        return out.toString();
    }

    @Test
    public void enablesPluginFromPluginYml() {
        assertTrue(server.getCommands().get("orbitalstrike").getExecutor() instanceof OrbitalCommand);
        assertSame(server.getCommands().get("orbitalstrike").getExecutor(), server.getCommands().get("stabshot").getExecutor());
    }

    @Test
    public void givesTaggedRods() {
        assertTrue(play("/orbitalstrike 2").contains("Steve: You have been given 2 x Orbital Strike!"));
        ItemStack rod = steve.getInventory().get(0);
        assertEquals(2, rod.getAmount());
        // The stub rod has 64 durability, so damage 63 leaves exactly one use per item.
        assertEquals(63, ((Damageable) rod.getItemMeta()).getDamage());
        assertEquals("ORBITAL", rod.getItemMeta().getPersistentDataContainer()
                .get(NortaTra.getInstance().getTypeKey(), PersistentDataType.STRING));
    }

    @Test
    public void refusesConsoleNonOperatorAndBadAmount() {
        List<String> told = new ArrayList<>();
        server.dispatch(told::add, "stabshot");
        assertEquals(List.of("This command can only be used by players."), told);
        server.dispatch(server.getAlex(), "stabshot");
        assertTrue(play("/stabshot x", "/stabshot 0").contains("Alex: You do not have permission to use this command.\nSteve: Invalid amount."));
        assertTrue(steve.getInventory().isEmpty() && server.getAlex().getInventory().isEmpty());
    }

    @Test
    public void orbitalStrikeHitsGroundAimedAt() {
        // Look (1, -1, 0) normalises to about (0.707, -0.707, 0); from eye height 66.62 the ray
        // meets y = 65 after 2.29 blocks at x = 2.12, so block (2, 64, 0) is the target.
        assertTrue(play("/orbitalstrike 2", "look 1 -1 0", "use")
                .contains("EXPLOSION_EMITTER at (2.5, 65.0, 0.5)\nSteve hears ENTITY_ITEM_BREAK\n3000 arrows landed"));
        assertEquals(20, steve.getHealth(), 0);
        assertEquals(1, steve.getInventory().get(0).getAmount());
    }

    @Test
    public void strikeNeedsTargetTagAndPermission() {
        // Looking straight up finds no ground, and the rod must not be used up.
        assertTrue(play("/stabshot", "look 0 1 0", "use").endsWith("Steve: No target in range!\n"));
        assertEquals(1, steve.getInventory().get(0).getAmount());
        PlayerInteractEvent untagged = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.FISHING_ROD));
        server.callEvent(untagged);
        assertFalse(untagged.isCancelled());
        server.callEvent(new PlayerInteractEvent(server.getAlex(), Action.RIGHT_CLICK_AIR, steve.getInventory().get(0)));
        assertTrue(out.toString().endsWith("Alex: You don't have permission to use this!\n"));
    }

    @Test
    public void stabShotKillNamesShooter() {
        assertTrue(play("/stabshot", "use").contains("Alex was shot by Steve\n500 arrows landed"));
    }

    @Test
    public void otherDeathsKeepTheirMessage() {
        assertTrue(play("/orbitalstrike", "use").contains("Alex died\n"));
        server = new Server();
        // A shooterless arrow kills Alex in one hit of 100, so the default death message is
        // expected unchanged.
        server.getAlex().damage(100, new Arrow());
        assertTrue(out.toString().endsWith("Alex died\n"));
    }
}
