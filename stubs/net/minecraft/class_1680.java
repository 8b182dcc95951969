// Stand-in: SnowballEntity
package net.minecraft;

public class class_1680 extends class_1297 {
    public final class_1309 owner;
    public class_1680(class_1937 world, class_1309 owner) { super(world); this.owner = owner; }
    /**
     * Unlike Minecraft, adds no shooter motion or random spread.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) { double r = Math.PI / 180; method_18799(new class_243(-Math.sin(yaw * r) * Math.cos(pitch * r) * speed, -Math.sin((pitch + roll) * r) * speed, Math.cos(yaw * r) * Math.cos(pitch * r) * speed)); }
    protected void method_7488(class_239 hit) {}
}
