/*
 * Runs the KickSystem plugin in the stub server and checks the text it prints. run captures
 * standard output, enables the plugin on a fresh folder and feeds each line to Bukkit.type, where
 * "join name perms" adds a player and "name /Kick args" sends a command as that player or the
 * console.
 */
package de.jaldaren.kicksystem;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.*;

public class KickSystemTest {

    /**
     * Each test gets an empty plugins folder, so no config.yml carries over between tests.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Bukkit.start(plugins.getRoot().toPath());
        for (String line : lines) Bukkit.type(line);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultsAndKeepsAnAdminsValue() throws Exception {
        Path config = plugins.newFolder("KickSystem").toPath().resolve("config.yml");
        Files.writeString(config, "KickCommand.NoPerms: Keine Rechte\n");
        // Dana has no permissions, so the refusal shows the value already in config.yml rather
        // than the plugin's default.
        assertEquals("[Dana] Keine Rechte\n", run("join Dana", "Dana /Kick Alex x"));
        String yml = Files.readString(config);
        // Splitting before each line that starts with a non-blank character counts the top-level
        // keys, seven in all.
        assertEquals(7, yml.split("\n\\S").length);
        assertTrue(yml.contains("KickCommand.NoPerms: Keine Rechte\n"));
    }

    @Test
    public void kickTellsTargetKickerAndNotifyHolders() throws Exception {
        // No player is named exactly Bo, so the stub's prefix lookup resolves it to Bob.
        String printed = run("join Eve KickSystem.*", "join Bob", "join Carl KickSystem.Notify", "Eve /Kick Bo Spam", "Bob /Kick Eve x");
        assertTrue(printed.contains("Bob was kicked: §cDu wurdest") && printed.contains("§4Spam"));
        assertTrue(printed.contains("§7Du hast den §2Spieler §5Bo "));
        assertTrue(printed.contains("[Carl] ") && printed.contains("[Eve] §8[§cKickSystem§8]§7  §7Der"));
        assertTrue(printed.contains("§5Bo §7wurde von §4Eve") && printed.contains("§bSpam"));
        // Bob is gone from the online list, so his own command never reaches the plugin.
        assertTrue(printed.endsWith("Bob is not online\n"));
    }

    @Test
    public void refusalsKickNobody() throws Exception {
        String printed = run("join Alex KickSystem.kick", "join Dana", "Dana /Kick Alex x", "Alex /Kick", "Alex /Kick Dana too long",
                "Alex /Kick Erik Spam", "console /Kick Dana x");
        assertFalse(printed.contains("was kicked"));
        assertTrue(printed.contains("[Dana] §cDu hast nicht genug"));
        // Three pieces mean two usage hints, one for no arguments and one for three.
        assertEquals(3, printed.split("§cBitte benutze").length);
        assertTrue(printed.contains("§5Erik §cist nicht Online!"));
        assertTrue(printed.contains("[Console] §7[§cKickSystem§7]Diesen"));
    }
}
