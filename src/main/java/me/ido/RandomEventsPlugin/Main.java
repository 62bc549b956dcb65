/*
 * Enables the plugin by creating one RandomEventCommand and handing it to the reset, check and win
 * handlers, so all four work on its single enabled flag.
 */
package me.ido.RandomEventsPlugin;

import me.ido.RandomEventsPlugin.commands.CheckCommand;
import me.ido.RandomEventsPlugin.commands.RandomEventCommand;
import me.ido.RandomEventsPlugin.commands.ResetCommand;
import me.ido.RandomEventsPlugin.listeners.WinListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onEnable() {
        RandomEventCommand handler = new RandomEventCommand(this);
        new ResetCommand(this, handler);
        new WinListener(this, handler);
        new CheckCommand(this, handler);
    }
}
