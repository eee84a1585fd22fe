// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.command;

/**
 * Name only; Bukkit's Command also has an abstract execute and alias, usage and permission
 * accessors.
 */
public abstract class Command
{
    private final String name;

    protected Command(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
