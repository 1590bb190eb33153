// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;
import lombok.*;
import org.bukkit.persistence.PersistentDataContainer;

@Getter
@Setter
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
}
