/*
 * Holds shared string constants: one help line per subcommand in the form "name : description",
 * and a three-space indentation string.
 */
package me.alvavex.auto_tab_manager.utils;

public class Utils {

    public static final String[] HELP_DESCRIPTIONS = new String[]
    {
            "add : Adds a permission to a command.",
            "remove : Removes a permission from a command.",
            "list : Lists all permissions by command.",
            "load : Loads modifications from file.",
            "save : Saves modifications into file.",
            "help : Displays this message."
    };

    public static final String INDENTATION = "   ";

}
