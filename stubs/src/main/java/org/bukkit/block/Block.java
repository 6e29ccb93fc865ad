// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    /**
     * Fixed for good; Bukkit blocks change with setType.
     */
    private final Material type;
    private final Location location;

    public Block(Material type, Location location) {
        this.type = type;
        this.location = location;
    }

    public Material getType() { return type; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }
}
