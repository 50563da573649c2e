// Stand-in for Minecraft's AdvancementNode (not the real game): a node of the advancement tree.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

public class AdvancementNode {
    private final AdvancementHolder holder;
    private final AdvancementNode parent;
    private final List<AdvancementNode> children = new ArrayList<>();
    public AdvancementNode(AdvancementHolder holder, AdvancementNode parent) { this.holder = holder; this.parent = parent; if (parent != null) parent.children.add(this); }
    public AdvancementHolder holder() { return holder; }
    public AdvancementNode parent() { return parent; }
    public Iterable<AdvancementNode> children() { return children; }
}
