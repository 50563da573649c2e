package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatureProvider;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin to expose the types map from SpeciesFeatures for provider registration.
 */
@Mixin(value = SpeciesFeatures.class, remap = false)
public interface SpeciesFeaturesAccessor {
    /**
     * With remap = false, "types" is taken as the literal field name on SpeciesFeatures.
     */
    @Accessor("types")
    Map<String, Class<? extends SpeciesFeatureProvider<?>>> getTypes();
}
