// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum ChatColor {
    /**
     * Holds only some of Bukkit's colours.
     */
    DARK_GREEN('2'), BLUE('9'), AQUA('b'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), GOLD('6'), YELLOW('e'), GRAY('7'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
