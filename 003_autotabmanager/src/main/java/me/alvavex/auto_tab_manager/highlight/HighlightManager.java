/*
 * Receives the update checker's listener callbacks through a dynamic proxy and tells the given
 * operator when the reported version differs from the installed plugin version. The checker is
 * reached only by reflection, and the update note lines are fetched from it the same way.
 */
package me.alvavex.auto_tab_manager.highlight;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import me.alvavex.auto_tab_manager.AutoTabManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HighlightManager implements InvocationHandler {

	private Player operator;
	private Object updateChecker;

	public HighlightManager(Player operator) {
		this.operator = operator;
	}

	public void setChecker(Object updateChecker) {
		// The field is set before checkVersion is invoked because onVersionFound reads it to fetch
		// the update note, which may happen during that call.
		this.updateChecker = updateChecker;
		try {
			updateChecker.getClass().getMethod("checkVersion").invoke(updateChecker);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException
				| SecurityException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "unchecked", "unused" })
	private void onVersionFound(String version) {
		// Any difference triggers the notice, not only a newer version: installed "1.2" with
		// reported "1.3" sends it, while reported "1.2" sends nothing.
		if (!AutoTabManager.PLUGIN_INSTANCE.getDescription().getVersion().equals(version)) {
			operator.sendMessage(AutoTabManager.CHAT_PREFIX + ChatColor.GREEN + ChatColor.BOLD
					+ "New update available : " + ChatColor.GOLD + ChatColor.BOLD + version + ChatColor.GREEN
					+ ChatColor.BOLD + " !");
			try {
				List<String> updateNote = (List<String>) updateChecker.getClass()
						.getMethod("readUpdateNote", String.class).invoke(updateChecker, version);
				// With an empty note only the "New update available" line is sent, without the
				// greeting header.
				if (updateNote.size() != 0) {
					operator.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "[" + ChatColor.DARK_RED
							+ ChatColor.BOLD + "PluginDev" + ChatColor.WHITE + ChatColor.BOLD + "]" + ChatColor.GOLD
							+ " Hey operator " + operator.getName() + " ! Here is the content of my new update :");

					// Each line is prefixed with the section sign, so the first character of each
					// note line acts as a chat color code.
					for (String s : updateNote)
						operator.sendMessage("§" + s);
				}
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unused")
	private void onVersionNotFound() {
	}

	@SuppressWarnings("unused")
	private void onGoogleConnectionFailure() {
	}

	@SuppressWarnings("unused")
	private void onUpdateServerConnectionFailure() {
	}

	// Dispatches the update checker's listener callbacks received through the proxy
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Calls whose method name matches none of these cases fall through and also return null.
		switch (method.getName()) {
		case "onVersionFound":
			onVersionFound((String) args[0]);
			break;
		case "onVersionNotFound":
			onVersionNotFound();
			break;
		case "onGoogleConnectionFailure":
			onGoogleConnectionFailure();
			break;
		case "onUpdateServerConnectionFailure":
			onUpdateServerConnectionFailure();
			break;
		}
		return null;
	}
}
