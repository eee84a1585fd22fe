package me.alvavex.auto_tab_manager.load;

import static me.alvavex.auto_tab_manager.utils.Utils.INDENTATION;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.alvavex.auto_tab_manager.AutoTabManager;
import me.alvavex.auto_tab_manager.ICommandManager;

public class TabPermsReader
{
    public TabPermsReader(ICommandManager manager)
    {
        File file = new File(AutoTabManager.SAVE_PATH + AutoTabManager.SAVE_FILE_NAME + ".yml");
        if (!file.exists()) return;

        try (BufferedReader reader = new BufferedReader(new FileReader(file)))
        {
            String line = "";
            // Indented lines that appear before any header are filed under this key.
            String command = "no_command_defined";

            while ((line = reader.readLine()) != null)
            {
                // A line indented by three spaces is a permission of the latest header. Any other
                // line that contains ':' is a header, named by its text before the last ':', so
                // namespaced commands keep their name. Blank and other lines are skipped.
                if (line.startsWith(INDENTATION))
                    manager.onPermissionAdded(command, line.substring(INDENTATION.length()));
                else if (line.contains(":"))
                    command = line.substring(0, line.lastIndexOf(":"));
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
