// Stand-in: LootTableEvents
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface LootTableEvents {
    Event<Modify> MODIFY = new Event<>(listeners -> (key, builder, source, registries) -> listeners.forEach(l -> l.modifyLootTable(key, builder, source, registries)));
    interface Modify { void modifyLootTable(class_5321 key, class_52.class_53 tableBuilder, Object source, Object registries); }
}
