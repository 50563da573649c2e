// Stand-in for NeoForge FML's ModList (not the real loader): the mod list, this mod plus those a caller declares.
package net.neoforged.fml;

import java.util.Set;
import java.util.TreeSet;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new TreeSet<>();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String id) { return mods.contains(id); }
    public Set<String> mods() { return mods; }
}
