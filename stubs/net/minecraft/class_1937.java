// Stand-in: World
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public class_1937(boolean isClient) { field_9236 = isClient; }
    /**
     * Unset positions give a state with a null block, where Minecraft gives air.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(null)); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test) { return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.x, e.y, e.z) && test.test(e)).toList(); }
    public void method_8406(Object effect, double x, double y, double z, double vx, double vy, double vz) { particles.add(effect + " at " + x + "," + y + "," + z); }
}
