/*
 * Lists particle kinds, each tied to a name string and a flag marking whether it takes a colour.
 * The string, not the constant's own name, is what getName hands out. Most constants carry a
 * string equal to their own name, but a few are aliases that reuse another constant's string. Only
 * five constants set the colour flag.
 */
package com.tellevik.bukkitlibrary.visuals.particle;

public enum ParticleEff {
   
	BARRIER("BARRIER"),
    CLOUD("CLOUD"),
    CRIT("CRIT"),
    CRIT_MAGIC("CRIT_MAGIC"),
    DAMAGE_INDICATOR("DAMAGE_INDICATOR"),
    DRAGON_BREATH("DRAGON_BREATH"),
    ENCHANTMENT_TABLE("ENCHANTMENT_TABLE"),
    END_ROD("END_ROD"),
    FLAME("FLAME"),
    FOOTSTEP("FOOTSTEP"),
    HEART("HEART"),
    LAVA("LAVA"),
    MOB_APPEARANCE("MOB_APPEARANCE"),
    PORTAL("PORTAL"),
    SLIME("SLIME"),
    SNOW_SHOVEL("SNOW_SHOVEL"),
    SNOWBALL("SNOWBALL"),
    SWEEP_ATTACK("SWEEP_ATTACK"),
    TOWN_AURA("TOWN_AURA"),
    SUSPENDED("SUSPENDED"),
    SUSPENDED_DEPTH("SUSPENDED_DEPTH"),
    /**
     * Alias that shares the string "CRIT_MAGIC" with CRIT_MAGIC, so getName returns the same value
     * for both.
     */
    MAGIC_CRIT("CRIT_MAGIC"),
    SPELL("SPELL"),
    /**
     * The constants from here down to SPELL_MOB_AMBIENT are the only ones using the two-argument
     * constructor with hasColor true.
     */
    FALLING_DUST("FALLING_DUST", true),
    SPELL_MOB("SPELL_MOB", true),
    NOTE("NOTE", true),
    REDSTONE("REDSTONE", true),
    SPELL_MOB_AMBIENT("SPELL_MOB_AMBIENT", true),
    SPELL_INSTANT("SPELL_INSTANT"),
    SPELL_WITCH("SPELL_WITCH"),
    WITCH_MAGIC("WITCH_MAGIC"),
    SMOKE_LARGE("SMOKE_LARGE"),
    SMOKE_NORMAL("SMOKE_NORMAL"),
    /**
     * Alias whose string is "SNOWBALL", the same as the SNOWBALL constant's, so the two are
     * indistinguishable through getName.
     */
    SNOWBALL_POOF("SNOWBALL"),
    VILLAGER_ANGRY("VILLAGER_ANGRY"),
    VILLAGER_HAPPY("VILLAGER_HAPPY"),
    EXPLOSION_NORMAL("EXPLOSION_NORMAL"),
    EXPLOSION_LARGE("EXPLOSION_LARGE"),
    EXPLOSION_HUGE("EXPLOSION_HUGE"),
    FIREWORKS_SPARK("FIREWORKS_SPARK"),
    WATER_BUBBLE("WATER_BUBBLE"),
    WATER_SPLASH("WATER_SPLASH"),
    WATER_WAKE("WATER_WAKE"),
    WATER_DROP("WATER_DROP"),
    DRIP_WATER("DRIP_WATER"),
    DRIP_LAVA("DRIP_LAVA"),
    ITEM_CRACK("ITEM_CRACK"),
    BLOCK_CRACK("BLOCK_CRACK"),
    BLOCK_DUST("BLOCK_DUST"),
    ITEM_TAKE("ITEM_TAKE");

    /**
     * Public and not final, so callers can read it directly as well as through getName.
     */
    public String enumValue;
    /**
     * Package-private and false for every constant except the five built with an explicit true.
     */
    boolean hasColor;
    
    private ParticleEff(String enumValue, boolean hasColor) {
        this.enumValue = enumValue;
        this.hasColor = hasColor;
    }

    /**
     * The one-argument form delegates with hasColor false, which is what the plain constants above
     * use.
     */
    private ParticleEff(String enumValue) {
        this(enumValue, false);
    }
    
    /**
     * Returns enumValue rather than name(), so an alias such as MAGIC_CRIT reports the string
     * "CRIT_MAGIC".
     */
    public String getName(){
		return enumValue;    	
    }

}
