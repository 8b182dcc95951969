/*
 * Registers the Pink Soul items, the forge block, the staff and a creative tab, then ties server
 * events to per-player state kept in UUID-keyed maps. Right-clicking the forge turns a shadow
 * crystal or scarf into a fragment or core, and typing the phrases in order while holding fragment
 * A charges it. While a player wears the Pink Soul, hits fill the DOKI meter instead of hurting; a
 * hit at full meter records the attacker in FIGHTING and holds it still. Typing ACT or SPARE moves
 * that attacker into TAMED_BY and resets the meter. Each tick trims all online inventories to one
 * Pink Soul.
 */
package com.galnolio.pinkdeltacraft;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_219;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public final class PinkDeltaCraftMod implements ModInitializer {
    public static final String MOD_ID = "pinkdeltacraft";

    public static final class_1792 PINK_SCARF = item("pink_scarf");
    public static final class_1792 GOLD_STICK = item("gold_stick");
    public static final class_1792 PINK_RIBBON = item("pink_ribbon");
    public static final class_1792 MAGIC_FUR = item("magic_fur");
    public static final class_1792 SOUL_IRON_INGOT = item("soul_iron_ingot");
    public static final class_1792 PINK_SOUL_FRAGMENT_A = item("pink_soul_fragment_a");
    public static final class_1792 CHARGED_FRAGMENT_A = item("charged_fragment_a");
    public static final class_1792 PINK_SOUL_FRAGMENT_B = item("pink_soul_fragment_b");
    public static final class_1792 PINK_SOUL_CORE = item("pink_soul_core");
    /**
     * A stack size of 1 keeps each Pink Soul stack to a single copy.
     */
    public static final class_1792 PINK_SOUL = class_2378.method_10230(class_7923.field_41178, id("pink_soul"), new PinkSoulItem(new class_1792.class_1793().method_7889(1)));
    public static final class_2248 SOUL_FORGE = class_2378.method_10230(class_7923.field_41175, id("soul_forge"), new class_2248(class_4970.class_2251.method_9637().method_9632(3.5F).method_9626(class_2498.field_11533)));
    public static final class_1792 SOUL_FORGE_ITEM = class_2378.method_10230(class_7923.field_41178, id("soul_forge"), new class_1747(SOUL_FORGE, new class_1792.class_1793()));

    /**
     * The staff breaks after 256 uses; its two modifiers add +6 to one attribute and -2.8 to
     * another, both as flat values in the same slot group.
     */
    public static final class_1792 PINK_STAFF = class_2378.method_10230(class_7923.field_41178, id("pink_staff"), new PinkStaffItem(new class_1792.class_1793().method_7895(256).method_57348(class_9285.method_57480().method_57487(class_5134.field_23721, new class_1322(id("pink_staff_damage"), 6.0D, class_1322.class_1323.field_6328), class_9274.field_49217).method_57487(class_5134.field_23723, new class_1322(id("pink_staff_speed"), -2.8D, class_1322.class_1323.field_6328), class_9274.field_49217).method_57486())));

    /**
     * The tab's icon is a Pink Soul, and its entries lambda lists every item in a fixed order, the
     * forge's block item last.
     */
    public static final class_1761 GROUP = class_2378.method_10230(class_7923.field_44687, id("pink_addon"), FabricItemGroup.builder().method_47321(class_2561.method_43471("itemGroup.pinkdeltacraft.pink_addon")).method_47320(() -> new class_1799(PINK_SOUL)).method_47317((ctx, e) -> { for (class_1792 i : List.of(PINK_SCARF, GOLD_STICK, PINK_RIBBON, MAGIC_FUR, SOUL_IRON_INGOT, PINK_SOUL_FRAGMENT_A, CHARGED_FRAGMENT_A, PINK_SOUL_FRAGMENT_B, PINK_SOUL_CORE, PINK_SOUL, PINK_STAFF, SOUL_FORGE_ITEM)) e.method_45421(i); }).method_47324());

    /**
     * Matched exactly and case-sensitively, one index at a time, against chat text.
     */
    private static final String[] PHRASES = {"IT'S SHOWTIME!", "CAN YOU HEAR THE BELLS JINGLE?", "DECORATED WITH RIBBONS AND STRINGS.", "A SECRET HIDDEN IN THE SHADOWS...", "NOW, BEHOLD MY TRUE FORM!"};
    /**
     * Index of the next phrase each player must type; an absent key means 0.
     */
    private static final Map<UUID, Integer> CHARGE = new HashMap<>();
    /**
     * DOKI meter per player, from 0 to 100, capped by the damage handler.
     */
    private static final Map<UUID, Integer> DOKI = new HashMap<>();
    /**
     * Maps a tamed wearer to the UUID of the entity that tamed it.
     */
    private static final Map<UUID, UUID> TAMED_BY = new HashMap<>();
    /**
     * Maps a wearer to the last entity that hit it while the meter was filling, or to the opponent
     * at full meter.
     */
    private static final Map<UUID, UUID> FIGHTING = new HashMap<>();

    private static class_2960 id(String s) { return class_2960.method_60655(MOD_ID, s); }
    private static class_1792 item(String s) { return class_2378.method_10230(class_7923.field_41178, id(s), new class_1792(new class_1792.class_1793())); }
    /**
     * Only players qualify, and only by what sits in the chest equipment slot; the client HUD
     * calls this too.
     */
    public static boolean wearingSoul(class_1309 e) { return e instanceof class_1657 p && p.method_6118(class_1304.field_6174).method_31574(PINK_SOUL); }
    public static int doki(class_3222 p) { return DOKI.getOrDefault(p.method_5667(), 0); }

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Runs only off the client side, and only when the clicked block is the forge.
            if (!world.field_9236 && world.method_8320(hit.method_17777()).method_27852(SOUL_FORGE)) {
                class_1799 s = player.method_5998(hand);
                // Each conversion uses up one item of the held stack; the SUCCESS result stops
                // further handling of the click.
                if (s.method_31574(class_7923.field_41178.method_10223(class_2960.method_60655("deltacraft", "shadow_crystal")))) { s.method_7934(1); player.method_7270(new class_1799(PINK_SOUL_FRAGMENT_A)); return class_1269.field_5812; }
                if (s.method_31574(PINK_SCARF)) { s.method_7934(1); player.method_7270(new class_1799(PINK_SOUL_CORE)); return class_1269.field_5812; }
            }
            // PASS lets normal block use go on for any other block or held item.
            return class_1269.field_5811;
        });
        ServerMessageEvents.CHAT_MESSAGE.register((message, player, params) -> {
            String text = message.method_46291().getString();
            // Choice words are handled first, so while a choice is open, typing ACT or SPARE never
            // affects phrase progress.
            if (handleChoice(player, text)) return;
            class_1799 s = player.method_6047();
            // Switching the main hand away from fragment A drops any progress made.
            if (!s.method_31574(PINK_SOUL_FRAGMENT_A)) { CHARGE.remove(player.method_5667()); return; }
            // the phrases have to be typed in order while holding the fragment
            int n = CHARGE.getOrDefault(player.method_5667(), 0);
            // Example: with n = 4, typing the fifth phrase makes n = 5, which equals the length,
            // so one fragment is used up, a charged one is given and the entry is removed; any
            // wrong text resets progress to 0.
            if (n < PHRASES.length && PHRASES[n].equals(text)) {
                n++;
                if (n == PHRASES.length) { s.method_7934(1); player.method_7270(new class_1799(CHARGED_FRAGMENT_A)); CHARGE.remove(player.method_5667()); }
                else CHARGE.put(player.method_5667(), n);
            } else CHARGE.remove(player.method_5667());
        });
        LootTableEvents.MODIFY.register((key, builder, source, regs) -> {
            class_2960 id = key.method_29177();
            // Only deltacraft tables whose path holds both "dark_world" and "chest" get an extra
            // pool that yields fragment B with a 0.15 chance.
            if (id.method_12836().equals("deltacraft") && id.method_12832().contains("dark_world") && id.method_12832().contains("chest"))
                builder.method_336(class_55.method_347().method_351(class_77.method_411(PINK_SOUL_FRAGMENT_B)).method_356(class_219.method_932(0.15F)));
        });
        // Returning false cancels the damage. Players not wearing the soul are always let through.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (!(entity instanceof class_3222 p) || !wearingSoul(p)) return true;
            UUID attacker = source.method_5529() == null ? null : source.method_5529().method_5667();
            if (TAMED_BY.containsKey(p.method_5667())) {
                // A tamed wearer takes no damage from its owner, nor from any attacker whose
                // squared distance is under 64, which is closer than 8 blocks.
                if (attacker != null && attacker.equals(TAMED_BY.get(p.method_5667()))) return false;
                if (attacker != null && p.method_5858(source.method_5529()) < 64) return false;
            }
            int meter = doki(p);
            if (meter < 100) {
                // Each hit adds 34, capped at 100: 0 → 34 → 68 → 100 (102 capped). All three hits
                // are cancelled, including hits with no attacker.
                int next = Math.min(100, meter + 34);
                DOKI.put(p.method_5667(), next);
                p.method_7353(class_2561.method_43470("§dDOKI METER: " + next + "%"), true);
                if (attacker != null) FIGHTING.put(p.method_5667(), attacker);
                return false;
            }
            // Once the meter is at 100 the hit lands, and a living attacker opens the ACT, FIGHT
            // or SPARE choice.
            if (attacker != null && source.method_5529() instanceof class_1309 opp) triggerChoice(p, opp);
            return true;
        });
        ServerTickEvents.END_SERVER_TICK.register(PinkDeltaCraftMod::tick);
    }

    private static void tick(MinecraftServer server) {
        // For every online player, uniqueness is enforced first. Then, if the meter is full and an
        // opponent is recorded, the opponent is looked up among online players. If it is found and
        // alive, it gets a 10-tick, amplifier-255 effect again each tick, so the effect never runs
        // out while the entry stays. Opponents that are not online players come back null and get
        // only the 200-tick effect from triggerChoice.
        for (class_3222 p : server.method_3760().method_14571()) {
            enforceUnique(p, server);
            if (doki(p) >= 100 && FIGHTING.containsKey(p.method_5667())) {
                class_3222 o = server.method_3760().method_14602(FIGHTING.get(p.method_5667()));
                if (o != null && o.method_5805()) o.method_6092(new class_1293(class_1294.field_5909, 10, 255, true, false));
            }
        }
    }

    // keeps only the first Pink Soul found, starting with this player's inventory
    private static void enforceUnique(class_3222 player, MinecraftServer server) {
        // The first soul found is cut to a count of 1, and every later stack is emptied. Because
        // this runs for each player in turn, the first player in the list who holds one keeps it.
        // Example: if A and B each hold one, A's pass keeps A's and empties B's.
        boolean found = false;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(PINK_SOUL)) {
                if (found) { s.method_7934(s.method_7947()); player.method_7353(class_2561.method_43470("Only one Pink Soul may exist on this server."), true); }
                else { s.method_7939(1); found = true; }
            }
        }
        for (class_3222 other : server.method_3760().method_14571()) {
            if (other == player) continue;
            for (int i = 0; i < other.method_31548().method_5439(); i++) {
                class_1799 s = other.method_31548().method_5438(i);
                if (s.method_31574(PINK_SOUL)) {
                    if (found) { s.method_7934(s.method_7947()); other.method_7353(class_2561.method_43470("The server already contains a Pink Soul."), true); }
                    else { s.method_7939(1); found = true; }
                }
            }
        }
    }

    /**
     * Velocity is set to zero before the 200-tick, amplifier-255 effect is applied; the false flag
     * sends the prompt to chat instead of the action bar.
     */
    private static void triggerChoice(class_3222 soul, class_1309 opponent) {
        FIGHTING.put(soul.method_5667(), opponent.method_5667());
        opponent.method_18799(class_243.field_1353);
        opponent.method_6092(new class_1293(class_1294.field_5909, 200, 255, true, false));
        soul.method_7353(class_2561.method_43470("§d♥ DOKI METER FULL ♥  [ACT]  [FIGHT]  [SPARE] — type a choice in chat"), false);
    }

    private static boolean handleChoice(class_3222 player, String text) {
        // Returning false hands the text on to phrase charging. That happens when the player has
        // no open choice or when the text, trimmed and uppercased, is not one of the three words.
        if (!FIGHTING.containsKey(player.method_5667())) return false;
        String c = text.trim().toUpperCase(Locale.ROOT);
        if (!(c.equals("ACT") || c.equals("FIGHT") || c.equals("SPARE"))) return false;
        if (c.equals("SPARE") || c.equals("ACT")) {
            // The recorded opponent becomes the owner, and resetting the meter to 0 means the next
            // three hits fill it again.
            TAMED_BY.put(player.method_5667(), FIGHTING.remove(player.method_5667()));
            DOKI.put(player.method_5667(), 0);
            player.method_7353(class_2561.method_43470("§dYou were tamed and will protect your owner."), false);
        } else {
            // FIGHT leaves the FIGHTING entry in place, so the choice stays open.
            player.method_7353(class_2561.method_43470("§cFIGHT rejected. Choose ACT or SPARE."), false);
        }
        return true;
    }

    public static final class PinkSoulItem extends class_1792 {
        public PinkSoulItem(class_1792.class_1793 settings) { super(settings); }
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
            // The chest item is read before equipping, because equipping replaces it. A single
            // copy goes to the chest slot before the held stack shrinks, and any previous chest
            // item is handed back to the player.
            class_1799 in = player.method_5998(hand);
            if (!world.field_9236) {
                class_1799 chest = player.method_6118(class_1304.field_6174);
                player.method_5673(class_1304.field_6174, in.method_46651(1));
                in.method_7934(1);
                if (!chest.method_7960()) player.method_7270(chest);
            }
            return class_1271.method_29237(in, world.field_9236);
        }
    }

    public static final class PinkStaffItem extends class_1792 {
        public PinkStaffItem(class_1792.class_1793 settings) { super(settings); }
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            // One projectile is fired per use, along the user's pitch and yaw at speed 1.5 with a
            // spread of 1.0. Each shot costs one point of durability, so a new staff fires 256
            // times.
            class_1799 stack = user.method_5998(hand);
            if (!world.field_9236) {
                PinkSparkProjectile spark = new PinkSparkProjectile(world, user);
                spark.method_24919(user, user.method_36455(), user.method_36454(), 0f, 1.5f, 1.0f);
                world.method_8649(spark);
                stack.method_7970(1, user, class_1309.method_56079(hand));
            }
            return class_1271.method_29237(stack, world.field_9236);
        }
        @Override
        public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
            // Eight particles appear one block above the target's feet, spread 0.25, 0.2 and 0.25
            // on the three axes, before the usual hit handling.
            if (!attacker.method_37908().field_9236) for (int i = 0; i < 8; i++)
                attacker.method_37908().method_8406(class_2398.field_11201, target.method_23317(), target.method_23318() + 1, target.method_23321(), 0.25, 0.2, 0.25);
            return super.method_7873(stack, target, attacker);
        }
    }

    public static final class PinkSparkProjectile extends class_1680 {
        public PinkSparkProjectile(class_1937 world, class_1309 owner) { super(world, owner); }
        @Override
        protected void method_7488(class_239 hit) {
            // Runs the parent's collision handling first, then adds its effects only off the
            // client side.
            super.method_7488(hit);
            if (!method_37908().field_9236) {
                class_243 p = hit.method_17784();
                // Five purple dust particles at x-2 through x+2 mark the width of the area hit.
                for (int x = -2; x <= 2; x++)
                    method_37908().method_8406(new class_2390(new Vector3f(0.65f, 0.05f, 0.85f), 1.2f), p.field_1352 + x, p.field_1351 + 0.1, p.field_1350, 0, 0.03, 0);
                // The box spans 5 blocks along x, 2 along y and 1 along z around the hit point.
                // Players are left out, and every other living entity inside gets a 100-tick
                // effect at amplifier 9.
                for (class_1309 target : method_37908().method_8390(class_1309.class, new class_238(p.field_1352 - 2.5, p.field_1351 - 0.5, p.field_1350 - 0.5, p.field_1352 + 2.5, p.field_1351 + 1.5, p.field_1350 + 0.5), e -> !(e instanceof class_1657)))
                    target.method_6092(new class_1293(class_1294.field_5909, 100, 9));
            }
        }
    }
}
