// Stand-in for the Bukkit API.
package org.bukkit.block;

import lombok.*;
import org.bukkit.Location;

@Getter
@AllArgsConstructor
public class Block {
    private final Location location;
}
