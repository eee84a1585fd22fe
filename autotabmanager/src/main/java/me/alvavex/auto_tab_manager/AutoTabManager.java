/*
 * Plugin entry point that shares one listener's command permission map with the tab filter and the
 * admin command. On enable it loads saved permissions from the YAML file into that listener,
 * registers it for events and routes the autotab command through it. On disable it writes the map
 * back to the file.
 */
package me.alvavex.auto_tab_manager;

import java.net.URLClassLoader;

import me.alvavex.auto_tab_manager.load.TabPermsReader;
import me.alvavex.auto_tab_manager.save.TabPermsWriter;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoTabManager extends JavaPlugin
{
    public final static String SAVE_PATH = "./plugins/AutoTabManager/";

    public final static String SAVE_FILE_NAME = "tab_permissions";

    public final static String PERMISSION = "autotab.admin";

    public final static String CHAT_PREFIX = ChatColor.DARK_RED + "" + ChatColor.BOLD + "[AutoTabManager] ";

    public static JavaPlugin PLUGIN_INSTANCE;

    public static URLClassLoader highlightLibraryLoader;

    private EventsListener listener;

    @Override
    public void onEnable()
    {
        PLUGIN_INSTANCE = this;

        listener = new EventsListener();

        // Loading happens before the listener is registered, so the first tab list a player
        // receives already reflects the saved permissions.
        new TabPermsReader(listener);

        getServer().getPluginManager().registerEvents(listener, this);

        getCommand("autotab").setExecutor(new CommandsExecutor(listener));
    }

    @Override
    public void onDisable()
    {
        new TabPermsWriter(listener.getCommandPerms());
    }
}
