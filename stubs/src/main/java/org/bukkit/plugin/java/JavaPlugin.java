package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for a Bukkit plugin, with config.yml in the data folder that the server gives it. */
public abstract class JavaPlugin {

    private Path configFile;

    private FileConfiguration config;

    public void setDataFolder(Path dataFolder) {
        configFile = dataFolder.resolve("config.yml");
        reloadConfig();
    }

    public void onEnable() {}

    public FileConfiguration getConfig() {return config;}

    /**
     * Throws UncheckedIOException when the write fails, where Bukkit's saveConfig logs the error
     * instead.
     */
    public void saveConfig() {
        try {
            Files.writeString(configFile, config.saveToString());
        } catch (IOException e) {throw new UncheckedIOException(e);}
    }

    public void reloadConfig() {
        try {
            config = new FileConfiguration(Files.exists(configFile) ? Files.readString(configFile) : "");
        } catch (IOException e) {throw new UncheckedIOException(e);}
    }
}
