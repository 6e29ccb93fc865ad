// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
    /**
     * Only logs; Bukkit would spawn an item entity.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        Bukkit.getServer().log("[world] dropped " + item.getType() + " x" + item.getAmount());
    }
}
