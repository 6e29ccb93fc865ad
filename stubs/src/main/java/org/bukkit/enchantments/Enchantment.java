// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public class Enchantment {
    /**
     * The only one here, unlike Bukkit's full set.
     */
    public static final Enchantment SILK_TOUCH = new Enchantment("minecraft:silk_touch");

    private final String key;

    private Enchantment(String key) { this.key = key; }

    @Override
    public String toString() { return "Enchantment[" + key + "]"; }
}
