/*
 * Shared constants: help lines for the subcommands, and the three-space indent that marks a
 * permission line in the saved file.
 */
package me.alvavex.auto_tab_manager.utils;

public class Utils
{
  public static final String[] HELP_DESCRIPTIONS = {
          "command : Adds/removes a command permission.",
          "plugin : Adds/removes a plugin permission.",
          "list : Lists all permissions by command.",
          "load : Loads modifications from file.",
          "save : Saves modifications into file.",
          "help : Displays this message."
  };

  public static final String INDENTATION = "   ";
}
