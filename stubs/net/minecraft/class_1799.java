// Stand-in: ItemStack
package net.minecraft;

public final class class_1799 {
    public final class_1792 item;
    public int count = 1, damage;
    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_31574(class_1792 i) { return !method_7960() && item == i; }
    public class_1799 method_46651(int n) { class_1799 c = new class_1799(item); c.count = n; c.damage = damage; return c; }
    public void method_7934(int n) { count -= n; }
    public void method_7939(int n) { count = n; }
    public int method_7947() { return count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public void method_7970(int amount, class_1309 entity, class_1304 slot) { if (item.settings.maxDamage > 0 && (damage += amount) >= item.settings.maxDamage) { method_7934(1); damage = 0; } }
}
