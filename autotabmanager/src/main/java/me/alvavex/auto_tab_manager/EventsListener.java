/*
 * Keeps a map from each command name to the extra permissions it requires, and uses that map to
 * trim each player's tab-completion command list. Admin commands change the map through the
 * ICommandManager methods, and the file reader and writer load and save the same map.
 */
package me.alvavex.auto_tab_manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.alvavex.auto_tab_manager.highlight.HighlightManager;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventsListener implements Listener, ICommandManager
{
    /**
     * Keys are command names as the admin typed them. A list is dropped when its last permission
     * is removed, so lists stored through these methods are never empty.
     */
    private Map<String, List<String>> commandPerms;

    public EventsListener()
    {
        commandPerms = new HashMap<>();
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e)
    {
        // Operators are told when a newer version is out.
        if (e.getPlayer().isOp()) new HighlightManager(e.getPlayer());
    }

    @EventHandler
    public void onPlayerTab(PlayerCommandSendEvent e)
    {
        Player player = e.getPlayer();
        List<String> blockedCommands = new ArrayList<>();
        Server server = AutoTabManager.PLUGIN_INSTANCE.getServer();

        // Only plugin commands are checked, so names without a PluginCommand stay visible. A
        // command is hidden when the player fails its own permission or lacks any one of the
        // listed permissions: with home mapped to [a, b], a player holding only a loses home.
        for (String commandName : e.getCommands())
        {
            PluginCommand command = server.getPluginCommand(commandName);

            if (command == null) continue;

            boolean remove = false;

            if (!command.testPermission(player))
                remove = true;
            else if (commandPerms.containsKey(commandName))
            {
                List<String> permissions = commandPerms.get(commandName);

                for (String permission : permissions)
                    if (!player.hasPermission(permission))
                    {
                        remove = true;
                        break;
                    }
            }

            if (remove) blockedCommands.add(commandName);
        }

        // Names are collected first and removed after the loop, because removing from the
        // collection while iterating it would throw ConcurrentModificationException.
        e.getCommands().removeAll(blockedCommands);
    }

    @Override
    public boolean onPermissionAdded(String command, String permission)
    {
        if (commandPerms.containsKey(command))
        {
            List<String> permissions = commandPerms.get(command);
            // Duplicates are rejected so each permission appears once, and false lets the caller
            // report that it was already set.
            if (permissions.contains(permission)) return false;

            permissions.add(permission);
            commandPerms.replace(command, permissions);
        }
        else
        {
            List<String> permissions = new ArrayList<>();
            permissions.add(permission);

            commandPerms.put(command, permissions);
        }

        return true;
    }

    @Override
    public int onPermissionRemoved(String command, String permission)
    {
        if (!commandPerms.containsKey(command))
            return 0;

        List<String> permissions = commandPerms.get(command);
        if (!permissions.contains(permission))
            return 1;

        permissions.remove(permission);

        if (permissions.isEmpty())
            commandPerms.remove(command);
        else
            commandPerms.replace(command, permissions);

        return 2;
    }

    @Override
    public Map<String, List<String>> getCommandPerms()
    {
        return commandPerms;
    }

    @Override
    public void clearAll()
    {
        commandPerms.clear();
    }
}
