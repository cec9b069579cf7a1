package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import java.util.List;

/** Stand-in for an online player, with the permissions it joined with. */
public record Player(String name, List<String> permissions) implements CommandSender {

    public String getName() {return name;}

    public boolean hasPermission(String node) {return permissions.stream().anyMatch(node::equalsIgnoreCase);}

    @Override
    public void sendMessage(String message) {System.out.println("[" + name + "] " + message);}

    /**
     * Only drops the player from the online list and prints the reason.
     */
    public void kickPlayer(String message) {
        Bukkit.getOnlinePlayers().remove(this);
        System.out.println(name + " was kicked: " + message);
    }
}
