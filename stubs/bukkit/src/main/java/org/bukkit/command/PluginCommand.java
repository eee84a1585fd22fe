// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.command;

import java.util.Map;

import org.bukkit.plugin.Plugin;

/** A command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command
{
    private final Map<String, Object> settings;

    private final Plugin plugin;

    /**
     * Null until setExecutor is called, unlike Bukkit, where it starts as the owning plug-in.
     */
    private CommandExecutor executor;

    public PluginCommand(String name, Map<String, Object> settings, Plugin plugin)
    {
        super(name);
        this.settings = settings;
        this.plugin = plugin;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    /** True when the command has no permission or the sender holds it; else tells the sender no. */
    public boolean testPermission(CommandSender sender)
    {
        Object permission = settings.get("permission");
        if (permission == null || sender.hasPermission(permission.toString())) return true;

        sender.sendMessage("I'm sorry, but you do not have permission to perform this command.");
        return false;
    }

    /** Runs the executor; when it returns false, sends the sender the usage with the label in it. */
    public void execute(CommandSender sender, String label, String[] args)
    {
        // Bukkit checks testPermission before running the executor; this stub doesn't.
        if (!executor.onCommand(sender, this, label, args))
            sender.sendMessage(String.valueOf(settings.getOrDefault("usage", "/<command>")).replace("<command>", label));
    }
}
