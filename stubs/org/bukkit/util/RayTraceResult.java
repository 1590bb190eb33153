// Stand-in for the Bukkit API.
package org.bukkit.util;

import lombok.*;
import org.bukkit.entity.Entity;

@Getter
@AllArgsConstructor
public class RayTraceResult {
    private final Entity hitEntity;
}
