// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

@Getter
@Setter
@RequiredArgsConstructor
public class ItemStack {
    private final Material type;
    private int amount = 1;
    /**
     * Returned by reference, unlike Bukkit's getItemMeta, which hands out a copy.
     */
    private ItemMeta itemMeta = new Damageable();
}
