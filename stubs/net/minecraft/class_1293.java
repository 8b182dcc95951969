// Stand-in: StatusEffectInstance
package net.minecraft;

public record class_1293(class_1294 effect, int duration, int amplifier) {
    /**
     * Drops ambient and showParticles, which Minecraft keeps.
     */
    public class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles) { this(effect, duration, amplifier); }
}
