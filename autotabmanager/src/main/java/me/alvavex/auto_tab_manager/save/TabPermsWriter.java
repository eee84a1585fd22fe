/*
 * Writes the map to the YAML file, replacing its contents. Each command becomes a "name:" line
 * followed by one INDENTATION-prefixed line per permission, the layout that TabPermsReader parses
 * back.
 */
package me.alvavex.auto_tab_manager.save;

import static me.alvavex.auto_tab_manager.utils.Utils.INDENTATION;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import me.alvavex.auto_tab_manager.AutoTabManager;

public class TabPermsWriter
{
    public TabPermsWriter(Map<String, List<String>> commandPerms)
    {
        File path = new File(AutoTabManager.SAVE_PATH);

        path.mkdirs();

        File file = new File(AutoTabManager.SAVE_PATH + AutoTabManager.SAVE_FILE_NAME + ".yml");

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file)))
        {
            boolean firstLine = true;

            // A newline goes before every entry but the first, so the file has no trailing
            // newline. For example, home with [a] and spawn with [b] become "home:", an indented
            // "a", "spawn:" and an indented "b". An empty list writes no header and may leave a
            // blank line, which the reader skips.
            for (String command : commandPerms.keySet())
            {
                List<String> permissions = commandPerms.get(command);

                if (firstLine)
                    firstLine = false;
                else
                    writer.newLine();

                if (!permissions.isEmpty()) writer.write(command + ":");

                for (String permission : permissions)
                {
                    writer.newLine();
                    writer.write(INDENTATION + permission);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
