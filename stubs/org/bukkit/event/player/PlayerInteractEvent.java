// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's constructor also takes the clicked block and face.
 */
@Getter
@Setter
@RequiredArgsConstructor
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;
    private final ItemStack item;
    private boolean cancelled;
}
