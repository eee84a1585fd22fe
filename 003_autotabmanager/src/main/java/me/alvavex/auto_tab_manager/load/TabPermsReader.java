package me.alvavex.auto_tab_manager.load;

import static me.alvavex.auto_tab_manager.utils.Utils.INDENTATION;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.alvavex.auto_tab_manager.IPermissionManager;

public class TabPermsReader {

	public TabPermsReader(IPermissionManager manager) {
		File file = new File("./plugins/AutoTabManager/tab_permissions.yml");

		// Without the file, no permissions are registered.
		if (!file.exists())
			return;

		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = "";
			String command = "no_command_defined";

			while ((line = reader.readLine()) != null) {
				// Lines indented by three spaces belong to the last header. Any that appear before
				// a header go to "no_command_defined".
				if (line.startsWith(INDENTATION))
					manager.onPermissionAdded(command, line.substring(INDENTATION.length()), true);

				else {
					int colonIndex = line.lastIndexOf(":");
					// The header name is the text before the last colon, so namespaced commands keep
					// their name. Other unindented lines are ignored.
					if (colonIndex >= 0)
						command = line.substring(0, colonIndex);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
