// Stand-in for the server API (org.bukkit), which no reachable registry serves: only what AutoTabManager calls.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;

/** The contents of a plug-in's plugin.yml. */
public class PluginDescriptionFile
{
    private final Map<String, Object> yaml;

    /**
     * Bukkit rejects a plugin.yml that lacks name, version or main; here those getters then give
     * "null".
     */
    public PluginDescriptionFile(Map<String, Object> yaml)
    {
        this.yaml = yaml;
    }

    public String getName()
    {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(yaml.get("main"));
    }

    /** Each command name with its settings (usage, permission), as plugin.yml gives them. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands()
    {
        Object commands = yaml.get("commands");
        return commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>) commands;
    }
}
