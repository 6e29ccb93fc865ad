// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, STONE, GLOWSTONE,
    DIAMOND_ORE, EMERALD_ORE, REDSTONE_ORE, LAPIS_ORE, NETHER_QUARTZ_ORE, IRON_ORE, GOLD_ORE, COAL_ORE,
    DIAMOND, EMERALD, REDSTONE, LAPIS_LAZULI, QUARTZ, IRON_INGOT, GOLD_INGOT, COAL,
    WOODEN_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE,
    EXPERIENCE_BOTTLE, RED_WOOL, LIME_WOOL, WRITABLE_BOOK, REDSTONE_BLOCK;

    /** The material of that name, in any case, with or without the minecraft: prefix; null if none. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
