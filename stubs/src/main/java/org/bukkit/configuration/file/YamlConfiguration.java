// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    /** An empty configuration when the file is missing or can't be read. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.isFile()) return config;
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            // A top level that is not a map is dropped silently; Bukkit logs it as invalid.
            if (new Yaml().load(in) instanceof Map<?, ?> map) config.root.putAll((Map<Object, Object>) map);
        } catch (IOException | YAMLException e) {
            Bukkit.getServer().log("[server] cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }
}
