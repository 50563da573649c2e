// Stand-in for Cobblemon's PokedexEntryProgress (not the real mod): knowledge levels, least first.
package com.cobblemon.mod.common.api.pokedex;

public enum PokedexEntryProgress { NONE, ENCOUNTERED, CAUGHT }
