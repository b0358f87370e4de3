package com.fenrotix.LIDAR.potions;

import net.minecraft.potion.Potion;

/**
 * Effect type with only a color and a language key; it overrides no behavior.
 */
public class PotionTotalBlindness extends Potion {

    public PotionTotalBlindness() {
        super(false, 0x000000); // false = no marcada como negativa, 0x000000 = color del efecto
        this.func_76390_b("effect.total_blindness"); // nombre interno para idioma
    }
}
