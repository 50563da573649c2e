// Stand-in for Cobblemon's Priority (not the real mod): the order event subscribers run in.
package com.cobblemon.mod.common.api;

public enum Priority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
