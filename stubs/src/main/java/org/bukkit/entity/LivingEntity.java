// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
    Player getKiller();

    boolean addPotionEffect(PotionEffect effect);

    void damage(double amount);
}
