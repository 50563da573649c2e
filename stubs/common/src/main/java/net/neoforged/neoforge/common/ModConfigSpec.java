// Stand-in for NeoForge's ModConfigSpec (not the real loader): entries with defaults, readable once registered.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public List<ConfigValue<?>> getValues() { return values; }
    public void load() { for (ConfigValue<?> value : values) value.load(); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder comment(String comment) { return this; }
        public <T> ConfigValue<T> define(String path, T defaultValue) { ConfigValue<T> value = new ConfigValue<>(path, defaultValue); values.add(value); return value; }
        /**
         * Ignores min and max, while NeoForge checks the range when the config loads.
         */
        public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) { return define(path, defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private T value;
        private boolean loaded;
        ConfigValue(String path, T defaultValue) { this.path = path; this.defaultValue = defaultValue; }
        /**
         * Loads only the default and reads no file, unlike NeoForge.
         */
        void load() { if (!loaded) { value = defaultValue; loaded = true; } }
        public String getPath() { return path; }
        public T get() { if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded."); return value; }
        public void set(T value) { this.value = value; }
    }
}
