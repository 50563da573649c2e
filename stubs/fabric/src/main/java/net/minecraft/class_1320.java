// Stand-in for Minecraft's EntityAttribute (not the real game).
package net.minecraft;

public class class_1320 {
    private final double fallback;
    protected class_1320(String translationKey, double fallback) { this.fallback = fallback; }
    public class_1320 method_26829(boolean tracked) { return this; }
    public double method_6169() { return fallback; }
    public double method_6165(double value) { return value; }
}
