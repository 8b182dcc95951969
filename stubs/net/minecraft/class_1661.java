// Stand-in: PlayerInventory
package net.minecraft;

public record class_1661(class_1799[] slots) {
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int i) { return slots[i]; }
}
