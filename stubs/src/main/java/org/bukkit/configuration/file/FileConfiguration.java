package org.bukkit.configuration.file;

import org.yaml.snakeyaml.Yaml;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Bukkit YAML configuration, with defaults; a path is a top-level key. */
public class FileConfiguration {

    private final Map<String, Object> values;

    private final Map<String, Object> defaults = new LinkedHashMap<>();

    private boolean copyDefaults;

    public FileConfiguration(String yaml) {
        Map<String, Object> loaded = new Yaml().load(yaml);
        values = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    public void addDefault(String path, Object value) {defaults.put(path, value);}

    public FileConfiguration options() {return this;}

    public void copyDefaults(boolean value) {copyDefaults = value;}

    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    /** The values as YAML; with copyDefaults also the defaults that they lack. */
    public String saveToString() {
        if (copyDefaults) defaults.forEach(values::putIfAbsent);
        return new Yaml().dump(values);
    }
}
