// Stand-in for Minecraft's Random (not the real game).
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

public interface class_5819 {
    int method_43048(int bound);
    static class_5819 method_43047() { return bound -> ThreadLocalRandom.current().nextInt(bound); }
}
