// Stand-in: DrawContext
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    /**
     * Records calls as text; nothing renders.
     */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int colour, boolean shadow) { drawn.add(String.format("%s %d %d %x %b", text.getString(), x, y, colour, shadow)); }
    public void method_25294(int x1, int y1, int x2, int y2, int colour) { drawn.add(String.format("%d %d %d %d %x", x1, y1, x2, y2, colour)); }
}
