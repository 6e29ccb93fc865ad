// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;

    public Player(String name) { super(name); }

    public PlayerInventory getInventory() { return inventory; }

    /** Null while no inventory is open. */
    public InventoryView getOpenInventory() { return openInventory; }

    public InventoryView openInventory(Inventory inventory) {
        // Swaps the view without firing a close event, unlike Bukkit.
        return openInventory = new InventoryView(inventory, this.inventory);
    }
}
