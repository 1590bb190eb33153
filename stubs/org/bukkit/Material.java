// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.*;

@Getter
@AllArgsConstructor
public enum Material {
    FISHING_ROD(64);

    private final int maxDurability;
}
