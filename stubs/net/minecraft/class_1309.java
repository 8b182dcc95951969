// Stand-in: LivingEntity
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public final class_1799[] slots = new class_1799[41];
    public final List<class_1293> effects = new ArrayList<>();
    public class_1309(class_1937 world) { super(world); Arrays.setAll(slots, i -> new class_1799(null)); }
    public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }
    public void method_5673(class_1304 slot, class_1799 stack) { slots[slot.index()] = stack; }
    public class_1799 method_6118(class_1304 slot) { return slots[slot.index()]; }
    public class_1799 method_5998(class_1268 hand) { return method_6118(method_56079(hand)); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    /**
     * Always appends, unlike Minecraft, which merges a repeated effect into the existing instance.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
}
