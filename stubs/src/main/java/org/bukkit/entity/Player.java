// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

/**
 * Only four of Bukkit's Player methods.
 */
public interface Player extends LivingEntity {
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void setFoodLevel(int value);

    PlayerInventory getInventory();

    void setGameMode(GameMode mode);
}
