package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Stand-in for the Bukkit API and the game server: enables the plugin in plugin.yml, runs typed lines. */
public final class Bukkit {

    private static final Map<String, Command> commands = new HashMap<>();

    private static final List<Player> players = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start(Path.of("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) type(in.nextLine());
    }

    public static void start(Path pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        players.clear();
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) commands.put(name.toLowerCase(), new Command(name));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(Files.createDirectories(pluginsFolder.resolve((String) yml.get("name"))));
        plugin.onEnable();
    }

    public static void type(String line) {
        String[] w = line.trim().split("\\s+");
        List<String> rest = Arrays.asList(w).subList(Math.min(2, w.length), w.length);
        CommandSender sender = w[0].equals("console") ? getConsoleSender() : null;
        for (Player p : players) if (p.getName().equals(w[0])) sender = p;
        Command command = w.length > 1 ? getPluginCommand(w[1].substring(1)) : null;
        if (w[0].equals("join")) players.add(new Player(w[1], rest));
        else if (sender == null) System.out.println(w[0] + " is not online");
        else if (command == null) System.out.println("Unknown command: " + line);
        else command.execute(sender, w[1].substring(1), rest.toArray(new String[0]));
    }

    public static Command getPluginCommand(String name) {return commands.get(name.toLowerCase());}

    public static Player getPlayer(String name) {
        for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
        // Among several prefix matches this stub returns the first to join, whereas Bukkit picks
        // the name closest in length.
        for (Player p : players) if (p.getName().regionMatches(true, 0, name, 0, name.length())) return p;
        return null;
    }

    /**
     * Returns the live, mutable list, which kickPlayer removes from; Bukkit's collection is an
     * unmodifiable view.
     */
    public static List<Player> getOnlinePlayers() {return players;}

    public static CommandSender getConsoleSender() {return message -> System.out.println("[Console] " + message);}
}
