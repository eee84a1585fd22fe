// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.event.player;

import java.util.Collection;

import org.bukkit.entity.Player;

/** Fired with the command names a player is about to be sent; listeners may remove names. */
public class PlayerCommandSendEvent
{
    private final Player player;

    private final Collection<String> commands;

    public PlayerCommandSendEvent(Player player, Collection<String> commands)
    {
        this.player = player;
        this.commands = commands;
    }

    public Player getPlayer()
    {
        return player;
    }

    public Collection<String> getCommands()
    {
        return commands;
    }
}
