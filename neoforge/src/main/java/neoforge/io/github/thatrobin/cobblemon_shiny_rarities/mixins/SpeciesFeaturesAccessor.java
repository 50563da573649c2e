/*
 * Exposes the private `types` map of Cobblemon's SpeciesFeatures singleton, so code elsewhere can
 * register extra species feature provider classes under a type name.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatureProvider;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = SpeciesFeatures.class, remap = false)
public interface SpeciesFeaturesAccessor {

    @Accessor("types")
    Map<String, Class<? extends SpeciesFeatureProvider<?>>> getTypes();
}
