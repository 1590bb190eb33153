// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.Player;

@Getter
@Setter
@AllArgsConstructor
public class PlayerDeathEvent {
    private final Player entity;
    private String deathMessage;
}
