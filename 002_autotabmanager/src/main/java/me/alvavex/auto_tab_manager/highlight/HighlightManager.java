/*
 * Tells one player when the plugin's version differs from the version an update checker reports
 * online, then relays that version's update note. The constructor assigns the player before
 * calling checkVersion, so the callback always has someone to message; the three failure callbacks
 * do nothing.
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
  private UpdateChecker updateChecker;
  private Player operator;

  public HighlightManager(Player operator)
  {
    this.operator = operator;
    updateChecker = new UpdateChecker(this, "AutoTabManager");

    updateChecker.checkVersion();
  }
  @Override
  public void onVersionFound(String onlineVersion)
  {
    // Any mismatch counts, not only a newer online version, because plain string equality is the
    // only test.
    if (!AutoTabManager.PLUGIN_INSTANCE.getDescription().getVersion().equals(onlineVersion))
    {
      operator.sendMessage(AutoTabManager.CHAT_PREFIX +
              ChatColor.GREEN + ChatColor.BOLD + "New update available : " +
              ChatColor.GOLD + ChatColor.BOLD + onlineVersion +
              ChatColor.GREEN + ChatColor.BOLD + " !");
      List<String> updateNote = updateChecker.readUpdateNote(onlineVersion);
      // An empty note skips the greeting, but the update notice above has already been sent.
      if (updateNote.size() != 0)
      {
        operator.sendMessage("" + ChatColor.WHITE +
                ChatColor.BOLD + "[" +
                ChatColor.DARK_RED + ChatColor.BOLD + "AlvaVex" +
                ChatColor.WHITE + ChatColor.BOLD + "]" +
                ChatColor.GOLD + " Hey operator " + operator.getName() + " !" +
                " Here is the content of my new update :");
        // Each note line gets a section sign in front, so its first character acts as a chat
        // formatting code.
        for (String line : updateNote)
          operator.sendMessage("§" + line);
      }
    }
  }
  @Override
  public void onVersionNotFound(){}
  @Override
  public void onUpdateServerConnectionFailure(){}
  @Override
  public void onGoogleConnectionFailure(){}
}
