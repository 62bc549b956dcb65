/*
 * Answers /checkifon by reporting the enabled flag of the RandomEventCommand it is given; the flag
 * is only read here and never changed.
 */
package me.ido.RandomEventsPlugin.commands;

import me.ido.RandomEventsPlugin.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCommand implements CommandExecutor {
    private Main plugin;
    private RandomEventCommand _handler;

    public CheckCommand(Main plugin, RandomEventCommand handler)
    {
        this.plugin = plugin;
        _handler = handler;
        // getCommand returns null for a command that the plugin does not declare, so checkifon
        // must be declared for this line to work.
        plugin.getCommand("checkifon").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player player = sender instanceof Player ? (Player)sender : null;
        if (player != null) {
            if (_handler.getEnabled()) {
                player.sendMessage(ChatColor.GREEN + "Plugin is on");
            } else {
                player.sendMessage(ChatColor.RED + "Plugin is off");
            }
        }
        else
        {
            // A sender that is not a player, such as the console, gets no status; instead this
            // line goes to every online player.
            Bukkit.broadcastMessage(ChatColor.RED + "command working but player is null");
        }
        // Returning true means Bukkit never shows the command's usage text, whatever the
        // arguments.
        return true;
    }
}
