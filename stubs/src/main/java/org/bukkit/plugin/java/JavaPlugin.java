// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;

    /** Called by the stand-in server before onEnable. */
    public void init(File dataFolder) { this.dataFolder = dataFolder; }

    @Override
    public File getDataFolder() { return dataFolder; }

    /** A command that plugin.yml declares, or null. */
    public Command getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

    public void onEnable() {}

    public void onDisable() {}
}
