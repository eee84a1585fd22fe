package me.alvavex.auto_tab_manager.load;

import static me.alvavex.auto_tab_manager.utils.Utils.INDENTATION;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.alvavex.auto_tab_manager.IPermissionManager;

public class TabPermsReader
{
  public TabPermsReader(IPermissionManager permissionManager)
  {
    File file = new File("./plugins/AutoTabManager/tab_permissions.yml");
    // A missing file loads nothing.
    if (!file.exists())
      return;

    try (BufferedReader reader =
              new BufferedReader(new FileReader(file)))
    {
      String line = "";
      // Indented lines before any header are filed under this placeholder command.
      String command = "no_command_defined";
      while ((line = reader.readLine()) != null)
      {
        // A permission line is INDENTATION plus the permission; a header's command is its text
        // before the last colon, so namespaced commands keep their name.
        if (line.startsWith(INDENTATION))
        {
          permissionManager.onPermissionAdded(command,
                  line.substring(INDENTATION.length()), true);
        }
        // lines without a command header (e.g. blank lines) are skipped
        else if (line.indexOf(":") >= 0)
          command = line.substring(0, line.lastIndexOf(":"));
      }
    }
    catch (IOException e) {e.printStackTrace();}
  }
}
