/*
 * Handles the Kick command for players. It checks the permission and the arguments, kicks the
 * named online player with a reason, confirms this to the kicker and tells each online player who
 * has a notify permission. Message templates come from the plugin config; their & colour codes are
 * translated first, then the placeholders are replaced.
 */
package de.jaldaren.kicksystem.command;

import de.jaldaren.kicksystem.KickSystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {

    /**
     * Read when the object is built, so the plugin must already be enabled with its defaults set.
     * Later config edits do not reach this instance.
     */
    FileConfiguration cfg = KickSystem.getPlugin().getConfig();

    private String  Prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Prefix"));

    private String NoPerms = cfg.getString("KickCommand.NoPerms");

    private String Help = cfg.getString("KickCommand.HelpMessage");

    private String PlayerNotOnline = cfg.getString("KickCommand.PlayerNotOnlineMessage");

    /**
     * This key spelling must match the one used for the default in KickSystem.
     */
    private String KickMessage = cfg.getString("KickCommand.KickMessgae");

    private String PlayerWasKicked = cfg.getString("KickCommand.WasKickedMessage");

    private String NotifyMessage = cfg.getString("KickCommand.NotifyMessage");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {

        if (!cmd.getName().equalsIgnoreCase("Kick")) return false;

        if (sender instanceof Player) {
            Player p = (Player)sender;

            if (!p.hasPermission("KickSystem.*") && !p.hasPermission("KickSystem.kick")) {
                // Colour codes are translated before %Prefix% is swapped in. This works because
                // Prefix was already translated when its field was set.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerms).replace("%Prefix%", Prefix));
                return false;
            }

            if (args.length == 0) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Help).replace("%Prefix%", Prefix));
                return false;
            }

            else if (args.length == 2) {

                if (Bukkit.getPlayer(args[0]) != null) {

                    // The reason is inserted after translation, so any & codes typed in it stay as
                    // plain text.
                    Bukkit.getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', KickMessage).replace("%Grund%", args[1]));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',PlayerWasKicked).replace("%Prefix%", Prefix).replace("%PlayerName%", args[0]));

                    for (Player all : Bukkit.getOnlinePlayers()) {
                        if (all.hasPermission("KickSystem.*") || all.hasPermission("KickSystem.Notify")) {
                            all.sendMessage(ChatColor.translateAlternateColorCodes('&', NotifyMessage).replace("%Prefix%", Prefix).replace("%PlayerName%", args[0])
                                    .replace("%Grund%", args[1]).replace("%KickerName%", p.getName()));
                        }
                    }
                    return true;

                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', PlayerNotOnline).replace("%Prefix%", Prefix).replace("%PlayerName%", args[0]));
                }




            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Help).replace("%Prefix%", Prefix));
                return false;
            }


        } else {
            // Any sender that is not a player gets this fixed text, sent to the console rather
            // than taken from the config.
            Bukkit.getConsoleSender().sendMessage("§7[§cKickSystem§7]Diesen §2Command §7darf nur ein §2Spieler §7benutzen!");
        }

    return false;
    }
}
