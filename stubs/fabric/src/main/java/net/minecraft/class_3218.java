// Stand-in for Minecraft's ServerWorld (not the real game): entities by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 {
    private final Map<Integer, class_1297> entities = new HashMap<>();
    public void method_8649(class_1297 entity) { entities.put(entity.method_5628(), entity); }
    public class_1297 method_8469(int id) { return entities.get(id); }
}
