/*
 * Gives a Pokemon a tier drawn by weight, stores it as string features under every configured key,
 * and turns the tier into aspects and extra features through the effects table. provide(Pokemon)
 * calls invoke(Pokemon), which reuses a stored tier found by findExistingTier or else draws one
 * with rollTier, then writes the effect's features and returns its aspects.
 * provide(PokemonProperties) only reads and never draws a tier. The keys, choices and effects
 * collections must be filled before any other method runs; in this code only loadFromBuffer
 * assigns them, reading fields in the same order saveToBuffer writes them.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.aspect.AspectProvider;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeature;
import com.cobblemon.mod.common.api.pokemon.feature.StringSpeciesFeature;
import com.cobblemon.mod.common.api.pokemon.feature.SynchronizedSpeciesFeatureProvider;
import com.cobblemon.mod.common.api.properties.CustomPokemonPropertyType;
import com.cobblemon.mod.common.client.gui.summary.featurerenderers.SummarySpeciesFeatureRenderer;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_5819;
import net.minecraft.class_9129;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A species feature provider that rolls a tier from weighted choices and applies corresponding effects.
 * Implements both SpeciesFeatureProvider and CustomPokemonPropertyType to support filtering in commands.
 */
public class TieredChoiceSpeciesFeatureProvider implements SynchronizedSpeciesFeatureProvider<StringSpeciesFeature>, CustomPokemonPropertyType<StringSpeciesFeature>, AspectProvider {

    /**
     * Every feature name the tier is stored under; list order decides which stored value
     * findExistingTier returns, and fromString uses the first key.
     */
    private List<String> keys;
    /**
     * The list order matters because rollTier walks these choices cumulatively.
     */
    private List<TierChoice> choices;
    /**
     * Maps tier id to its effect; a tier id with no entry here produces no aspects and no extra
     * features.
     */
    private Map<String, TierEffect> effects;

    /**
     * Reported by getNeedsKey and sent over the buffer; visible is also sent but getVisible
     * ignores it.
     */
    private boolean needsKey = true;
    private boolean visible = false;

    /**
     * Rolls a tier based on weighted probabilities.
     *
     * @return The tier ID string; throws if none could be rolled.
     */
    private String rollTier() {
        class_5819 random = class_5819.method_43047();
        int totalWeight = choices.stream().mapToInt(TierChoice::weight).sum();
        // The draw is bounded by the summed weight, so each choice gets a band whose width equals
        // its weight.
        int roll = random.method_43048(totalWeight);

        // Cumulative walk: with choices A weight 1 and B weight 3 the total is 4; a roll of 0 is
        // below 1 and gives A, while a roll of 2 passes A (progress 1) and is below 4, giving B.
        int progress = 0;
        for (TierChoice choice : choices) {
            progress += choice.weight();
            if (roll < progress) {
                return choice.id();
            }
        }
        throw new IllegalStateException("Failed to roll tier");
    }

    /**
     * Finds an existing tier value from any of the keys.
     *
     * @return the found StringSpeciesFeature, or null if none exist
     */
    @Nullable
    private StringSpeciesFeature findExistingTier(Pokemon pokemon) {
        // The first key in list order that has a feature wins; the cast requires the feature
        // stored under that key to be a StringSpeciesFeature.
        for (String key : this.keys) {
            var feature = pokemon.getFeature(key);
            if (feature != null) {
                return (StringSpeciesFeature) feature;
            }
        }
        return null;
    }

    // --- CustomPokemonPropertyType implementation (for filtering) ---

    /**
     * Provides aspects based on the existing tier property (read-only, no rolling).
     */
    @NotNull
    public Set<String> provide(@NotNull PokemonProperties properties) {
        // This is used for filtering - just read the existing value
        Optional<StringSpeciesFeature> tier = properties.getCustomProperties().stream()
                .filter(p -> p instanceof StringSpeciesFeature f && keys.contains(f.getName()))
                .map(p -> (StringSpeciesFeature) p)
                .findFirst();

        // No custom property under one of the keys means no aspects to report.
        if (tier.isEmpty()) {
            return Set.of();
        }

        TierEffect effect = this.effects.get(tier.get().getValue());
        if (effect == null) {
            return Set.of();
        }

        // Returns a fresh mutable copy, so callers cannot alter the stored effect's aspect list
        // through it.
        return new HashSet<>(effect.aspects());
    }

    /**
     * Always false, whatever the visible field holds.
     */
    public boolean getVisible() {
        return false;
    }

    public void setVisible(boolean visible) {
        // No-op
    }

    public boolean getNeedsKey() {
        return this.needsKey;
    }

    @NotNull
    public Iterable<String> getKeys() {
        return this.keys;
    }

    @NotNull
    public Collection<String> examples() {
        // The tier ids in the effects table double as example values.
        return this.effects.keySet();
    }

    /**
     * Gets the existing tier property from a Pokemon.
     * Used by CustomPokemonPropertyType for reading existing values.
     */
    @Nullable
    @Override
    public StringSpeciesFeature get(@NotNull Pokemon p) {
        return findExistingTier(p);
    }

    @Nullable
    public SummarySpeciesFeatureRenderer<StringSpeciesFeature> getRenderer(Pokemon p) {
        return null;
    }

    @Nullable
    @Override
    public StringSpeciesFeature invoke(@NotNull class_9129 buf, @NotNull String name) {
        // Only names listed in keys are decoded here; the empty value is a placeholder that
        // loadFromBuffer then fills.
        if (!keys.contains(name)) {
            return null;
        }
        var feat = new StringSpeciesFeature(name, "");
        feat.loadFromBuffer(buf);
        return feat;
    }

    @Nullable
    @Override
    public StringSpeciesFeature invoke(@NotNull Pokemon pokemon) {
        // Check if ANY of the keys already have a value (e.g., from species features list)
        // This prevents double-rolling
        var existing = findExistingTier(pokemon);
        // Returning the stored tier stops a second roll when some key already holds a value.
        if (existing != null) {
            return existing;
        }

        // Roll a new tier
        String tierValue = rollTier();

        // Add all keys to species features list
        var feats = pokemon.getFeatures();
        // A new feature with the same tier is added for every key, and the first key's feature is
        // returned; setFeatures writes the extended list back to the Pokemon.
        StringSpeciesFeature result = null;
        for (String key : this.keys) {
            var newFeature = new StringSpeciesFeature(key, tierValue);
            feats.add(newFeature);
            if (result == null) {
                result = newFeature;
            }
        }
        pokemon.setFeatures(feats);
        return result;
    }

    @Nullable
    @Override
    public StringSpeciesFeature invoke(@NotNull class_2487 nbt) {
        for (String key : this.keys) {
            // The first key, in list order, present in the compound is the only one read.
            if (nbt.method_10545(key)) {
                var feat = new StringSpeciesFeature(key, "");
                feat.loadFromNBT(nbt);
                return feat;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public StringSpeciesFeature invoke(@NotNull JsonObject json) {
        // As with NBT, only the first key found in the object is loaded.
        var key = this.keys.stream().filter(json::has).findFirst().orElse(null);
        if (key == null) {
            return null;
        }
        var feat = new StringSpeciesFeature(key, "");
        feat.loadFromJSON(json);
        return feat;
    }

    @Nullable
    @Override
    public StringSpeciesFeature fromString(@Nullable String string) {
        if (string == null) {
            return null;
        }
        // Only tier ids present in effects are accepted; the result is stored under the first key,
        // so keys must not be empty.
        if (!this.effects.containsKey(string)) {
            return null;
        }
        return new StringSpeciesFeature(this.keys.get(0), string);
    }

    /**
     * Write order: key count and names, choice count with id and weight pairs, effect count with
     * id, aspect list, feature count and name/value pairs, then visible and needsKey.
     */
    public void saveToBuffer(@NotNull class_9129 buf, boolean isClient) {
        buf.method_53002(this.keys.size());
        for (String key : this.keys) {
            buf.method_10814(key);
        }
        buf.method_53002(this.choices.size());
        for (TierChoice choice : this.choices) {
            buf.method_10814(choice.id());
            buf.method_53002(choice.weight());
        }
        buf.method_53002(this.effects.size());
        for (Map.Entry<String, TierEffect> entry : this.effects.entrySet()) {
            buf.method_10814(entry.getKey());
            TierEffect effect = entry.getValue();
            buf.method_34062(effect.aspects(), (b, aspect) -> b.method_10814(aspect));
            buf.method_53002(effect.features().size());
            for (Map.Entry<String, String> featureEntry : effect.features().entrySet()) {
                buf.method_10814(featureEntry.getKey());
                buf.method_10814(featureEntry.getValue());
            }
        }
        buf.method_52964(this.visible);
        buf.method_52964(this.needsKey);
    }

    public void loadFromBuffer(@NotNull class_9129 buf) {
        // Reads mirror saveToBuffer step for step; changing one without the other shifts every
        // later field. Choice order survives the trip, which rollTier depends on.
        int keysSize = buf.readInt();
        this.keys = new ArrayList<>(keysSize);
        for (int i = 0; i < keysSize; i++) {
            this.keys.add(buf.method_19772());
        }
        int choicesSize = buf.readInt();
        this.choices = new ArrayList<>(choicesSize);
        for (int i = 0; i < choicesSize; i++) {
            this.choices.add(new TierChoice(buf.method_19772(), buf.readInt()));
        }
        int effectsSize = buf.readInt();
        this.effects = new HashMap<>();
        for (int i = 0; i < effectsSize; i++) {
            String key = buf.method_19772();
            List<String> aspects = buf.method_34066(class_2540::method_19772);
            int featuresSize = buf.readInt();
            Map<String, String> features = new HashMap<>();
            for (int j = 0; j < featuresSize; j++) {
                features.put(buf.method_19772(), buf.method_19772());
            }
            this.effects.put(key, new TierEffect(aspects, features));
        }
        this.visible = buf.readBoolean();
        this.needsKey = buf.readBoolean();
    }

    /**
     * Provides aspects for a pokemon, rolling the tier if needed,
     * and adds the tier's features to the pokemon.
     */
    @NotNull
    public Set<String> provide(@NotNull Pokemon pokemon) {
        // Draws and stores a tier only when no key already holds one.
        var tierFeature = this.invoke(pokemon);
        if (tierFeature == null) {
            return Set.of();
        }

        // A tier with no effect entry stays stored on the Pokemon but yields no aspects.
        TierEffect effect = this.effects.get(tierFeature.getValue());
        if (effect == null) {
            return Set.of();
        }

        // For each effect feature, any feature of the same name is removed before the new one is
        // added, so repeated calls replace values instead of piling up duplicates.
        for (Map.Entry<String, String> entry : effect.features().entrySet()) {
            var feats = pokemon.getFeatures();
            feats.removeIf(feature -> feature.getName().equals(entry.getKey()));
            feats.add(new StringSpeciesFeature(entry.getKey(), entry.getValue()));
            pokemon.setFeatures(feats);
        }

        return new HashSet<>(effect.aspects());
    }
}
