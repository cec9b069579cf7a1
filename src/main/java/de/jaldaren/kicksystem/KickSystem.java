/*
 * Sets up the plugin on enable: it stores the running instance for static access, seeds the config
 * with default message texts, writes and reloads them, then gives the Kick command to a new
 * KickCommand.
 */
package de.jaldaren.kicksystem;

import de.jaldaren.kicksystem.command.KickCommand;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class KickSystem extends JavaPlugin {

    /**
     * Set only in init, so it is null until onEnable has run.
     */
    private static KickSystem plugin;

    @Override
    public void onEnable() {
        init();
    }

    private void init() {
        // This must come before the KickCommand is built below, because that class reads the
        // config through getPlugin() in its field initializers.
        plugin = this;


        FileConfiguration cfg = getConfig();
        cfg.addDefault("Prefix", "&8[&cKickSystem&8]&7 ");
        cfg.addDefault("KickCommand.HelpMessage", "%Prefix% &cBitte benutze: &6/&cKick &7<&eSpieler&7> &7<&eGrund&7>");
        cfg.addDefault("KickCommand.PlayerNotOnlineMessage", "%Prefix% &cDer &2Spieler &5%PlayerName% &cist nicht Online!");
        cfg.addDefault("KickCommand.NoPerms", "&cDu hast nicht genug &2Rechte&c!");
        cfg.addDefault("KickCommand.KickMessgae", "&cDu wurdest vom &2Server &cgekickt&7! \n \n&cGrund&6: \n&4%Grund%");
        cfg.addDefault("KickCommand.WasKickedMessage", "%Prefix% &7Du hast den &2Spieler &5%PlayerName% &7vom &2Server &cgeworfen!");
        cfg.addDefault("KickCommand.NotifyMessage", "%Prefix% &7Der &2Spieler &5%PlayerName% &7wurde von &4%KickerName% &7vom &2Server &cgeworfen \n&cGrund&6: &b%Grund%");
        // With copyDefaults on, saveConfig writes any missing defaults into the file and keeps
        // values already there.
        getConfig().options().copyDefaults(true);
        saveConfig();
        reloadConfig();

        Bukkit.getPluginCommand("Kick").setExecutor(new KickCommand());
    }

    public static KickSystem getPlugin() {return plugin;}
}
