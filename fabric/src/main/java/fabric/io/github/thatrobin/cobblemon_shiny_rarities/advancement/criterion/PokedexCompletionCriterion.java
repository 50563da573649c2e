/*
 * Defines an advancement criterion that passes for a player when every listed species has reached
 * a minimum knowledge level in that player's Cobblemon Pokedex. Conditions are decoded by the
 * codec: an optional player predicate, a required species id list, and min_knowledge, which
 * defaults to "CAUGHT". ModCommon calls trigger() after Pokedex data changes.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.advancement.criterion;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2048;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;

public class PokedexCompletionCriterion extends class_4558<PokedexCompletionCriterion.Conditions> {
    
    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }
    
    public void trigger(class_3222 player) {
        // Tests this player against each advancement condition listening for the criterion, using
        // matches() below.
        method_22510(player, conditions -> conditions.matches(player));
    }
    
    public record Conditions(
            Optional<class_5258> player,
            List<class_2960> species,
            String minKnowledge
    ) implements class_4558.class_8788 {

        /**
         * "species" is required while "player" and "min_knowledge" are optional; a missing
         * min_knowledge becomes "CAUGHT".
         */
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                class_2960.field_25139.listOf().fieldOf("species").forGetter(Conditions::species),
                Codec.STRING.optionalFieldOf("min_knowledge", "CAUGHT").forGetter(Conditions::minKnowledge)
        ).apply(instance, Conditions::new));

        /**
         * Supplies the optional player predicate that the conditions interface requires.
         */
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
        
        /**
         * An empty species list matches at once because the loop never runs.
         */
        public boolean matches(class_3222 player) {
            // Upper-casing lets "caught" match the enum constant; a name matching no constant
            // makes valueOf throw IllegalArgumentException.
            PokedexEntryProgress required = PokedexEntryProgress.valueOf(this.minKnowledge.toUpperCase());
            PokedexManager pokedexManager = Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player);
            
            for (class_2960 speciesId : this.species) {
                PokedexEntryProgress progress = pokedexManager.getHighestKnowledgeForSpecies(speciesId);
                // Compares by enum declaration order, so any species whose highest knowledge is
                // declared before the required level fails the whole check.
                if (progress.ordinal() < required.ordinal()) {
                    return false;
                }
            }
            return true;
        }
    }
}
