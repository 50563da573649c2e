/*
 * An advancement trigger that passes once a player's Cobblemon Pokédex reaches a required
 * knowledge level for every listed species. CODEC decodes the conditions from advancement JSON.
 * trigger(player) has the base class test each listening advancement's conditions through matches,
 * which reads that player's Pokédex data from Cobblemon.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.advancement.criterion;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PokedexCompletionCriterion extends SimpleCriterionTrigger<PokedexCompletionCriterion.Conditions> {

    @Override
    public Codec<Conditions> codec() {
        return Conditions.CODEC;
    }

    public void trigger(ServerPlayer player) {
        trigger(player, conditions -> conditions.matches(player));
    }

    public record Conditions(
            Optional<ContextAwarePredicate> player,
            List<ResourceLocation> species,
            String minKnowledge
    ) implements SimpleCriterionTrigger.SimpleInstance {

        /**
         * "species" is required and "min_knowledge" defaults to "CAUGHT". The string is only
         * converted to an enum inside matches, so a bad name fails when the trigger fires, not
         * when the advancement loads.
         */
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(Conditions::player),
                ResourceLocation.CODEC.listOf().fieldOf("species").forGetter(Conditions::species),
                Codec.STRING.optionalFieldOf("min_knowledge", "CAUGHT").forGetter(Conditions::minKnowledge)
        ).apply(instance, Conditions::new));

        public boolean matches(ServerPlayer player) {
            // Upper-casing accepts "caught" as well as "CAUGHT". An unknown name makes
            // Enum.valueOf throw IllegalArgumentException.
            PokedexEntryProgress required = PokedexEntryProgress.valueOf(this.minKnowledge.toUpperCase());
            PokedexManager pokedexManager = Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player);

            for (ResourceLocation speciesId : this.species) {
                PokedexEntryProgress progress = pokedexManager.getHighestKnowledgeForSpecies(speciesId);
                // Relies on the enum listing knowledge levels from least to most. If "encountered"
                // is required, a species at ENCOUNTERED passes because equal ordinals are not
                // less, but one species below that level fails the whole check. An empty species
                // list always gives true.
                if (progress.ordinal() < required.ordinal()) {
                    return false;
                }
            }
            return true;
        }
    }
}
