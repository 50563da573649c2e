// Stand-in for Minecraft's ResourceManager (not the real game): resources by path and id filter.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Map<ResourceLocation, URL> listResources(String path, Predicate<ResourceLocation> filter);
}
