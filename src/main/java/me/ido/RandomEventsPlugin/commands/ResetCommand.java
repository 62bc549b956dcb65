/*
 * Stops the random events on /reset by clearing the shared flag after two broadcasts to every
 * online player; a later /start sets the flag again.
 */
package me.ido.RandomEventsPlugin.commands;

import me.ido.RandomEventsPlugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /reset by clearing the shared flag. The scheduled task stays registered until the
 * next /start.
 */
public class ResetCommand implements CommandExecutor {
    private Main plugin;
    private RandomEventCommand _handler;

    public ResetCommand(Main plugin, RandomEventCommand handler)
    {
        this.plugin = plugin;
        _handler = handler;
        plugin.getCommand("reset").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Bukkit.broadcastMessage(ChatColor.RED + "Plugin has been reset"); Bukkit.broadcastMessage(ChatColor.RED + "To start again type /start");
        // Any sender may run this, and nothing checks whether the events were running, so
        // repeating it only repeats the messages.
        _handler.setEnabled(false);
        return true;
    }
}
