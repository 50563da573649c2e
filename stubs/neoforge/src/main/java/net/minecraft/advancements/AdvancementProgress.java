// Stand-in for Minecraft's AdvancementProgress (not the real game): criteria done per advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    public AdvancementProgress(Iterable<String> names) { for (String name : names) criteria.put(name, false); }
    /**
     * All criteria are required here; vanilla lets one criterion satisfy an OR-group of
     * requirements.
     */
    public boolean isDone() { return !criteria.isEmpty() && !criteria.containsValue(false); }
    public boolean grantProgress(String name) { return criteria.replace(name, false, true); }

    public Iterable<String> getRemainingCriteria() {
        List<String> open = new ArrayList<>();
        criteria.forEach((name, done) -> { if (!done) open.add(name); });
        return open;
    }

    @Override public String toString() { return criteria.toString(); }
}
