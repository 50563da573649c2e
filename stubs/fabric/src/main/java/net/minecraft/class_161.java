// Stand-in for Minecraft's Advancement (not the real game): parent, display and criteria.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public record class_161(Optional<class_2960> comp_1913, Optional<class_185> display, Map<String, class_175<?>> criteria) {}
