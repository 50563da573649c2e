// Stand-in for Minecraft's AdvancementProgress (not the real game): criteria done per advancement.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_167 {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    public class_167(Iterable<String> names) { for (String name : names) criteria.put(name, false); }
    /**
     * Needs every criterion, while Minecraft's requirements may accept any one of a group.
     */
    public boolean method_740() { return !criteria.isEmpty() && !criteria.containsValue(false); }
    public boolean method_743(String name) { return criteria.replace(name, false, true); }

    public Iterable<String> method_731() {
        List<String> open = new ArrayList<>();
        criteria.forEach((name, done) -> { if (!done) open.add(name); });
        return open;
    }

    @Override public String toString() { return criteria.toString(); }
}
