// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
    private Server server;

    private PluginDescriptionFile description;

    /** Called by the server once, before onEnable. */
    public void init(Server server, PluginDescriptionFile description)
    {
        this.server = server;
        this.description = description;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public Server getServer()
    {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /** This plug-in's command of that name, or null. */
    public PluginCommand getCommand(String name)
    {
        // Unlike Bukkit, the name isn't lower-cased and no "plugin:name" fallback is tried.
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }
}
