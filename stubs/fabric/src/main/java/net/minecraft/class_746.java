// Stand-in for Minecraft's ClientPlayerEntity (not the real game): reads the server player's synced attributes.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 synced;
    public class_746(class_3222 synced) { super(synced.method_5477()); this.synced = synced; }
    @Override public class_1324 method_5996(class_6880<class_1320> attribute) { return synced.method_5996(attribute); }
}
