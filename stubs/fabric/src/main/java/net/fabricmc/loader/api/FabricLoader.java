// Stand-in for Fabric Loader's FabricLoader (not the real loader): the mod list, this mod plus those a caller declares.
package net.fabricmc.loader.api;

import java.util.Set;
import java.util.TreeSet;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new TreeSet<>();
    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public Set<String> mods() { return mods; }
}
