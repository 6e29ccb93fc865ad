/*
 * Adds bonus ore drops when a player mines an ore. For each uncancelled break it reads every group
 * file in the groups folder, and for each group that is enabled and whose permission the player
 * has, or for an op, it drops extra items when the held tool is a pickaxe without silk touch and
 * the roll is below the group's chance. The amount comes from blocks.<ORE> in that file and comes
 * on top of the block's normal drops; a player in several groups can get one bonus from each.
 */
package pribenex;

import java.io.File;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class listener implements Listener {
	 private final JavaPlugin plugin;
	 public listener(JavaPlugin plugin) { this.plugin = plugin; }

  	// A break that another plug-in has cancelled, so the block stays, gets no bonus.
  	@EventHandler(ignoreCancelled = true)
  	public void onBreak(BlockBreakEvent e) {
      for (final File f : (new File(plugin.getDataFolder() + File.separator + "groups")).listFiles()) {
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
  			Player p = e.getPlayer();
  			Random random = new Random();
  			// The roll is 0 to 99 and passes when it is below the chance. With a chance of 50,
  			// rolls 0 to 49 pass, which is 50 of 100.
  			int roll = random.nextInt(100);
        int chance = cfg.getInt("group.chance");
  			// A file without group.enabled counts as enabled here.
  			if(cfg.getBoolean("group.enabled", true) && (p.hasPermission(cfg.getString("group.permission")) || p.isOp())){
  				// Silk touch is found by searching the text of the held item's enchantments for
  				// silk.
  				if(!p.getInventory().getItemInMainHand().getEnchantments().toString().contains("silk")) {
  					  // Any tool whose type name contains pickaxe qualifies, for example
  					  // DIAMOND_PICKAXE.
  					  if(p.getInventory().getItemInMainHand().getType().toString().toLowerCase().contains("pickaxe")) {
                if(roll < chance) {
            		    String m = e.getBlock().getType().toString();
  							  if(m.equals("DIAMOND_ORE")||m.equals("EMERALD_ORE")||m.equals("COAL_ORE")||m.equals("REDSTONE_ORE")){
                    // Removing _ORE gives the item name, so DIAMOND_ORE yields DIAMOND and
                    // COAL_ORE yields COAL.
                    ItemStack drop = new ItemStack(Material.matchMaterial(m.replace("_ORE", "")));
                    drop.setAmount(cfg.getInt("blocks." + m)); e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
  				        }
  				        if(m.equals("GOLD_ORE")||m.equals("IRON_ORE")){
                    // Gold and iron ore yield ingots, so IRON_ORE yields IRON_INGOT.
                    ItemStack drop = new ItemStack(Material.matchMaterial(m.replace("_ORE", "_INGOT")));
                    drop.setAmount(cfg.getInt("blocks." + m)); e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
  				        }
  				        if(m.equals("GLOWING_REDSTONE_ORE")){
  				         	ItemStack drop = new ItemStack(Material.REDSTONE); drop.setAmount(cfg.getInt("blocks." + m));
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
  				        }
                  if(m.equals("NETHER_QUARTZ_ORE")) {
  				         	ItemStack drop = new ItemStack(Material.QUARTZ); drop.setAmount(cfg.getInt("blocks." + m));
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
  				        }
                  if(m.equals("LAPIS_ORE")){
                    ItemStack drop = new ItemStack(Material.LAPIS_LAZULI); drop.setAmount(cfg.getInt("blocks.LAPIS_ORE"));
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                  }
                }
              }
            }
        }
      }
  	}
}
