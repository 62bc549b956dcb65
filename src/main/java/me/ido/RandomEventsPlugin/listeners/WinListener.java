/*
 * Ends the challenge when a player kills a blaze: the killer gets a firework, 200 experience,
 * creative mode and a win title, and the shared flag in RandomEventCommand is cleared, so the
 * repeating event task stops acting. Every blaze killed by a player repeats all of this, since
 * nothing checks whether the events were still on. Another 20 fireworks then go off at the
 * player's position over the following seconds.
 */
package me.ido.RandomEventsPlugin.listeners;

import me.ido.RandomEventsPlugin.Main;
import me.ido.RandomEventsPlugin.commands.RandomEventCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class WinListener implements Listener {
    private Main plugin;
    private RandomEventCommand _handler;

    public WinListener(Main plugin, RandomEventCommand handler)
    {
        this.plugin = plugin;
        _handler = handler;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event)
    {
        LivingEntity deadEntity = event.getEntity();
        // getKiller is null when no player gets credit for the kill, and the instanceof check
        // rejects that, so blazes that die any other way are ignored.
        if (deadEntity instanceof Blaze && deadEntity.getKiller() instanceof Player)
        {
            Player player = deadEntity.getKiller();
            Blaze b = (Blaze) deadEntity;
            World w = player.getWorld();
            Location location = b.getLocation();
            Firework firework = w.spawn(location, Firework.class);
            FireworkMeta meta = firework.getFireworkMeta();
            meta.addEffects(FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.LIME).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());

            // Power 0 makes this first firework burst almost at once at the blaze; the later ones
            // use power 1 and fly a little higher.
            meta.setPower(0);
            firework.setFireworkMeta(meta);
            event.setDroppedExp(200);
            player.setGameMode(GameMode.CREATIVE);
            // A stay of 800 ticks keeps the title on screen for 40 seconds, plus half a second
            // each for fading in and out.
            player.sendTitle("", ChatColor.YELLOW + "Congrats! you won the challenge!", 10, 800, 10);
            player.sendMessage(ChatColor.GRAY + "[SampleMaker]: " + ChatColor.YELLOW + "Thank you for playing!");
            player.sendMessage(ChatColor.GRAY + "[SampleMaker]: " + ChatColor.YELLOW + "I have no idea how you won....");
            player.sendMessage(ChatColor.GRAY + "[SampleMaker]: " + ChatColor.YELLOW + "I hope you've enjoyed!");
            _handler.setEnabled(false);

            // Delays run 0, 40, ..., 760 ticks, so a firework rises every 2 seconds for 38
            // seconds, each at the location the player has when it runs, in the world captured at
            // the kill.
            for (int z = 0; z < 20; z++)
            {
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    public void run() {
                        Location playerlocation = player.getLocation();
                        Firework firework2 = w.spawn(playerlocation, Firework.class);
                        FireworkMeta meta2 = firework2.getFireworkMeta();
                        meta2.addEffects(FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.LIME).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());
                        meta2.setPower(1);
                        firework2.setFireworkMeta(meta2);
                    }
                }, z * 40L);
            }
        }
    }
}
