// Stand-in for the Bukkit API (see README).
package org.bukkit;

public final class Color {
    /**
     * Only two of Bukkit's named colours.
     */
    public static final Color YELLOW = new Color(0xFFFF00);
    public static final Color LIME = new Color(0x00FF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
