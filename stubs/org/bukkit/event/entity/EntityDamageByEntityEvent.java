// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.Entity;

@Getter
@RequiredArgsConstructor
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;
}
