// Stand-in for NeoForge FML's ModConfig (not the real loader): config file kinds.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
