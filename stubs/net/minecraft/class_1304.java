// Stand-in: EquipmentSlot
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171, field_6174;
    public int index() { return new int[] {0, 40, 38}[ordinal()]; }
}
