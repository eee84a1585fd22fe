// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit;

public enum ChatColor
{
    /**
     * Six constants only; Bukkit's ChatColor defines every colour and format code.
     */
    DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
