// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import lombok.*;

@Getter
@Setter
public class Damageable extends ItemMeta {
    private int damage;
}
