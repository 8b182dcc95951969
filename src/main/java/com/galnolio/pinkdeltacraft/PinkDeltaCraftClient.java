/*
 * Draws a DOKI label, a 100-pixel bar and a percentage to the right of the screen centre near the
 * bottom, on each HUD render, but only while the local player exists and wearingSoul reports the
 * Pink Soul in its chest slot.
 */
package com.galnolio.pinkdeltacraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public final class PinkDeltaCraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register((ctx, tick) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || !PinkDeltaCraftMod.wearingSoul(client.field_1724)) return;
            // x sits 92 pixels right of the centre, so on a 854-wide window it is 427 + 92 = 519,
            // and y is 38 above the bottom edge.
            int x = client.method_22683().method_4486() / 2 + 92;
            int y = client.method_22683().method_4502() - 38;
            ctx.method_51439(client.field_1772, class_2561.method_43470("DOKI"), x, y, 0xFFF08AC8, true);
            // the doki value is only tracked on the server, so the bar is drawn empty
            int meter = 0;
            // The dark track is drawn first and the fill over it; the fill is meter pixels wide,
            // so 0 draws nothing.
            ctx.method_25294(x, y + 10, x + 100, y + 18, 0xFF3A1735);
            ctx.method_25294(x, y + 10, x + meter, y + 18, 0xFFFF5EB5);
            ctx.method_51439(client.field_1772, class_2561.method_43470("0%"), x + 104, y + 8, 0xFFFFFFFF, false);
        });
    }
}
