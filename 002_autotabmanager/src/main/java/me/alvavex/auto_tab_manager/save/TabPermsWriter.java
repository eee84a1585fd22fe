/*
 * Overwrites tab_permissions.yml from a command-to-permissions map, creating the folder first.
 * Each command becomes a "command:" header followed by one indented line per permission, the
 * layout the reader parses back.
 */
package me.alvavex.auto_tab_manager.save;

import static me.alvavex.auto_tab_manager.utils.Utils.INDENTATION;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TabPermsWriter
{
  public TabPermsWriter(Map<String, List<String>> commandPerms)
  {
    File path = new File("./plugins/AutoTabManager/");
    path.mkdirs();
    File file = new File("./plugins/AutoTabManager/tab_permissions.yml");

    try (BufferedWriter writer = new BufferedWriter(new FileWriter(file)))
    {
      boolean firstLine = true;

      for (String command : commandPerms.keySet())
      {
        List<String> permissions = commandPerms.get(command);
        // The separator newline comes before each later command, even one skipped as empty, so
        // blank lines can appear.
        if (firstLine)
          firstLine = false;
        else
          writer.newLine();

        if (permissions.isEmpty())
          continue;

        writer.write(command + ":");

        for (String permission : permissions)
        {
          writer.newLine();
          writer.write(INDENTATION + permission);
        }
      }
    }
    catch (IOException exception) {exception.printStackTrace();}
  }
}
