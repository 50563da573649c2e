// Stand-in for Cobblemon's CobblemonEvents (not the real mod).
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.pokemon.PokedexDataChangedEvent;
import com.cobblemon.mod.common.api.events.pokemon.ShinyChanceCalculationEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;

/**
 * Holds only two of Cobblemon's many event observables.
 */
public final class CobblemonEvents {
    public static final EventObservable<ShinyChanceCalculationEvent> SHINY_CHANCE_CALCULATION = new EventObservable<>();
    public static final EventObservable<PokedexDataChangedEvent.Post> POKEDEX_DATA_CHANGED_POST = new EventObservable<>();
}
