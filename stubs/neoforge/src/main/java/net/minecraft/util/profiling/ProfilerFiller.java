// Stand-in for Minecraft's ProfilerFiller (not the real game).
package net.minecraft.util.profiling;

public interface ProfilerFiller {}
