// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.event;

public interface Listener
{
}
