// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, 0 to 8 the hotbar; the main hand is slot 0, and an empty hand holds AIR. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() { super(null, 36, "Inventory"); }

    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInMainHand(ItemStack item) { setItem(0, item); }
}
