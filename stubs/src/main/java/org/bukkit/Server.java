// Stand-in for the Bukkit API's Server and for the server itself, not part of the plug-in: it loads the
// plug-in that plugin.yml names and drives it from lines of input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console");
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final World world = new World();
    private final JavaPlugin plugin;

    /** Reads plugin.yml from the classpath, registers its commands, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) declared.forEach((name, c) -> {
            commands.put(name, new Command(name, (List<String>) c.getOrDefault("aliases", List.of())));
        });
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Unlike Bukkit, which loads plug-ins from jars, the class named by plugin.yml's main is
        // created and enabled right here, with its data folder under target/server/plugins.
        plugin.init(new File("target/server/plugins", (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public CommandSender getConsoleSender() { return console; }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public void log(String line) { out.println(line); }

    /** Runs one line of input; false after stop. */
    public boolean exec(String line) {
        String[] w = line.trim().split("\\s+");
        Player p = w.length > 1 ? players.computeIfAbsent(w[1], Player::new) : null;
        switch (w[0]) {
            case "op" -> p.setOp(true);
            case "perm" -> p.addPermission(w[2]);
            case "hold" -> {
                ItemStack item = new ItemStack(Material.valueOf(w[2]));
                if (w.length > 3 && w[3].equals("silk")) item.addEnchantment(Enchantment.SILK_TOUCH, 1);
                p.getInventory().setItemInMainHand(item);
            }
            case "cmd" -> {
                command(p, line.trim().split("\\s+", 3)[2]);
                show(p);
            }
            case "click" -> {
                click(p, Integer.parseInt(w[2]), ClickType.valueOf(w[3]));
                show(p);
            }
            case "break" -> pluginManager.callEvent(
                    new BlockBreakEvent(new Block(Material.valueOf(w[2]), new Location(world)), p));
            case "stop" -> {
                plugin.onDisable();
                return false;
            }
            default -> { if (!line.isBlank()) log("[server] unknown line: " + line); }
        }
        return true;
    }

    private void command(Player p, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, message);
        pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        // Every declared command whose name or alias matches runs, and onCommand's result is
        // ignored; Bukkit would send the usage message on false and an unknown-command reply when
        // nothing matches.
        String[] w = message.substring(1).split(" ");
        for (Command c : commands.values()) {
            if (c.getName().equalsIgnoreCase(w[0]) || c.getAliases().contains(w[0].toLowerCase())) {
                c.getExecutor().onCommand(p, c, w[0], Arrays.copyOfRange(w, 1, w.length));
            }
        }
    }

    /** The click's item is taken out of the slot, in the top or the player's own inventory, unless a handler cancels it. */
    private void click(Player p, int slot, ClickType type) {
        InventoryView view = p.getOpenInventory();
        if (view == null) return;
        InventoryClickEvent event = new InventoryClickEvent(view, slot, type, p);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) event.getClickedInventory().setItem(event.getSlot(), null);
    }

    /**
     * After each cmd or click the top inventory is printed slot by slot with display name and
     * lore; a real server prints nothing, and the tests read these lines.
     */
    private void show(Player p) {
        InventoryView view = p.getOpenInventory();
        if (view == null) return;
        log("[" + p.getName() + " sees] " + view.getTitle());
        ItemStack[] items = view.getTopInventory().getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) continue;
            log("  " + i + ": " + items[i].getType() + " x" + items[i].getAmount() + " "
                    + items[i].getItemMeta().getDisplayName() + " " + items[i].getItemMeta().getLore());
        }
    }

    /** The start: lines from standard input until stop or its end. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!server.exec(line)) return;
            } catch (RuntimeException e) {
                server.log("[server] cannot run '" + line + "': " + e);
            }
        }
        server.exec("stop");
    }
}
