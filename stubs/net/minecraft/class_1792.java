// Stand-in: Item
package net.minecraft;

public class class_1792 {
    public final class_1793 settings;
    public class_1792(class_1793 settings) { this.settings = settings; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) { return new class_1271<>(player.method_5998(hand)); }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public static class class_1793 {
        public int maxDamage;
        /**
         * maxCount is ignored, unlike Minecraft, which stores it.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        public class_1793 method_7895(int n) { maxDamage = n; return this; }
        public class_1793 method_57348(class_9285 modifiers) { return this; }
    }
}
