// Stand-in: PlayerManager
package net.minecraft;

import java.util.*;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { return players.stream().filter(p -> p.uuid.equals(uuid)).findFirst().orElse(null); }
}
