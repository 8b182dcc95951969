// Stand-in: Fabric Loader
package net.fabricmc.loader;

import java.util.regex.*;
import net.fabricmc.api.*;
import net.minecraft.class_7923;

public final class Main {
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("items: " + class_7923.field_41178.entries.keySet() + "\nblocks: " + class_7923.field_41175.entries.keySet());
        class_7923.field_44687.entries.forEach((id, group) -> { var items = group.entries(); System.out.println("item group " + id + " " + group.title.getString() + ": " + class_7923.field_41178.entries.keySet().stream().filter(i -> items.contains(class_7923.field_41178.method_10223(i))).toList()); });
    }
    public static void start() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        ((ModInitializer) entrypoint(json, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(json, "client")).onInitializeClient();
    }
    static Object entrypoint(String json, String name) throws Exception {
        // Only the first class listed per entrypoint is run, unlike Fabric Loader, which runs
        // every listed entrypoint class.
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[\\s*\"(.+?)\"").matcher(json);
        return Class.forName(m.find() ? m.group(1) : name).getDeclaredConstructor().newInstance();
    }
}
