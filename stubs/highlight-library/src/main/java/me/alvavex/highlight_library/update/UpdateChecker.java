// Stand-in for the maker's highlight library (me.alvavex.highlight_library.update), which can't be had.
// The update server it asks is a plain stand-in too: the base URL in the system property
// "highlight.update.server" (a file: URL to a folder will do), under which PLUGIN/version holds a
// plug-in's newest version and PLUGIN/VERSION.txt the note of that version, one line a line.
package me.alvavex.highlight_library.update;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class UpdateChecker
{
    public static final String SERVER_PROPERTY = "highlight.update.server";

    private final UpdateCheckerListener listener;

    private final String pluginName;

    public UpdateChecker(UpdateCheckerListener listener, String pluginName)
    {
        this.listener = listener;
        this.pluginName = pluginName;
    }

    /** Asks the update server for the plug-in's newest version and tells the listener before returning. */
    public void checkVersion()
    {
        List<String> lines;
        try
        {
            lines = read("version");
        }
        catch (FileNotFoundException e)
        {
            listener.onVersionNotFound();
            return;
        }
        catch (IOException e)
        {
            listener.onUpdateServerConnectionFailure();
            return;
        }

        if (lines.isEmpty() || lines.get(0).trim().isEmpty())
            listener.onVersionNotFound();
        else
            listener.onVersionFound(lines.get(0).trim());
    }

    /** The note of that version, one line an element; empty when there is none. */
    public List<String> readUpdateNote(String version)
    {
        try
        {
            return read(version + ".txt");
        }
        catch (IOException e)
        {
            return new ArrayList<>();
        }
    }

    private List<String> read(String file) throws IOException
    {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) throw new IOException("No update server set in " + SERVER_PROPERTY);

        URL url = new URL(new URL(server.endsWith("/") ? server : server + "/"), pluginName + "/" + file);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)))
        {
            return reader.lines().collect(Collectors.toList());
        }
    }
}
