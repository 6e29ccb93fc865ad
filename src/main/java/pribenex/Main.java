/*
 * Starts and stops the plugin: on enable it stores itself in a static field, attaches the command
 * executor, registers the block-break listener and the menu listener, and writes an example group
 * file if none exists. Each group file holds group settings and per-ore drop counts under the same
 * keys the menu edits and the break listener reads.
 */
package pribenex;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import pribenex.configurations.Prefix;

public final class Main extends JavaPlugin {
    public static Main plugin;

    @Override
    public void onEnable() {
        // Must be set before anything reads Main.plugin, since the menu class reaches the data
        // folder through it.
        plugin = this;

        getCommand("vipfortune").setExecutor(new Commands());

        registerEvents(plugin, new listener(this));
        registerEvents(plugin, new enormousguiyeaiknowitsfuckinginsanelool());
        Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "§2has been enabled!");
        // Points at groups/example.yml inside the data folder; the defaults are written only when
        // that file is missing, so edits to it survive restarts.
        File f = new File(plugin.getDataFolder() + File.separator + "groups", "example.yml");
        if (!f.exists()) { try { FileConfiguration c = YamlConfiguration.loadConfiguration(f);

          c.set("group.enabled", true);
          c.set("group.name", f.getName().replace(".yml", ""));
          c.set("group.chance", 100);
          c.set("group.permission", "i.am.potatoe");
          c.set("blocks.DIAMOND_ORE", 3);
          c.set("blocks.EMERALD_ORE", 3);
          c.set("blocks.REDSTONE_ORE", 3);
          c.set("blocks.LAPIS_ORE", 3);
          c.set("blocks.NETHER_QUARTZ_ORE", 3);
          c.set("blocks.IRON_ORE", 3);
          c.set("blocks.GOLD_ORE", 3);
          c.set("blocks.COAL_ORE", 3);
          c.save(f);
          } catch (IOException ex) {
            Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "§4error: cant create config!");
          }
        }
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(Prefix.prefix + "§chas been disabled!");
    }
    public static void registerEvents(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }
}
