/*
 * Checks the plugin's release when built for an operator player and, through the checker's
 * callbacks, tells that player of a differing version and prints its update notes.
 */
package me.alvavex.auto_tab_manager.highlight;

import java.util.List;

import me.alvavex.auto_tab_manager.AutoTabManager;
import me.alvavex.highlight_library.update.UpdateChecker;
import me.alvavex.highlight_library.update.UpdateCheckerListener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HighlightManager implements UpdateCheckerListener
{
	private UpdateChecker	updateChecker;
	private Player			operator;

	
	public HighlightManager(Player operator)
	{
		this.operator = operator;
		// The field is set before checkVersion runs because onVersionFound reads it to fetch
		// notes.
		updateChecker = new UpdateChecker(this, "AutoTabManager");
		
		updateChecker.checkVersion();
	}
	
	@Override
	public void onVersionFound(String version)
	{
    	// Plain string inequality, so an older remote version or "1.2" versus "1.2.0" also counts
    	// as an update.
    	if(!AutoTabManager.PLUGIN_INSTANCE.getDescription().getVersion().equals(version)) {
            operator.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + ChatColor.BOLD + "New update available : " + ChatColor.GOLD + ChatColor.BOLD + version + ChatColor.GREEN + ChatColor.BOLD + " !");
            
            List<String> updateNote = updateChecker.readUpdateNote(version);
            // The greeting header is sent only when there are notes to follow.
            if(updateNote.size() != 0) {
            	operator.sendMessage("" + ChatColor.WHITE + ChatColor.BOLD + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "DevTeam" + ChatColor.WHITE + ChatColor.BOLD + "]" + ChatColor.GOLD + " Hey operator " + operator.getName() + " ! Here is the content of my new update :");
            	for(String line : updateNote) {
            		// The section sign turns each note line's first character into a chat
            		// formatting code.
            		operator.sendMessage("\u00a7" + line);
            	}
            }
    	}
	}

	/**
	 * This callback and the two below it do nothing, so the operator gets no message in those
	 * cases.
	 */
	@Override
	public void onVersionNotFound()
	{
	}

	@Override
	public void onUpdateServerConnectionFailure()
	{
	}

	@Override
	public void onGoogleConnectionFailure()
	{
	}
}
