// Stand-in for Minecraft's PlayerManager (not the real game): online players by UUID.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_3324 {
    private final Map<UUID, class_3222> players = new LinkedHashMap<>();
    public void method_14570(class_3222 player) { players.put(player.method_5667(), player); }
    public class_3222 method_14602(UUID uuid) { return players.get(uuid); }
}
