// Stand-in for Cobblemon's CobblemonConfig (not the real mod): the base shiny rate.
package com.cobblemon.mod.common.config;

public class CobblemonConfig {
    private float shinyRate = 8192F;
    public float getShinyRate() { return shinyRate; }
}
