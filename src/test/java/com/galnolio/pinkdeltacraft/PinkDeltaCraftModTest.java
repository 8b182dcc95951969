/*
 * Boots the mod once through the loader stub, then fires stubbed Fabric events at its listeners
 * and checks the resulting inventory slots, chat and action-bar text, spawned entities, particles,
 * loot pools and HUD draw calls. Helpers build a server player with a held stack in slot 0 and a
 * worn stack in slot 38, and fire the chat, damage, block-use and loot events. The SERVER and
 * CLIENT worlds, the registries and the client singleton are static and never reset, so one test's
 * changes stay visible to the others.
 */
package com.galnolio.pinkdeltacraft;

import static com.galnolio.pinkdeltacraft.PinkDeltaCraftMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.loader.Main;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class PinkDeltaCraftModTest {
    static final class_1937 SERVER = new class_1937(false), CLIENT = new class_1937(true);
    static final class_1792 CRYSTAL = new class_1792(new class_1792.class_1793());

    @BeforeAll
    static void startMod() throws Exception { Main.start(); class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("deltacraft", "shadow_crystal"), CRYSTAL); }

    /**
     * method_46651 gives a new stack of n items; a null item yields a stack that method_7960
     * treats as empty.
     */
    static class_3222 player(class_1792 held, int n, class_1792 worn) { class_3222 p = new class_3222(SERVER); p.slots[0] = new class_1799(held).method_46651(n); p.slots[38] = new class_1799(worn); return p; }
    static void chat(class_3222 p, String s) { ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(s)), p, null); }
    /**
     * True only when every listener allows the damage; the amount is 1 and the source carries the
     * attacker.
     */
    static boolean hit(class_3222 p, class_1297 by) { return ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(p, new class_1282(by), 1); }
    /**
     * True only when the first listener result other than field_5811 is field_5812.
     */
    static boolean use(class_3222 p, class_1937 w, int x) { return UseBlockCallback.EVENT.invoker().interact(p, w, class_1268.field_5808, new class_3965(new class_2338(x, 0, 0))) == class_1269.field_5812; }
    static List<class_55.class_56> loot(String namespace) { class_52.class_53 b = new class_52.class_53(); LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321(class_2960.method_60655(namespace, "chests/dark_world")), b, null, null); return b.pools; }

    @Test
    void loaderStart() {
        assertTrue(GROUP.entries().size() == 12 && class_7923.field_41178.entries.values().containsAll(GROUP.entries()) && class_7923.field_44687.entries.containsValue(GROUP) && class_7923.field_41175.entries.containsValue(SOUL_FORGE));
    }

    @Test
    void soulForge() {
        SERVER.blocks.put(new class_2338(0, 0, 0), new class_2680(SOUL_FORGE)); CLIENT.blocks.putAll(SERVER.blocks);
        class_3222 p = player(CRYSTAL, 2, null), scarf = player(PINK_SCARF, 1, null);
        // Expected: a crystal on the server forge works; x=1 has no forge (its block is null); the
        // client world and a wrong held item fail; the scarf works.
        assertEquals(List.of(true, false, false, false, true), List.of(use(p, SERVER, 0), use(p, SERVER, 1), use(p, CLIENT, 0), use(player(GOLD_STICK, 1, null), SERVER, 0), use(scarf, SERVER, 0)));
        // One of the two crystals is used, and the fragment is expected in slot 1.
        assertTrue(p.slots[0].count == 1 && p.slots[1].method_31574(PINK_SOUL_FRAGMENT_A) && scarf.slots[0].method_31574(PINK_SOUL_CORE));
    }

    @Test
    void charging() {
        String[] phrases = {"IT'S SHOWTIME!", "CAN YOU HEAR THE BELLS JINGLE?", "DECORATED WITH RIBBONS AND STRINGS.", "A SECRET HIDDEN IN THE SHADOWS...", "NOW, BEHOLD MY TRUE FORM!"};
        var p = player(PINK_SOUL_FRAGMENT_A, 1, null);
        chat(p, phrases[0]); chat(p, "hello");
        // The unrelated "hello" broke the run, so completing the other four phrases leaves the
        // fragment uncharged.
        for (int i = 1; i < 5; i++) chat(p, phrases[i]);
        assertTrue(p.slots[0].method_31574(PINK_SOUL_FRAGMENT_A));
        for (String s : phrases) chat(p, s);
        assertTrue(p.slots[0].method_31574(CHARGED_FRAGMENT_A));
    }

    @Test
    void loot() {
        var pool = loot("deltacraft").get(0);
        assertEquals(List.of(new class_77(PINK_SOUL_FRAGMENT_B), new class_219(0.15F)), List.of(pool.entries.get(0), pool.conditions.get(0)));
        assertEquals(List.of(), loot("minecraft"));
    }

    @Test
    void wearingThePinkSoul() {
        var p = player(PINK_SOUL, 3, MAGIC_FUR);
        // The client call must change nothing: only one of the three held souls gets used.
        PINK_SOUL.method_7836(CLIENT, p, class_1268.field_5808);
        PINK_SOUL.method_7836(SERVER, p, class_1268.field_5808);
        assertTrue(p.slots[0].count == 2 && p.slots[38].count == 1 && p.slots[38].method_31574(PINK_SOUL) && p.slots[1].method_31574(MAGIC_FUR));
    }

    @Test
    void dokiMeter() {
        var p = player(null, 0, PINK_SOUL);
        var mob = new class_1309(SERVER);
        mob.velocity = new class_243(1, 0, 0);
        // The first three hits are cancelled, and each raises the meter: 34%, 68%, then 100%.
        for (int i = 0; i < 3; i++) assertFalse(hit(p, mob));
        assertTrue(hit(p, mob) && hit(player(null, 0, null), mob));
        assertEquals(List.of("§dDOKI METER: 34%", "§dDOKI METER: 68%", "§dDOKI METER: 100%"), p.actionBar);
        // The attacking mob's velocity is reset to the shared zero vector, and it gets an effect
        // with amplifier 255.
        assertTrue(mob.velocity == class_243.field_1353 && mob.effects.get(0).amplifier() == 255);
    }

    @Test
    void choice() {
        var p = player(null, 0, PINK_SOUL);
        class_1309 owner = new class_1309(SERVER), near = new class_1309(SERVER);
        for (int i = 0; i < 4; i++) hit(p, owner);
        chat(p, "FIGHT"); chat(p, "spare");
        // Index 0 holds an earlier message, so only the two replies are compared.
        assertEquals(List.of("§cFIGHT rejected. Choose ACT or SPARE.", "§dYou were tamed and will protect your owner."), p.chat.subList(1, 3));
        // The squared distances from the player at the origin become 400 and 49 (method_5858).
        owner.x = 20; near.x = 7;
        // All three must be false: the hits from both mobs are blocked and the meter is not above
        // zero.
        assertFalse(hit(p, owner) || hit(p, near) || doki(p) > 0);
    }

    @Test
    void serverTick() {
        var server = new MinecraftServer();
        class_3222 a = player(PINK_SOUL, 2, PINK_SOUL), b = player(PINK_SOUL, 1, null);
        server.playerManager.players.addAll(List.of(a, b));
        for (int i = 0; i < 3; i++) hit(a, b);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        assertTrue(a.slots[0].count == 1 && a.slots[38].method_7960() && b.slots[0].method_7960() && b.effects.get(0).duration() == 10);
        assertTrue(a.actionBar.contains("Only one Pink Soul may exist on this server.") && b.actionBar.contains("The server already contains a Pink Soul."));
    }

    @Test
    void pinkStaff() {
        var p = player(PINK_STAFF, 1, null);
        // Pitch -90 aims straight up; the stub's method_24919 sets y to -sin(pitch + roll) ×
        // speed, so with zero roll y equals the speed checked below.
        p.pitch = -90;
        PINK_STAFF.method_7836(CLIENT, p, class_1268.field_5808);
        PINK_STAFF.method_7836(SERVER, p, class_1268.field_5808);
        PINK_STAFF.method_7873(p.slots[0], new class_1309(SERVER), p);
        // The newest entity is taken because SERVER.entities keeps entities from other tests.
        var spark = (PinkSparkProjectile) SERVER.entities.get(SERVER.entities.size() - 1);
        assertTrue(CLIENT.entities.isEmpty() && spark.owner == p && spark.velocity.field_1351 == 1.5 && p.slots[0].damage == 1);
        assertEquals(8, java.util.Collections.frequency(SERVER.particles, "field_11201 at 0.0,1.0,0.0"));
    }

    @Test
    void sparkImpact() {
        var p = new class_3222(SERVER);
        class_1309 in = new class_1309(SERVER), out = new class_1309(SERVER);
        in.x = 2; out.x = 3;
        SERVER.entities.addAll(List.of(p, in, out));
        new PinkSparkProjectile(SERVER, p).method_7488(new class_239(class_243.field_1353));
        // Only the mob at x=2 gets field_5909, for 100 ticks at amplifier 9.
        assertEquals(List.of(List.of(new class_1293(class_1294.field_5909, 100, 9)), List.of(), List.of()), List.of(in.effects, out.effects, p.effects));
    }

    @Test
    void clientHud() {
        var ctx = new class_332();
        class_310.method_1551().field_1724 = new class_746(CLIENT);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, null);
        class_310.method_1551().field_1724.slots[38] = new class_1799(PINK_SOUL);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, null);
        // Expected draws: the label, a 100-wide background bar from x 305 to 405, a zero-width
        // fill for 0%, then the percentage text.
        assertEquals(List.of("DOKI 305 202 fff08ac8 true", "305 212 405 220 ff3a1735", "305 212 305 220 ffff5eb5", "0% 409 210 ffffffff false"), ctx.drawn);
    }
}
