/*
 * Drives the random events: /start sets the enabled flag and schedules one repeating main-thread
 * task that draws a number for each online player and runs the matching event. Each event shows a
 * title at once and schedules delayed work for the effect, such as spawning mobs, placing blocks,
 * teleporting or adding potion effects. The flag is the state shared with ResetCommand,
 * CheckCommand and WinListener through getEnabled and setEnabled; clearing it makes the task idle
 * rather than removing it. _taskId lets each /start cancel the task created by the one before.
 */
package me.ido.RandomEventsPlugin.commands;

import me.ido.RandomEventsPlugin.Main;
import me.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class RandomEventCommand implements CommandExecutor {

    /**
     * Starts false, so no event happens until /start runs; read at the start of every run of the
     * repeating task.
     */
    private boolean _enabled;
    /**
     * Id of the repeating task from the last /start; cancelling it before rescheduling keeps
     * repeated /start calls from stacking several repeating tasks.
     */
    private int _taskId;
    private Main plugin;

    public RandomEventCommand(Main plugin)
    {
        this.plugin = plugin;
        // The start command must be declared by the plugin, since getCommand returns null for an
        // undeclared name.
        plugin.getCommand("start").setExecutor(this);
    }

    public boolean getEnabled()
    {
        return _enabled;
    }

    /**
     * ResetCommand and WinListener call this with false; because the task stays scheduled, a true
     * here would resume events at the next period without a new /start.
     */
    public void setEnabled(boolean value)
    {
        _enabled = value;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        BukkitScheduler timer;
        // A null server or scheduler skips all scheduling, yet the start messages at the end still
        // go out.
        Server server = sender.getServer();
        if (server != null)
        {
            timer = server.getScheduler();

            if (timer != null) {
                // The flag is set before scheduling so the first run, at delay 200 (10 seconds),
                // passes the check below.
                _enabled = true;
                // A period of 1700 ticks is 85 seconds at the normal 20 ticks per second. The task
                // stays after the flag is cleared, which only makes each run return early, until
                // the next /start cancels it.
                timer.cancelTask(_taskId);
                // The anonymous Runnable is built once per /start, so its fields below persist
                // between runs and are shared by the events of every player.
                _taskId = timer.scheduleSyncRepeatingTask(plugin, new Runnable() {
                    // Set and read by the events' delayed parts, which all run on the main thread.
                    private Location playersLocation;
                    // Each block-placing event sets this just before calling setType, so no value
                    // passes from one event to another through it.
                    private Block playerblock;

                    public void run() {
                        if (!_enabled)
                            return ;

                        // Each player gets a separate draw, so players in the same run can get
                        // different events.
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            // The number selects a case below; a value with no matching case lets
                            // that player's turn pass with no title and no effect.
                            int action = Utils.random(1, 12);
                            // The world is captured now; the delayed spawns below use it even if
                            // the player has moved to another world when they run.
                            World world = p.getWorld();

                            switch (action) {
                                case 1:
                                    // sendTitle takes fade-in, stay and fade-out in ticks: 10, 20,
                                    // 10 keeps the title up for 2 seconds in total, and the
                                    // creeper comes 30 ticks (1.5 seconds) after it.
                                    p.sendTitle(ChatColor.DARK_GREEN + "Just a green friend", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // The location is read when the delayed task runs, not
                                            // when the title was sent, so the spawn follows a
                                            // player who moved in the meantime.
                                            playersLocation = p.getLocation();
                                            world.spawnEntity(playersLocation, EntityType.CREEPER);
                                        }
                                    }, 30L);
                                    break;
                                case 2:
                                    p.sendTitle("", ChatColor.RED + "Please " + ChatColor.WHITE + "welcome my " + ChatColor.RED + " boom", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            playersLocation = p.getLocation();
                                            // Location.add changes the location in place and
                                            // returns it, so the primed TNT appears 2 blocks above
                                            // where the player stands after the 60-tick (3-second)
                                            // delay.
                                            world.spawnEntity(playersLocation.add(0, 2, 0), EntityType.PRIMED_TNT);
                                        }
                                    }, 60L);
                                    break;
                                case 3:
                                    p.sendTitle(ChatColor.RED + "Ba bay hearts...", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // 9 health points is four and a half hearts; the food
                                            // level drops to 1 of the usual maximum of 20.
                                            p.damage(9);
                                            p.setFoodLevel(1);
                                        }
                                    }, 60L);
                                    break;
                                case 4:
                                    p.sendTitle(ChatColor.GREEN + "Hope you love birds!", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            playersLocation = p.getLocation();
                                            // The target is the current position 50 blocks higher,
                                            // with the same yaw and pitch, since getLocation
                                            // carries them.
                                            p.teleport(playersLocation.add(0, 50, 0));
                                        }
                                    }, 60L);
                                    break;
                                case 5:
                                    p.sendTitle(ChatColor.BLUE + "You need glasses?", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // Blindness for 200 ticks, which is 10 seconds, with
                                            // amplifier 50.
                                            PotionEffect effect = new PotionEffect(PotionEffectType.BLINDNESS, 200, 50);
                                            p.addPotionEffect(effect);
                                        }
                                    }, 60L);
                                    break;
                                case 6:
                                    p.sendTitle(ChatColor.GOLD + "Its cold right?", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            playersLocation = p.getLocation();
                                            playerblock = playersLocation.getBlock();
                                            // The block at the player's feet becomes lava,
                                            // replacing whatever was there.
                                            playerblock.setType(Material.LAVA);
                                        }
                                    }, 60L);
                                    break;
                                case 7:
                                    p.sendTitle(ChatColor.GRAY + "An umbrella might help...", "", 10, 20, 10);
                                    // Schedules 20 anvils at delays of 0, 10, ..., 190 ticks, one
                                    // every half second for about 10 seconds, each placed 25
                                    // blocks above wherever the player stands at that moment.
                                    for (int i = 0; i < 20; i++) {
                                        timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                            public void run() {
                                                playersLocation = p.getLocation();
                                                Location newLocation = playersLocation.add(0, 25, 0);
                                                playerblock = newLocation.getBlock();
                                                // Whatever block sits 25 blocks above the player is
                                                // replaced by the anvil.
                                                playerblock.setType(Material.ANVIL);
                                            }
                                        }, i * 10L);
                                    }
                                    break;
                                case 8:
                                    p.sendTitle(ChatColor.LIGHT_PURPLE + "Pink.", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // Each of the 10 passes reads the player's location
                                            // again, so every pig is placed relative to the player
                                            // and not to the last pig: with the player at x 100,
                                            // the new x falls around 90 to 110, at the player's
                                            // own y.
                                            for (int q = 0; q < 10; q++) {
                                                playersLocation = p.getLocation();
                                                double newX = Utils.random(playersLocation.getX() - 10, playersLocation.getX() + 10);
                                                double newZ = Utils.random(playersLocation.getZ() - 10, playersLocation.getZ() + 10);
                                                playersLocation.setX(newX);
                                                playersLocation.setZ(newZ);
                                                world.spawnEntity(playersLocation, EntityType.PIG);
                                                // strikeLightningEffect shows lightning without the
                                                // damage or fire of a real strike.
                                                world.strikeLightningEffect(playersLocation);

                                            }
                                        }
                                    }, 30L);
                                    break;
                                case 9:
                                    p.sendTitle(ChatColor.YELLOW + "Shibooolet!", "", 10, 30, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            PlayerInventory inventory = p.getInventory();
                                            // Slots 0 to 9 are the nine hotbar slots plus the
                                            // first main-inventory slot; each one is overwritten
                                            // with a 64-wheat stack, and what was there is
                                            // discarded.
                                            for (int i = 0; (i < 10); i++)
                                                inventory.setItem(i, createWheat());
                                        }
                                    }, 40L);
                                    break;
                                case 10:
                                    // A stay of 30 ticks keeps this title up for 2.5 seconds in
                                    // total, while the ice appears after 40 ticks (2 seconds).
                                    p.sendTitle(ChatColor.AQUA + "Maybe its too hot?", "", 10, 30, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // 55 random points within 7 blocks of the player on
                                            // each axis, a cube about 14 blocks wide, become ice;
                                            // points can repeat, so fewer than 55 distinct blocks
                                            // may change, and the player's own block can be among
                                            // them.
                                            for (int v = 0; v < 55; v++) {
                                                playersLocation = p.getLocation();
                                                double newX = Utils.random(playersLocation.getX() - 7, playersLocation.getX() + 7);
                                                double newZ = Utils.random(playersLocation.getZ() - 7, playersLocation.getZ() + 7);
                                                double newY = Utils.random(playersLocation.getY() - 7, playersLocation.getY() + 7);
                                                playersLocation.setX(newX);
                                                playersLocation.setZ(newZ);
                                                playersLocation.setY(newY);
                                                playerblock = playersLocation.getBlock();
                                                playerblock.setType(Material.ICE);
                                            }
                                        }
                                    }, 40L);
                                    break;
                                case 11:
                                    p.sendTitle(ChatColor.GOLD + "You're so lucky!", "", 10, 20, 10);
                                    timer.scheduleSyncDelayedTask(plugin, new Runnable() {
                                        public void run() {
                                            // All five effects last 400 ticks (20 seconds); HEAL
                                            // applies at once, so its duration plays no part.
                                            PotionEffect resistance = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 400, 50);
                                            PotionEffect heal = new PotionEffect(PotionEffectType.HEAL, 400, 50);
                                            PotionEffect healthBoost = new PotionEffect(PotionEffectType.HEALTH_BOOST, 400, 20);
                                            PotionEffect dig = new PotionEffect(PotionEffectType.FAST_DIGGING, 400, 20);
                                            PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 400, 20);
                                            p.addPotionEffect(speed);
                                            p.addPotionEffect(heal);
                                            p.addPotionEffect(healthBoost);
                                            p.addPotionEffect(dig);
                                            p.addPotionEffect(resistance);
                                        }
                                    }, 60L);
                                    break;

                            }
                        }
                    }

                    // A new stack is built on each call, so each of the ten slots gets its own
                    // ItemStack object.
                    private ItemStack createWheat() {
                        return new ItemStack(Material.WHEAT, 64);
                    }

                }, 200L, 1700L);

            }
        }

        // Both lines go to every online player, whether or not a task was scheduled above.
        Bukkit.broadcastMessage(ChatColor.GREEN + "starting..."); Bukkit.broadcastMessage(ChatColor.GREEN + "Randomizer by SampleMaker");
        return true;
    }
}
