// Stand-in for Minecraft's ResourceManager (not the real game): resources by path and id filter.
package net.minecraft;

import java.net.URL;
import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
    Map<class_2960, URL> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}
