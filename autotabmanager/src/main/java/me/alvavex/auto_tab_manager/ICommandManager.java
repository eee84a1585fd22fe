/*
 * Operations on the command-to-permissions map shared by the command executor, the file reader and
 * the tab listener.
 */
package me.alvavex.auto_tab_manager;

import java.util.List;
import java.util.Map;

public interface ICommandManager
{
    void clearAll();

    boolean onPermissionAdded(String command, String permission);

    int onPermissionRemoved(String command, String permission);

    Map<String, List<String>> getCommandPerms();
}
