/*
 * Rewrites the effect identifier passed to playShinyEffect before the method body sees it, sending
 * three standard shiny effect ids to rare or epic variants based on the Pokémon's aspects. Because
 * of remap = false, Mixin uses playShinyEffect and getEntity exactly as written.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Objects;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PokemonClientDelegate.class, remap = false)
public abstract class PokemonClientDelegateMixin {

    @Shadow public abstract class_1297 getEntity();

    @ModifyVariable(method = "playShinyEffect", at = @At("HEAD"), argsOnly = true)
    private String playCustomShinyEffect(String value) {
        // A null entity or a non-Pokémon entity fails the instanceof test and keeps the original
        // id.
        if (this.getEntity() instanceof PokemonEntity entity) {
            Pokemon pokemon = entity.getPokemon();
            // Rare is tested first, so a Pokémon carrying both aspects gets the rare effects;
            // Objects.equals also tolerates a null value.
            if (pokemon.getAspects().contains("shiny-state-rare")) {
                if (Objects.equals(value, "cobblemon:wild_shiny_ring")) {
                    value = "cobblemon:wild_rare_shiny_ring";
                } else if (Objects.equals(value, "cobblemon:shiny_sparkle_ambient_wild")) {
                    value = "cobblemon:rare_shiny_sparkle_ambient_wild";
                } else if (Objects.equals(value, "cobblemon:ambient_shiny_sparkle")) {
                    value = "cobblemon:ambient_rare_shiny_sparkle";
                }
            } else if (pokemon.getAspects().contains("shiny-state-epic")) {
                if (Objects.equals(value, "cobblemon:wild_shiny_ring")) {
                    value = "cobblemon:wild_epic_shiny_ring";
                } else if (Objects.equals(value, "cobblemon:shiny_sparkle_ambient_wild")) {
                    value = "cobblemon:epic_shiny_sparkle_ambient_wild";
                } else if (Objects.equals(value, "cobblemon:ambient_shiny_sparkle")) {
                    value = "cobblemon:ambient_epic_shiny_sparkle";
                }
            }
        }
        // Any other id, or a Pokémon with neither aspect, is returned unchanged.
        return value;
    }
}
