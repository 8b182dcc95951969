// Stand-in: Entity
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float pitch, yaw;
    public class_243 velocity = class_243.field_1353;
    public boolean alive = true;
    private final class_1937 world;
    public class_1297(class_1937 world) { this.world = world; }
    public UUID method_5667() { return uuid; }
    public void method_18799(class_243 v) { velocity = v; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
    public boolean method_5805() { return alive; }
    public double method_5858(class_1297 o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
}
