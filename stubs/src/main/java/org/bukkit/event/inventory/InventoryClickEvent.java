// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the open view: raw slots past the top inventory are in the player's own inventory. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private final ClickType click;
    private final Player whoClicked;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, Player whoClicked) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.click = click;
        this.whoClicked = whoClicked;
    }

    public InventoryView getView() { return view; }

    public Inventory getInventory() { return view.getTopInventory(); }

    public Inventory getClickedInventory() {
        return rawSlot < getInventory().getSize() ? getInventory() : view.getBottomInventory();
    }

    /** The slot in the clicked inventory; below a top of 27, raw 27 to 53 are slots 9 to 35 and 54 to 62 the hotbar. */
    public int getSlot() {
        int top = getInventory().getSize();
        return rawSlot < top ? rawSlot : (rawSlot - top + 9) % 36;
    }

    public ClickType getClick() { return click; }

    public ItemStack getCurrentItem() { return getClickedInventory().getItem(getSlot()); }

    public Player getWhoClicked() { return whoClicked; }
}
