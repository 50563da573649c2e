// Stand-in for Minecraft's Profiler (not the real game).
package net.minecraft;

public interface class_3695 {}
