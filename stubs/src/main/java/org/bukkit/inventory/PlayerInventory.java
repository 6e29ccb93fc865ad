// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Only the main hand; an empty hand holds AIR. */
public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() { return mainHand; }

    public void setItemInMainHand(ItemStack item) { mainHand = item; }
}
