// Stand-in for Minecraft's RandomSource (not the real game).
package net.minecraft.util;

import java.util.concurrent.ThreadLocalRandom;

public interface RandomSource {
    int nextInt(int bound);
    static RandomSource create() { return bound -> ThreadLocalRandom.current().nextInt(bound); }
}
