// Stand-in for the Bukkit API (see README).
package org.bukkit.command;

public abstract class Command {
    protected String usageMessage = "/<command>";

    public String getUsage() {
        return usageMessage;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
