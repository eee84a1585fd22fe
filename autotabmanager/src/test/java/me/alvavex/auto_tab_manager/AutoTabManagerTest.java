/*
 * Exercises the AutoTabManager plug-in end to end: each test deletes the save file, starts a fresh
 * Server that enables the plug-in from the test plugin.yml, feeds it console lines through run and
 * checks the printed text. run clears the one shared output buffer before each batch, so a result
 * holds only that batch's lines, and strips colour codes. Join lines fire the join and
 * command-send events, so the printed tab list shows which names the plug-in removed. Update tests
 * write a version folder and point the UpdateChecker property at it, and the @After hook clears
 * that property again.
 */
package me.alvavex.auto_tab_manager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.alvavex.auto_tab_manager.utils.Utils;
import me.alvavex.highlight_library.update.UpdateChecker;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plug-in in the stand-in server, loaded from its own plugin.yml, with console lines as a
 * user types them. The working directory is under target/, where the plug-in saves.
 */
public class AutoTabManagerTest
{
    /**
     * The file that "autotab save" writes, "autotab load" reads and stopping the server saves to.
     * Its location is resolved against the working directory from the plug-in's save path and name
     * plus a ".yml" suffix.
     */
    private static final File SAVE_FILE = new File(AutoTabManager.SAVE_PATH + AutoTabManager.SAVE_FILE_NAME + ".yml");

    /**
     * One buffer serves the whole test: startServer wraps it again on a restart, so a second
     * server prints into the same bytes that run reads.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private Server server;

    /** A second plug-in whose command has a permission of its own. */
    public static class Other extends JavaPlugin
    {
    }

    @Before
    public void start() throws Exception
    {
        // This must run before the server starts, because the restart test shows the plug-in loads
        // saved rules when enabled; a file left by an earlier test would put its rules into this
        // one. delete returns false when there is no file, and that case needs nothing.
        SAVE_FILE.delete();
        server = startServer();
    }

    @After
    public void clearUpdateServer()
    {
        // Without this, a version published by one test would stay in force, and later joins would
        // print update notes that the other tests don't expect.
        System.clearProperty(UpdateChecker.SERVER_PROPERTY);
    }

    private Server startServer() throws Exception
    {
        // Auto-flush is on, so every println lands in the buffer at once; UTF-8 matches the
        // decoding in run.
        Server started = new Server(new PrintStream(output, true, "UTF-8"));
        started.enable(getClass().getClassLoader(), getClass().getResourceAsStream("/plugin.yml"));
        return started;
    }

    /** Runs console lines and gives what they printed, with the colour codes taken out. */
    private String run(String... lines)
    {
        // Drops earlier text, such as the "Enabled ..." line from startup, so the result holds
        // only these lines.
        output.reset();
        for (String line : lines)
            server.handle(line);
        // Removes each section sign together with the one character after it, which is how
        // ChatColor prints, so "§a[AutoTabManager]" becomes "[AutoTabManager]".
        return new String(output.toByteArray(), UTF_8).replaceAll("\u00a7.", "");
    }

    @Test
    public void addTakesAPermissionOnce()
    {
        assertTrue(run("autotab add warp warp.use").contains("[AutoTabManager] Permission successfully added !"));
        // Repeating the exact pair shows that a command keeps only one copy of a permission.
        assertTrue(run("autotab add warp warp.use").contains("[AutoTabManager] Permission already set for command..."));
    }

    @Test
    public void removeTellsEachOutcome()
    {
        // The order matters: with no rules at all, removal gets the first message, and only once
        // warp has a rule does an unknown permission get the second.
        assertTrue(run("autotab remove warp warp.use").contains("No permission has ever been added to this command !"));
        run("autotab add warp warp.use");
        assertTrue(run("autotab remove warp warp.home").contains("Permission was never added to this command !"));
        assertTrue(run("autotab remove warp warp.use").contains("Permission successfully removed !"));
        // Removing a command's last permission drops the command from the list as well.
        assertFalse(run("autotab list").contains("warp"));
    }

    @Test
    public void listShowsEveryCommandWithItsPermissions()
    {
        // The expected layout is a "name :" line, then each permission indented three spaces, in
        // the order added; the checks don't fix the order between commands.
        String list = run("autotab add warp warp.use", "autotab add warp warp.vip", "autotab add home home.use", "autotab list");

        assertTrue(list.contains("Permission list by command :"));
        assertTrue(list.contains("warp :\n   warp.use\n   warp.vip\n"));
        assertTrue(list.contains("home :\n   home.use\n"));
    }

    @Test
    public void saveWritesTheFileAndLoadReplacesTheRules() throws Exception
    {
        assertTrue(run("autotab add warp warp.use", "autotab save").contains("Permissions successfully saved !"));
        // The file is compared whole, so it has no trailing newline: the command and a colon, then
        // the permission on an indented line.
        assertEquals("warp:\n   warp.use", new String(Files.readAllBytes(SAVE_FILE.toPath()), UTF_8));

        // home is added after the save, and its absence after load shows that load replaces the
        // rules rather than merging them.
        assertTrue(run("autotab add home home.use", "autotab load").contains("File successfully loaded !"));
        String list = run("autotab list");
        assertTrue(list.contains("warp :\n   warp.use\n"));
        assertFalse(list.contains("home"));

        // A hand-edited file: a namespaced command, then a blank line.
        Files.write(SAVE_FILE.toPath(), "minecraft:give:\n   give.use\n\nwarp:\n   warp.use\n".getBytes(UTF_8));
        // The name keeps its inner colon, and the blank line neither ends the read nor adds an
        // entry, since warp after it is still listed.
        list = run("autotab load", "autotab list");
        assertTrue(list.contains("minecraft:give :\n   give.use\n"));
        assertTrue(list.contains("warp :\n   warp.use\n"));
    }

    @Test
    public void helpListsTheParameters()
    {
        String help = run("autotab help");

        assertTrue(help.contains("Parameter list :"));
        // Each description must be followed by a newline, so each one ends its own line.
        for (String description : Utils.HELP_DESCRIPTIONS)
            assertTrue(help.contains(description + "\n"));
    }

    @Test
    public void onlyAdminsOperatorsAndTheConsoleMayUseIt()
    {
        // Bob has no rights, Alice is an operator and Carl holds autotab.admin; a player's
        // messages print with a "[name] " prefix.
        run("join Bob", "join Alice op", "join Carl autotab.admin");

        assertTrue(run("as Bob autotab list").contains("[Bob] [AutoTabManager] You do not have permission to perform this command !"));
        assertTrue(run("as Alice autotab list").contains("[Alice] [AutoTabManager] Permission list by command :"));
        assertTrue(run("as Carl autotab list").contains("[Carl] [AutoTabManager] Permission list by command :"));
        // Console messages get no prefix, so the header must be the very first text printed.
        assertTrue(run("autotab list").startsWith("[AutoTabManager] Permission list by command :"));

        // This is the usage from plugin.yml, which PluginCommand.execute prints when the executor
        // returns false. assertEquals on the whole output means nothing else is printed for a
        // missing subcommand, too few arguments or an unknown subcommand.
        String usage = "/autotab add|remove <command name> <permission> | list | load | save | help\n";
        assertEquals(usage, run("autotab"));
        assertEquals(usage, run("autotab add warp"));
        assertEquals(usage, run("autotab remove warp"));
        assertEquals(usage, run("autotab unknown"));
    }

    @Test
    public void tabListHidesCommandsThePlayerMayNotUse() throws Exception
    {
        // A second plug-in is loaded from an in-memory plugin.yml whose warp command needs
        // warp.use; because commands keep their registration order, warp follows autotab in every
        // tab list.
        server.enable(getClass().getClassLoader(), new ByteArrayInputStream(("name: Other\nversion: 1\nmain: "
                + Other.class.getName() + "\ncommands:\n  warp:\n    permission: warp.use\n").getBytes(UTF_8)));
        // These are two rules on autotab itself, and the expected lists show a player needs both:
        // Dave, who holds autotab.admin alone, doesn't see autotab.
        run("autotab add autotab autotab.admin", "autotab add autotab tab.see");

        // The built-in names always stay. warp has no rule, yet Bob doesn't see it while Dave
        // does, so the plug-in also honours the permission in the command's own plugin.yml.
        assertTrue(run("join Bob").contains("[Bob] tab list: help list me\n"));
        assertTrue(run("join Dave warp.use autotab.admin").contains("[Dave] tab list: help list me warp\n"));
        assertTrue(run("join Carl warp.use autotab.admin tab.see").contains("[Carl] tab list: help list me autotab warp\n"));
    }

    @Test
    public void stopSavesTheRulesAndTheNextStartLoadsThem() throws Exception
    {
        run("autotab add warp warp.use");
        // stop runs onDisable, and the next check shows that this saves the rules; nothing deletes
        // the file before the restart, so the new server loads them.
        server.stop();

        server = startServer();
        assertTrue(run("autotab list").contains("warp :\n   warp.use\n"));
    }

    private void publishVersion(String version) throws Exception
    {
        // This is the layout UpdateChecker reads: AutoTabManager/version holds the newest version,
        // and AutoTabManager/VERSION.txt holds the note for that version.
        Path folder = Files.createDirectories(Paths.get("updates", "AutoTabManager"));
        Files.write(folder.resolve("version"), version.getBytes(UTF_8));
        Files.write(folder.resolve(version + ".txt"), "aTab lists load faster.\n".getBytes(UTF_8));
        // A file: URI of the folder serves as the update server's base URL.
        System.setProperty(UpdateChecker.SERVER_PROPERTY, Paths.get("updates").toUri().toString());
    }

    @Test
    public void operatorsAreToldOfANewVersion() throws Exception
    {
        // Unlike the 1.0.0 published in the last test, this version is announced to operators when
        // they join.
        publishVersion("2.0.0");

        String joined = run("join Alice op");
        assertTrue(joined.contains("[Alice] [AutoTabManager] New update available : 2.0.0 !\n"
                + "[Alice] [DevTeam] Hey operator Alice ! Here is the content of my new update :\n"
                + "[Alice] Tab lists load faster.\n"));
        // A non-operator gets only the tab list, since the whole output is compared.
        assertEquals("[Bob] tab list: help list me autotab\n", run("join Bob"));
    }

    @Test
    public void theSameVersionOrNoUpdateServerTellsNothing() throws Exception
    {
        // No property is set here, so UpdateChecker can't reach a server, and the plug-in prints
        // nothing beyond the tab list.
        assertEquals("[Alice] tab list: help list me autotab\n", run("join Alice op"));

        publishVersion("1.0.0");
        // Publishing 1.0.0 announces nothing either.
        assertEquals("[Alice] tab list: help list me autotab\n", run("join Alice op"));
    }
}
