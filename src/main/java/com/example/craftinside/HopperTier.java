/*
 * Three hopper tiers with two flags: BASIC has neither, DIAMOND sucks mobs, and NETHERITE sucks
 * both mobs and blocks.
 */
package com.example.craftinside;

public enum HopperTier {
    BASIC(false, false),
    DIAMOND(true, false),
    NETHERITE(true, true);

    private final boolean sucksMobs;
    private final boolean sucksBlocks;

    HopperTier(boolean sucksMobs, boolean sucksBlocks) {
        this.sucksMobs = sucksMobs;
        this.sucksBlocks = sucksBlocks;
    }

    public boolean sucksMobs() {
        return sucksMobs;
    }

    public boolean sucksBlocks() {
        return sucksBlocks;
    }
}
