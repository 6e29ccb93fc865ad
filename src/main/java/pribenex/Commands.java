/*
 * Answers the command only for senders using the vf label without the vipfortune.admin permission
 * or op, telling them they lack permission; it always returns true, so Bukkit prints no usage
 * text.
 */
package pribenex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import pribenex.configurations.Prefix;

public class Commands implements CommandExecutor {
    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(label.equalsIgnoreCase("vf") && !sender.hasPermission("vipfortune.admin") && !sender.isOp()) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix.prefix + "&fYou don't have permissions!"));
        }
        return true;
    }
}
