package pribenex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pribenex.configurations.Prefix;

/** Drives the plug-in through the stand-in server, line by line, as the start does. */
class VipFortuneTest {
    /**
     * Relative to the working directory, like the data folder Server passes to the plug-in under
     * target/server/plugins; the groups sit in its groups folder.
     */
    static final File GROUPS = new File("target/server/plugins/VipFortune/groups");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void removeGroups() {
        // listFiles gives null while the folder doesn't exist yet, as before the first enable, so
        // nothing is removed then.
        File[] files = GROUPS.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    /** Starts the server on first use, then returns what the lines print. */
    String run(String... lines) throws Exception {
        // Building the server enables the plug-in; the reset below drops whatever that printed, so
        // a bare run() returns an empty string.
        if (server == null) server = new Server(new PrintStream(out, true, UTF_8));
        out.reset();
        for (String line : lines) server.exec(line);
        return out.toString(UTF_8);
    }

    /**
     * Leaves alex in the edit view of the group in overview slot 0, which is example when no other
     * group exists.
     */
    String edit(String... clicks) throws Exception {
        run("op alex", "cmd alex /vf", "click alex 0 LEFT");
        return run(clicks);
    }

    /**
     * Reads the file from disk on each call, so asserts see what was last saved; a missing file
     * gives an empty config, where getInt returns 0.
     */
    static FileConfiguration group(String name) {
        return YamlConfiguration.loadConfiguration(new File(GROUPS, name + ".yml"));
    }

    static void set(String name, String path, Object value) throws Exception {
        FileConfiguration c = group(name);
        c.set(path, value);
        c.save(new File(GROUPS, name + ".yml"));
    }

    @Test
    void enableWritesTheExampleGroupOnlyWhenMissing() throws Exception {
        run();
        FileConfiguration g = group("example");
        assertEquals(100, g.getInt("group.chance"));
        assertEquals("i.am.potatoe", g.getString("group.permission"));
        for (String ore : "DIAMOND EMERALD REDSTONE LAPIS NETHER_QUARTZ IRON GOLD COAL".split(" ")) {
            // Each name gets _ORE appended, so DIAMOND checks blocks.DIAMOND_ORE, expected at 3.
            assertEquals(3, g.getInt("blocks." + ore + "_ORE"), ore);
        }
        set("example", "group.chance", 7);
        // A new server enables the plug-in again without removeGroups running; chance 7 surviving
        // shows an existing file is not rewritten.
        server = null;
        run();
        assertEquals(7, group("example").getInt("group.chance"));
    }

    @Test
    void menuOpensOnlyForAdmins() throws Exception {
        String refused = run("cmd bob /vf");
        assertTrue(refused.contains("[bob] " + Prefix.prefix + "§fYou don't have permissions!"), refused);
        // No 'sees]' line means show found no open view, so no menu was opened.
        assertFalse(refused.contains("sees]"), refused);
        assertTrue(run("perm bob vipfortune.admin", "cmd bob /vipfortune").startsWith("[bob sees] VipFortune\n"));
    }

    @Test
    void overviewShowsOneItemPerGroup() throws Exception {
        set("vip", "group.material", "diamond_ore");
        set("bad", "group.material", "NOPE");
        String shown = run("op alex", "cmd alex /vf");
        // bad.yml is reported and gets no item, while the lowercase diamond_ore of vip still
        // resolves to DIAMOND_ORE.
        assertTrue(shown.contains("Invalid material in config; bad.yml\n"), shown);
        assertTrue(shown.contains("[alex sees] VipFortune\n"), shown);
        assertTrue(shown.contains(": GLOWSTONE x1 §bexample [(click me)]\n"), shown);
        assertTrue(shown.contains(": DIAMOND_ORE x1 §bvip [(click me)]\n"), shown);
        // split drops the trailing empty string, leaving 4 lines: the report, the title and the
        // two group items.
        assertEquals(4, shown.split("\n").length, shown);
    }

    @Test
    void aGroupOpensItsEditViewAndBackReturns() throws Exception {
        run("op alex", "cmd alex /vf");
        String shown = run("click alex 0 LEFT");
        assertTrue(shown.startsWith("[alex sees] VipFortune edit - example\n  0: DIAMOND_ORE x3 §9DIAMOND_ORE (3)"), shown);
        assertTrue(run("click alex 26 LEFT").startsWith("[alex sees] VipFortune\n  0: GLOWSTONE"));
    }

    @Test
    void oreClicksChangeTheAmountDownTo1() throws Exception {
        assertTrue(edit("click alex 0 RIGHT").contains("  0: DIAMOND_ORE x4 §9DIAMOND_ORE (4)"));
        assertEquals(4, group("example").getInt("blocks.DIAMOND_ORE"));
        // From 4, SHIFT_RIGHT adds 10 and LEFT takes 1: 4 + 10 - 1 = 13.
        run("click alex 0 SHIFT_RIGHT", "click alex 0 LEFT");
        assertEquals(13, group("example").getInt("blocks.DIAMOND_ORE"));
        set("example", "blocks.DIAMOND_ORE", 11);
        // 11 - 10 = 1, the lowest amount; the LEFT after it must leave it at 1, not 0.
        run("click alex 0 SHIFT_LEFT");
        assertEquals(1, group("example").getInt("blocks.DIAMOND_ORE"));
        run("click alex 0 LEFT");
        assertEquals(1, group("example").getInt("blocks.DIAMOND_ORE"));
    }

    @Test
    void chanceClicksStayFrom1To100() throws Exception {
        // Chance starts at 100: RIGHT may not pass it, then LEFT takes 1, giving 99.
        assertTrue(edit("click alex 18 RIGHT", "click alex 18 LEFT").contains("  18: EXPERIENCE_BOTTLE x99 §9Chance: §699"));
        // Start and expected chance after one shift click: 90 + 10 = 100; 91 + 10 would pass 100,
        // so 91 stays; 11 - 10 = 1.
        int[][] shiftClicks = {{90, 100}, {91, 91}, {11, 1}};
        for (int[] c : shiftClicks) {
            set("example", "group.chance", c[0]);
            run("click alex 18 " + (c[0] > 50 ? "SHIFT_RIGHT" : "SHIFT_LEFT"));
            assertEquals(c[1], group("example").getInt("group.chance"), "from " + c[0]);
        }
    }

    @Test
    void theEnabledToggle() throws Exception {
        assertTrue(edit("click alex 19 RIGHT").contains("  19: RED_WOOL x1 §9ENABLED: §6false"));
        // The default here is true, so this passes only if false was really written.
        assertFalse(group("example").getBoolean("group.enabled", true));
        run("click alex 19 LEFT");
        assertTrue(group("example").getBoolean("group.enabled"));
    }

    @Test
    void clicksAreCancelledAndThePermissionBookAndOwnInventoryChangeNothing() throws Exception {
        assertTrue(edit("click alex 20 LEFT").contains("  20: WRITABLE_BOOK x1"));
        assertNull(group("example").get("blocks.WRITABLE_BOOK"));
        // Raw 54 lies past the top: with a 27-slot menu it maps to (54 - 27 + 9) % 36 = 0, the
        // main hand just given STONE.
        run("hold alex STONE", "click alex 54 LEFT");
        assertNull(group("example").get("blocks.STONE"));
        assertTrue(run("click alex 26 LEFT", "click alex 54 LEFT").endsWith("[alex sees] VipFortune\n  0: GLOWSTONE x1 §bexample [(click me)]\n"));
    }

    @Test
    void breakingAnOreWithAPickaxeDropsTheBonus() throws Exception {
        // Each ore drops its product times 3, the example group's amount for it.
        assertEquals("[world] dropped DIAMOND x3\n[world] dropped GOLD_INGOT x3\n",
                run("op alex", "hold alex DIAMOND_PICKAXE", "break alex DIAMOND_ORE", "break alex GOLD_ORE"));
        assertEquals("[world] dropped DIAMOND x3\n", run("perm bob i.am.potatoe", "hold bob IRON_PICKAXE", "break bob DIAMOND_ORE"));
        Player alex = new Player("alex");
        alex.setOp(true);
        alex.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));
        BlockBreakEvent protectedBreak = new BlockBreakEvent(new Block(Material.DIAMOND_ORE, new Location(new World())), alex);
        protectedBreak.setCancelled(true); // as another plug-in does where the block must stay
        out.reset();
        // Dispatched directly because exec cannot cancel an event first; no output means a
        // cancelled break drops nothing.
        server.getPluginManager().callEvent(protectedBreak);
        assertEquals("", out.toString(UTF_8));
    }

    @Test
    void noBonusWithSilkTouchWithoutPickaxeOrPermissionDisabledOrChance0() throws Exception {
        // A fresh server, so bob has no permission; silk touch, a non-pickaxe and no permission
        // each give no drop.
        assertEquals("", run("op alex", "hold alex DIAMOND_PICKAXE silk", "break alex DIAMOND_ORE",
                "hold alex STONE", "break alex DIAMOND_ORE", "hold bob DIAMOND_PICKAXE", "break bob DIAMOND_ORE"));
        set("example", "group.enabled", false);
        assertEquals("", run("hold alex DIAMOND_PICKAXE", "break alex DIAMOND_ORE"));
        set("example", "group.enabled", true);
        set("example", "group.chance", 0);
        String[] breaks = new String[1000];
        Arrays.fill(breaks, "break alex DIAMOND_ORE");
        // A thousand breaks with chance 0 must print nothing; a single drop fails the test.
        assertEquals("", run(breaks));
    }
}
