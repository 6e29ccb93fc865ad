// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/** What a player sees of an inventory that is open. */
public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) { this.top = top; }

    public Inventory getTopInventory() { return top; }

    public String getTitle() { return top.title; }
}
