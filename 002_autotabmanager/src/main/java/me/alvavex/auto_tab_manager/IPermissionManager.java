package me.alvavex.auto_tab_manager;

import java.util.List;
import java.util.Map;

/**
 * Each permission the file reader loads is passed to onPermissionAdded with justLoading set to
 * true, and its boolean result is ignored there. Keys of getCommandPerms are written as "command:"
 * headers, and empty lists are left out of the file.
 */
public interface IPermissionManager
{
  /**
   * Triggered when a permission  has been added.
   * Must return true to validate it, false otherwise.
   *
   * @param command command
   * @param permission permission
   * @param justLoading whether the permission is just loaded from file,
   *                    not added by user.
   *
   * @return true to validate the permission, false otherwise
   */
  public boolean onPermissionAdded(String command, String permission,
                                   boolean justLoading);

  /**
   * Triggered when a permission  has been removed.
   * Must return all occurences of the permission
   * that it has removed to update its internal data.
   *
   * @param command command
   * @param permission permission
   * @param justLoading whether the permission is just loaded from file,
   *                    not added by user.
   *
   * @return number of occurrences of the permission
   * relatively to the command
   */
  public int onPermissionRemoved(String command, String permission,
                                 boolean justLoading);

  /**
   * Returns a map that maps each command
   * to its permission list.
   *
   * @return a map that maps each command
   * to its permission list.
   */
  public Map<String, List<String>> getCommandPerms();

  /**
   * Completely deletes all permission
   * the manager knows about.
   */
  public void clearAll();
}
