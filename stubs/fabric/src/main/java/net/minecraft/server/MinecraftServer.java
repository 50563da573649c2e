// Stand-in for Minecraft's MinecraftServer (not the real game): players, advancements and one world.
package net.minecraft.server;

import java.util.List;

import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    private final List<class_3218> worlds = List.of(new class_3218());
    public class_3324 method_3760() { return playerManager; }
    public class_2989 method_3851() { return advancementLoader; }
    public Iterable<class_3218> method_3738() { return worlds; }
}
