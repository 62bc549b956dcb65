// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum Material {
    ANVIL, ICE, LAVA, WHEAT
}
