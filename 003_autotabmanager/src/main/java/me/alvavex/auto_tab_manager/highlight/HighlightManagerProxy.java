/*
 * Loads the update checker and its listener interface by name from the highlight library's class
 * loader. It wraps a HighlightManager in a proxy implementing that listener and builds the checker
 * with the proxy and the plugin name. It then passes the checker to setChecker, which starts the
 * check.
 */
package me.alvavex.auto_tab_manager.highlight;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URLClassLoader;

import me.alvavex.auto_tab_manager.AutoTabManager;

import org.bukkit.entity.Player;

public class HighlightManagerProxy {

	private final String pluginName = "AutoTabManager";

	public HighlightManagerProxy(Player operator) {
		URLClassLoader highlightLibraryLoader = AutoTabManager.highlightLibraryLoader;
		try {
			// Passing false loads the class without running its static initializers yet.
			Class<?> updateCheckerClass = Class.forName("me.alvavex.highlight_library.update.UpdateChecker", false,
					highlightLibraryLoader);
			Class<?> updateCheckerListenerClass = Class
					.forName("me.alvavex.highlight_library.update.UpdateCheckerListener", false,
							highlightLibraryLoader);
			HighlightManager highlightManager = new HighlightManager(operator);
			// The proxy is defined in the library's loader so the listener interface resolves to
			// the same class the checker's constructor expects.
			Object instance = Proxy.newProxyInstance(highlightLibraryLoader,
					new Class<?>[] { updateCheckerListenerClass }, highlightManager);
			Constructor<?> constructor = updateCheckerClass.getConstructor(updateCheckerListenerClass, String.class);
			Object updateChecker = constructor.newInstance(instance, pluginName);

			highlightManager.setChecker(updateChecker);
		} catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException
				| IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			e.printStackTrace();
		}
	}

}
