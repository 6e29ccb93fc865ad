// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the open inventory. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private final ClickType click;
    private final Player whoClicked;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click, Player whoClicked) {
        this.view = view;
        this.slot = slot;
        this.click = click;
        this.whoClicked = whoClicked;
    }

    public InventoryView getView() { return view; }

    public Inventory getInventory() { return view.getTopInventory(); }

    public int getSlot() { return slot; }

    public ClickType getClick() { return click; }

    public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }

    public Player getWhoClicked() { return whoClicked; }
}
