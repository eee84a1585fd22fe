// Stand-in for the server API's Server and for the host server that loads plug-ins, which can't be
// had here: a plain console server, not a rebuilt one. It loads the plug-ins in ./plugins, runs
// their commands and fires the events that AutoTabManager handles.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    /** Commands of the server itself, which no plug-in registers. */
    private static final List<String> BUILT_IN_COMMANDS = Arrays.asList("help", "list", "me");

    private final PrintStream out;

    private final PluginManager pluginManager = new PluginManager();

    /**
     * Keyed by plugin.yml name only; Bukkit also registers aliases and a label prefixed with the
     * plug-in name.
     */
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    private final List<JavaPlugin> plugins = new ArrayList<>();

    private final Map<String, Player> players = new HashMap<>();

    private final CommandSender console = new Console();

    public Server(PrintStream out)
    {
        this.out = out;
    }

    /** Loads ./plugins, then runs console lines until "stop" or the end of input. */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server(System.out);

        File[] found = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        File[] jars = found == null ? new File[0] : found;
        List<URL> urls = new ArrayList<>();
        for (File jar : jars)
            urls.add(jar.toURI().toURL());
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), Server.class.getClassLoader());

        // A jar without plugin.yml is only a library on the shared loader.
        for (File jar : jars)
            try (JarFile file = new JarFile(jar))
            {
                ZipEntry description = file.getEntry("plugin.yml");
                if (description != null) server.enable(loader, file.getInputStream(description));
            }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop"))
            server.handle(line);
        server.stop();
    }

    /** Creates the plug-in that a plugin.yml names, registers its commands and enables it. */
    public void enable(ClassLoader loader, InputStream pluginYml) throws ReflectiveOperationException
    {
        PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(pluginYml));
        // Every plug-in comes from the one loader passed in, whereas Bukkit gives each plug-in jar
        // its own PluginClassLoader.
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();

        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet())
            commands.put(command.getKey(), new PluginCommand(command.getKey(), command.getValue(), plugin));

        plugin.init(this, description);
        plugins.add(plugin);
        plugin.onEnable();
        out.println("Enabled " + description.getName() + " " + description.getVersion());
    }

    /** Disables every plug-in. */
    public void stop()
    {
        // Plug-ins are disabled in enable order; Bukkit's disablePlugins goes in reverse.
        for (JavaPlugin plugin : plugins)
            plugin.onDisable();
    }

    /** Runs one console line: "join NAME [op] [PERMISSION...]", "as NAME COMMAND [ARGS...]" or a command. */
    public void handle(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return;

        if (words[0].equals("join") && words.length > 1)
            join(words[1], Arrays.asList(words).subList(2, words.length));
        else if (words[0].equals("as") && words.length > 2)
        {
            Player player = players.get(words[1]);
            if (player == null) out.println("No player " + words[1]);
            else dispatch(player, Arrays.copyOfRange(words, 2, words.length));
        }
        else dispatch(console, words);
    }

    private void join(String name, List<String> flags)
    {
        boolean op = !flags.isEmpty() && flags.get(0).equals("op");
        Player player = new OnlinePlayer(name, op, new HashSet<>(flags.subList(op ? 1 : 0, flags.size())));
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));

        List<String> tabList = new ArrayList<>(BUILT_IN_COMMANDS);
        tabList.addAll(commands.keySet());
        pluginManager.callEvent(new PlayerCommandSendEvent(player, tabList));
        out.println("[" + name + "] tab list: " + String.join(" ", tabList));
    }

    private void dispatch(CommandSender sender, String[] words)
    {
        PluginCommand command = commands.get(words[0]);
        if (command == null)
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    /** A plug-in's command of that name, or null, as for the built-in commands. */
    public PluginCommand getPluginCommand(String name)
    {
        return commands.get(name);
    }

    private class Sender implements CommandSender
    {
        private final String name;

        private final boolean op;

        private final Set<String> permissions;

        Sender(String name, boolean op, Set<String> permissions)
        {
            this.name = name;
            this.op = op;
            this.permissions = permissions;
        }

        @Override
        public void sendMessage(String message)
        {
            out.println(this instanceof Player ? "[" + name + "] " + message : message);
        }

        @Override
        public boolean hasPermission(String permission)
        {
            return op || permissions.contains(permission);
        }

        @Override
        public boolean isOp()
        {
            return op;
        }

        @Override
        public String getName()
        {
            return name;
        }
    }

    private class Console extends Sender implements ConsoleCommandSender
    {
        Console()
        {
            super("CONSOLE", true, Collections.<String>emptySet());
        }
    }

    private class OnlinePlayer extends Sender implements Player
    {
        OnlinePlayer(String name, boolean op, Set<String> permissions)
        {
            super(name, op, permissions);
        }
    }
}
