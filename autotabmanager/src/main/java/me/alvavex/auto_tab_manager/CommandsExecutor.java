/*
 * Handles the autotab admin command. After a permission check it switches on the first argument to
 * add or remove a required permission for a command, list the map, save it to disk, reload it from
 * disk, or print help. All state lives in the ICommandManager passed in, so this class only parses
 * arguments and reports results in chat.
 */
package me.alvavex.auto_tab_manager;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import me.alvavex.auto_tab_manager.load.TabPermsReader;
import me.alvavex.auto_tab_manager.save.TabPermsWriter;
import me.alvavex.auto_tab_manager.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class CommandsExecutor implements CommandExecutor
{
    /**
     * Holds the command-to-permissions map; AutoTabManager passes the same EventsListener that
     * filters tab lists, so changes here affect the next list a player receives.
     */
    private ICommandManager manager;

    private final String indentation = "   ";

    public CommandsExecutor(ICommandManager manager)
    {
        this.manager = manager;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args)
    {
        switch (command.getName())
        {
            case "autotab":
            {
                // A denied sender has already been told why, so true is returned to stop Bukkit
                // from also printing the usage text.
                if (!checkPermission(sender)) return true;

                // Returning false makes Bukkit print the command's usage message, as it does for
                // every malformed call below.
                if (args.length < 1) return false;

                switch (args[0])
                {
                    case "add":
                    {
                        // args[1] is the command name and args[2] the permission, so "add home
                        // my.perm" makes home require my.perm; further arguments are ignored.
                        if (args.length < 3) return false;

                        if (manager.onPermissionAdded(args[1], args[2]))
                            sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + "Permission successfully added !");
                        else
                            sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.RED + "Permission already set for command...");

                        return true;
                    }
                    case "remove":
                    {
                        if (args.length < 3) return false;

                        // The result code is 0 when the command has no entry, 1 when its entry
                        // lacks that permission and 2 when the permission was removed.
                        switch (manager.onPermissionRemoved(args[1], args[2]))
                        {
                            case 0:
                                sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.RED + "No permission has ever been added to this command !");
                                break;
                            case 1:
                                sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.RED + "Permission was never added to this command !");
                                break;
                            case 2:
                                sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + "Permission successfully removed !");
                                break;
                        }
                        return true;
                    }
                    case "list":
                    {
                        Map<String, List<String>> commandPerms = manager.getCommandPerms();

                        sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GOLD + "" + ChatColor.BOLD + "Permission list by command :");

                        // Commands appear in the map's iteration order, while each command's
                        // permissions keep the order they were added in.
                        for (String commandName : commandPerms.keySet())
                        {
                            List<String> permissions = commandPerms.get(commandName);

                            sender.sendMessage(ChatColor.WHITE + commandName + " :");

                            for (String permission : permissions)
                                sender.sendMessage(indentation + ChatColor.GREEN + permission);
                        }

                        return true;
                    }
                    case "save":
                    {
                        sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + "Permissions successfully saved !");

                        new TabPermsWriter(manager.getCommandPerms());

                        return true;
                    }
                    case "load":
                    {
                        // The map is emptied first so entries absent from the file disappear; if
                        // the file does not exist, the map stays empty.
                        manager.clearAll();

                        new TabPermsReader(manager);

                        sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + "File successfully loaded !");

                        return true;
                    }
                    case "help":
                    {
                        sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GOLD + "" + ChatColor.BOLD + "Parameter list :");

                        for (String paramDescription : Utils.HELP_DESCRIPTIONS)
                            sender.sendMessage(ChatColor.WHITE + paramDescription);

                        return true;
                    }
                    default: return false;
                }
            }
        }
        return false;
    }

    private boolean checkPermission(CommandSender sender)
    {
        // Any one of the autotab.admin node, operator status, the console or a command block is
        // enough to pass.
        if (!sender.hasPermission(AutoTabManager.PERMISSION) && !sender.isOp() && !(sender instanceof ConsoleCommandSender) && !(sender instanceof BlockCommandSender))
        {
            sender.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.RED + "You do not have permission to perform this command !");
            return false;
        }

        return true;
    }
}
