/*
 * Shows two 27-slot chest menus, a list of groups and an edit screen for one group, and turns
 * clicks on them into changes to the YAML files in the groups folder. Typing /vipfortune or /vf
 * opens the list, and GUIcontent fills it from the files, writing each group's slot back into its
 * file. Clicking a listed group finds the file with that stored slot and opens its edit screen,
 * whose title carries group.name. onClick matches titles against each file's group.name to pick
 * the file, saves the change and reopens the screen so the new value shows.
 */
package pribenex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pribenex.configurations.Prefix;

public class enormousguiyeaiknowitsfuckinginsanelool implements InventoryHolder, Listener {

    /**
     * The list menu, shown itself and refilled on every opening.
     */
    private final Inventory inv;
    /**
     * Template for the edit screen: filled and then copied into a new inventory on each opening,
     * never shown itself.
     */
    private final Inventory inv2;
    public enormousguiyeaiknowitsfuckinginsanelool() {
        // Both use this object as holder, as do the copies made in openGUI2, which is what the
        // holder check in onClick relies on.
        inv = Bukkit.createInventory(this, 9*3, "VipFortune");
        inv2 = Bukkit.createInventory(this, 9*3, "VipFortune edit");
    }
    @Override
    public Inventory getInventory() {
        return inv;
    }
    /**
     * Fills slots 0 to 7 with the eight ores, each stack sized to its configured count, slot 18
     * with the chance, 19 with the enabled switch, 20 with the permission and 26 with a back
     * button; onClick reads clicks by these same slot numbers.
     */
    public void GUIcontent2(Player p, File f) {
      FileConfiguration g = YamlConfiguration.loadConfiguration(f);
      String l =  "§c-1 LEFT   §6||   §2+1 RIGHT";
      String l2 = "§c-10 SHIFT-LEFT   §6||   §2+10 SHIFT-RIGHT";
      inv2.setItem(0, addI(Material.DIAMOND_ORE, "§9DIAMOND_ORE (" + g.getInt("blocks.DIAMOND_ORE") + ")", g.getInt("blocks.DIAMOND_ORE"), l, l2));
      inv2.setItem(1, addI(Material.EMERALD_ORE, "§9EMERALD_ORE (" + g.getInt("blocks.EMERALD_ORE") + ")", g.getInt("blocks.EMERALD_ORE"), l, l2));
      inv2.setItem(2, addI(Material.REDSTONE_ORE, "§9REDSTONE_ORE (" + g.getInt("blocks.REDSTONE_ORE") + ")", g.getInt("blocks.REDSTONE_ORE"), l, l2));
      inv2.setItem(3, addI(Material.LAPIS_ORE,    "§9LAPIS_ORE (" + g.getInt("blocks.LAPIS_ORE") + ")", g.getInt("blocks.LAPIS_ORE"), l, l2));
      inv2.setItem(4, addI(Material.NETHER_QUARTZ_ORE, "§9NETHER_QUARTZ_ORE (" + g.getInt("blocks.NETHER_QUARTZ_ORE") + ")", g.getInt("blocks.NETHER_QUARTZ_ORE"), l, l2));
      inv2.setItem(5, addI(Material.IRON_ORE,      "§9IRON_ORE (" + g.getInt("blocks.IRON_ORE") + ")", g.getInt("blocks.IRON_ORE"), l, l2));
      inv2.setItem(6, addI(Material.GOLD_ORE,      "§9GOLD_ORE (" + g.getInt("blocks.GOLD_ORE") + ")", g.getInt("blocks.GOLD_ORE"), l, l2));
      inv2.setItem(7, addI(Material.COAL_ORE,      "§9COAL_ORE (" + g.getInt("blocks.COAL_ORE") + ")", g.getInt("blocks.COAL_ORE"), l, l2));

      inv2.setItem(18, addI(Material.EXPERIENCE_BOTTLE, "§9Chance: §6" + g.getInt("group.chance"), g.getInt("group.chance")));

      // Red wool when group.enabled is false or missing, lime when it is true.
      if(!g.getBoolean("group.enabled")) { inv2.setItem(19,   addI(Material.RED_WOOL, "§9ENABLED: §6" + g.getBoolean("group.enabled"),  1)); } else {
                                          inv2.setItem(19,   addI(Material.LIME_WOOL,  "§9ENABLED: §6" + g.getBoolean("group.enabled"),  1)); }
      inv2.setItem(20, addI(Material.WRITABLE_BOOK, "§9PERMISSION: §6" + g.getString("group.permission"),  1, "(cant be changed via GUI, yet)"));
      inv2.setItem(26, addI(Material.REDSTONE_BLOCK, "§9BACK", 1));
    }
    /**
     * Puts one item per group file into consecutive slots from 0, in the order listFiles returns
     * the files, filling in missing fields on the way.
     */
    @SuppressWarnings("deprecation")
    public void GUIcontent(Player p) {
      int i = 0;
      for (final File f : (new File(Main.plugin.getDataFolder() + File.separator + "groups")).listFiles()) {
          try {
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
            // A file without group.material gets GLOWSTONE and is saved, so the valueOf call below
            // has a name to read.
            if(cfg.getString("group.material")==null) {
              cfg.set("group.material", "GLOWSTONE");
              cfg.save(f);
            }
            // Keeps group.name equal to the file name, for example vip.yml gives vip, because edit
            // screen titles are built from group.name and matched against it.
            if(!f.getName().replace(".yml", "").equals(cfg.getString("group.name")) || (cfg.getString("group.name")) == null) {
              cfg.set("group.name", f.getName().replace(".yml", ""));
              cfg.save(f);
            }
            // The material name is upper-cased first, so diamond_block becomes DIAMOND_BLOCK; an
            // unknown name throws IllegalArgumentException, reported below with i left unchanged,
            // so the next file takes that slot.
            inv.setItem(i, addI(Material.valueOf(cfg.getString("group.material").toUpperCase()), ChatColor.AQUA + f.getName().replace(".yml", ""), 1, "(click me)"));
            // Stored so that onClick can map a clicked slot back to this file.
            cfg.set("group.slot", i);
            cfg.save(f);
            i++;
          } catch (IOException ex) { Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "Cant load: " + f.getName() + ""); }
          catch (IllegalArgumentException ex) { Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "Invalid material in config; " + f.getName()); }
      }
    }
    /**
     * Matches the whole message, so /vf alone opens the list while /vf with arguments does not.
     */
    @EventHandler
    @SuppressWarnings("deprecation")
    public void activator(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        try { if(e.getMessage().equalsIgnoreCase("/vipfortune") || e.getMessage().equalsIgnoreCase("/vf")) {
            if(!p.hasPermission("vipfortune.admin") && !p.isOp()) { p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix.prefix + "&fYou don't have permissions!")); } else { openGUI(p); }
        } } catch (NullPointerException ex ) { return; }
    }

    /**
     * Builds a menu item with a display name, a stack size and one lore line per extra argument;
     * with no extra arguments the lore list is empty.
     */
    public ItemStack addI(Material material, String name, Integer amount, String... lore){ //So i can make GUI items.
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        item.setAmount(amount);
        meta.setDisplayName(name);
        ArrayList<String> metalore = new ArrayList<String>();

        for (String lorecomments : lore){
            metalore.add(lorecomments);
        }
        meta.setLore(metalore);
        item.setItemMeta(meta);
        return item;
    }
    @EventHandler
    @SuppressWarnings("deprecation")
    public void onClick(InventoryClickEvent e) {
        // Only inventories whose holder is this object are handled, which covers the list, the
        // template and every edit screen copy.
        if (e.getInventory().getHolder() != this) return;
        // Cancelled before any other check so no item can be moved into or out of the menu.
        e.setCancelled(true);
        // Clicks in the player's own inventory, below the menu, change nothing.
        if(e.getCurrentItem() == null || e.getClickedInventory() != e.getInventory()) { return; }
        Player p = (Player) e.getWhoClicked();
        // The list menu is known by its exact title; a group file whose stored slot equals the
        // clicked slot opens its edit screen.
        if(e.getView().getTitle().equals("VipFortune")) {
          for (final File f : (new File(Main.plugin.getDataFolder() + File.separator + "groups")).listFiles()) {
            FileConfiguration g = YamlConfiguration.loadConfiguration(f);
            int i = g.getInt("group.slot");
            if(i == e.getSlot()) { openGUI2(p, "VipFortune edit - " + g.getString("group.name"), f); }
          }
        }
        // Runs for every click, list clicks included; the list title never equals an edit title,
        // so those clicks fall through.
        for (final File f : (new File(Main.plugin.getDataFolder() + File.separator + "groups")).listFiles()) {
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
            if(e.getView().getTitle().equals("VipFortune edit - " + cfg.getString("group.name"))) {
               // Any slot except 18, 19, 20 and 26 is read as an ore slot, with the item type name
               // used as the config key.
               if(e.getSlot() == 19 || e.getSlot() == 20 || e.getSlot() == 26 || e.getSlot() == 18){} else {
                 try {
                  // The clicked item's type names the key, so a DIAMOND_ORE item edits
                  // blocks.DIAMOND_ORE.
                  String blockType = e.getCurrentItem().getType().toString();
                  int i = cfg.getInt("blocks." + blockType);
                  // A count below 1, such as 0 for a missing key, is set to 1 whatever the click.
                  if(i < 1) { cfg.set("blocks." + blockType, 1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Each branch saves, reopens the screen with fresh values and returns, so one
                  // click makes at most one change; right-click turns 3 into 4.
                  if(e.getClick() == ClickType.RIGHT) { cfg.set("blocks." + blockType, i+1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Ore counts never drop below 1 through the menu; shift-left only works above
                  // 10, so 11 becomes 1.
                  if (e.getClick() == ClickType.LEFT && i > 1) { cfg.set("blocks." + blockType, i-1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Shift-right adds 10 with no upper limit, so 3 becomes 13.
                  if (e.getClick() == ClickType.SHIFT_RIGHT) { cfg.set("blocks." + blockType, i+10); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  if (e.getClick() == ClickType.SHIFT_LEFT && i > 10) { cfg.set("blocks." + blockType, i-10); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                 } catch (IOException ex) { Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "Player '" + p.getName() + "' caused trouble while editing ore configurations."); return; }
               }
               if(e.getSlot() == 18) {
                 try {
                  int i = cfg.getInt("group.chance");
                  if(i < 1) { cfg.set("group.chance", 1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Right-click adds 1 only below 100, so 99 becomes 100 and 100 stays.
                  if(e.getClick() == ClickType.RIGHT && i < 100) { cfg.set("group.chance", i+1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  if (e.getClick() == ClickType.LEFT && i > 1) { cfg.set("group.chance", i-1); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Shift-right only works up to 90, so it ends at 100 at most, for example 90
                  // becomes 100.
                  if (e.getClick() == ClickType.SHIFT_RIGHT && i <= 90) { cfg.set("group.chance", i+10); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                  // Shift-left works only above 10, so 11 becomes 1.
                  if (e.getClick() == ClickType.SHIFT_LEFT && i > 10) { cfg.set("group.chance", i-10); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; }
                 } catch (IOException ex) { Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "Player '" + p.getName() + "' caused trouble while editing chance configurations."); return; }
               }
               // Right-click disables the group and left-click enables it; the wool colour changes
               // when the screen reopens.
               if(e.getSlot() == 19) {
                 if(e.getClick().equals(ClickType.RIGHT)) {
                   try { cfg.set("group.enabled", false); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f); return; } catch (IOException e1) {} }
                 if(e.getClick().equals(ClickType.LEFT)) { try { cfg.set("group.enabled", true); cfg.save(f); openGUI2(p, "VipFortune edit - " + cfg.getString("group.name"), f);
                } catch (IOException e1) {} } }
                // Back reopens the list, which also refills it from the files.
                if (e.getSlot() == 26) { openGUI(p); }
            }
          }
    }
    /**
     * Opens the shared list inventory first and fills it after.
     */
    public void openGUI(Player p) { p.openInventory(inv); GUIcontent(p); }
    /**
     * Refills the template from file f, then copies it into a new inventory titled s with this
     * object as holder, because the title is how onClick finds the group to edit.
     */
    public void openGUI2(Player p, String s, File f) { GUIcontent2(p, f);
        final Inventory inv = Bukkit.createInventory(this, 9*3, s);
        inv.setContents(inv2.getContents());
        p.openInventory(inv);
    }
}
