// Stand-in for Cobblemon's Species (not the real mod): a name and a national dex number.
package com.cobblemon.mod.common.pokemon;

public record Species(String name, int getNationalPokedexNumber) {}
