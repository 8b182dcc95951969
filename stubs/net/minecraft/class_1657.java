// Stand-in: PlayerEntity
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
    public final List<String> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public class_1657(class_1937 world) { super(world); }
    public class_1661 method_31548() { return new class_1661(slots); }
    /**
     * Never merges into matching stacks, unlike Minecraft's inventory insert.
     */
    public boolean method_7270(class_1799 stack) { for (int i = 0; i < 36; i++) if (slots[i].method_7960()) { slots[i] = stack; return true; } return false; }
    public void method_7353(class_2561 text, boolean overlay) { (overlay ? actionBar : chat).add(text.getString()); }
}
