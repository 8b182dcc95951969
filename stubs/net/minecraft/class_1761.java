// Stand-in: ItemGroup
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1761 {
    public class_2561 title;
    private class_7914 collector;
    public List<class_1792> entries() { class_7704 e = new class_7704(); collector.accept(null, e); return e; }
    public interface class_7914 { void accept(Object displayContext, class_7704 entries); }
    public static final class class_7704 extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) { add(item); }
    }
    public static final class class_7913 {
        private final class_1761 group = new class_1761();
        public class_7913 method_47321(class_2561 title) { group.title = title; return this; }
        /**
         * The icon is ignored, unlike Minecraft, which stores it for the tab.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47317(class_7914 collector) { group.collector = collector; return this; }
        public class_1761 method_47324() { return group; }
    }
}
