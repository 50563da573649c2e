// Stand-in for Minecraft's PlacedAdvancement (not the real game): a node of the advancement tree.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8781 {
    private final class_8779 entry;
    private final class_8781 parent;
    private final List<class_8781> children = new ArrayList<>();
    public class_8781(class_8779 entry, class_8781 parent) { this.entry = entry; this.parent = parent; if (parent != null) parent.children.add(this); }
    public class_8779 method_53649() { return entry; }
    public class_8781 method_53651() { return parent; }
    public Iterable<class_8781> method_53653() { return children; }
}
