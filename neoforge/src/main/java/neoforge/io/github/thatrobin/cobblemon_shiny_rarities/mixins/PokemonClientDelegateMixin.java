/*
 * Rewrites the effect id passed to Cobblemon's playShinyEffect before the method body runs.
 * Pokémon carrying a rare or epic shiny aspect then play tiered versions of the wild ring, wild
 * ambient sparkle and ambient sparkle effects. remap is false because the target is a Cobblemon
 * class rather than a Minecraft one.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Objects;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@SuppressWarnings("target")
@Mixin(value = PokemonClientDelegate.class, remap = false)
public abstract class PokemonClientDelegateMixin {

    @Shadow public abstract Entity getEntity();

    @ModifyVariable(method = "playShinyEffect(Ljava/lang/String;)V",  at = @At("HEAD"), argsOnly = true)
    private String playCustomShinyEffect(String value) {
        if (getEntity() instanceof PokemonEntity entity) {
            Pokemon pokemon = entity.getPokemon();
            // The rare aspect is checked first, so a Pokémon with both aspects gets the rare
            // effects.
            if (pokemon.getAspects().contains("shiny-state-rare")) {
                // Objects.equals keeps a null argument from throwing; null or unlisted ids, and
                // any entity that is not a PokemonEntity, return the argument unchanged.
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
        return value;
    }
}
