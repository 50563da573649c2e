/*
 * Assigns each Pokémon a randomly weighted tier and turns that tier into aspects and extra string
 * features. The tier is stored as a StringSpeciesFeature under every configured key.
 * invoke(Pokemon) either finds that stored tier or rolls a new one. provide(Pokemon) then looks up
 * the tier's TierEffect, writes its features onto the Pokémon and returns its aspects. Other
 * invoke overloads and fromString rebuild the tier feature from network, NBT, JSON or command
 * text. saveToBuffer and loadFromBuffer carry the whole configuration (keys, choices, effects and
 * two flags) in one fixed field order.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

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

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TieredChoiceSpeciesFeatureProvider implements SynchronizedSpeciesFeatureProvider<StringSpeciesFeature>, CustomPokemonPropertyType<StringSpeciesFeature>, AspectProvider {

    /**
     * Feature names that hold the tier; a newly rolled tier is written under every name, and
     * lookups return the first name found.
     */
    private List<String> keys;
    private List<TierChoice> choices;
    /**
     * Maps a tier id to its effect; unknown tier ids yield no aspects and are rejected by
     * fromString.
     */
    private Map<String, TierEffect> effects;
    private boolean needsKey = true;
    private boolean visible = false;

    // Weighted random pick among the configured tier choices
    private String rollTier() {
        // The sum of the weights must be positive, because nextInt needs a positive bound.
        // Example: weights A=3 and B=1 give a total of 4. A roll of 0 to 2 picks A, since it is
        // below the running sum of 3, and a roll of 3 picks B, at a running sum of 4.
        RandomSource random = RandomSource.create();
        int total = choices.stream().mapToInt(TierChoice::weight).sum();
        int roll = random.nextInt(total);
        int running = 0;
        for (TierChoice choice : choices) {
            running += choice.weight();
            if (roll < running) {
                return choice.id();
            }
        }
        throw new IllegalStateException("Failed to roll tier");
    }

    /**
     * Scans the keys in list order and returns the first feature the Pokémon already has, so a
     * tier written under several keys is read back as one value.
     */
    private @Nullable StringSpeciesFeature findExistingTier(Pokemon pokemon) {
        for (String key : keys) {
            StringSpeciesFeature f = (StringSpeciesFeature) pokemon.getFeature(key);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Uses the first custom property whose name is one of the keys, and grants that tier's aspects
     * from the effects map; it returns an empty set if no such property or effect exists.
     */
    public @NotNull Set<String> provide(@NotNull PokemonProperties properties) {
        Optional<StringSpeciesFeature> tier = properties.getCustomProperties().stream()
                .filter(p -> p instanceof StringSpeciesFeature f && keys.contains(f.getName()))
                .map(p -> (StringSpeciesFeature) p)
                .findFirst();
        if (tier.isEmpty()) return Set.of();
        TierEffect effect = effects.get(tier.get().getValue());
        if (effect == null) return Set.of();
        return new HashSet<>(effect.aspects());
    }

    public boolean getVisible() {
        return false;
    }

    public void setVisible(boolean b) {
    }

    public boolean getNeedsKey() {
        return needsKey;
    }

    public @NotNull Iterable<String> getKeys() {
        return keys;
    }

    public @NotNull Collection<String> examples() {
        return effects.keySet();
    }

    @Override
    public @Nullable StringSpeciesFeature get(@NotNull Pokemon p) {
        return findExistingTier(p);
    }

    public @Nullable SummarySpeciesFeatureRenderer<StringSpeciesFeature> getRenderer(Pokemon p) {
        return null;
    }

    @Override
    public @Nullable StringSpeciesFeature invoke(@NotNull RegistryFriendlyByteBuf buf, @NotNull String name) {
        // Names outside the keys are declined with null, so other providers can handle them.
        if (!keys.contains(name)) return null;
        StringSpeciesFeature feature = new StringSpeciesFeature(name, "");
        feature.loadFromBuffer(buf);
        return feature;
    }

    @Override
    public @Nullable StringSpeciesFeature invoke(@NotNull Pokemon pokemon) {
        // An existing tier is never re-rolled, so repeated calls keep one stable value per
        // Pokémon.
        StringSpeciesFeature existing = findExistingTier(pokemon);
        if (existing != null) return existing;

        String tier = rollTier();
        // The feature list is edited in place and then set back, adding one feature per key, all
        // holding the same rolled tier.
        List<SpeciesFeature> features = pokemon.getFeatures();
        StringSpeciesFeature first = null;
        for (String key : keys) {
            StringSpeciesFeature feature = new StringSpeciesFeature(key, tier);
            features.add(feature);
            if (first == null) first = feature;
        }
        pokemon.setFeatures(features);
        return first;
    }

    @Override
    public @Nullable StringSpeciesFeature invoke(@NotNull CompoundTag nbt) {
        // The first key present in the tag wins; the feature is created with an empty value that
        // loadFromNBT then overwrites.
        for (String key : keys) {
            if (nbt.contains(key)) {
                StringSpeciesFeature feature = new StringSpeciesFeature(key, "");
                feature.loadFromNBT(nbt);
                return feature;
            }
        }
        return null;
    }

    @Override
    public @Nullable StringSpeciesFeature invoke(@NotNull JsonObject json) {
        // Only the first key present in the JSON object is used, checked in list order.
        String foundKey = keys.stream().filter(json::has).findFirst().orElse(null);
        if (foundKey == null) return null;
        StringSpeciesFeature feature = new StringSpeciesFeature(foundKey, "");
        feature.loadFromJSON(json);
        return feature;
    }

    @Override
    public @Nullable StringSpeciesFeature fromString(@Nullable String s) {
        if (s == null) return null;
        if (!effects.containsKey(s)) return null;
        // Only tier ids that have an effect are accepted, and the result is stored under the first
        // key, so keys must not be empty here.
        return new StringSpeciesFeature(keys.get(0), s);
    }

    /**
     * The order of fields here must match loadFromBuffer exactly: key count and keys, choices,
     * then each effect's aspects and feature pairs, and finally the two flags.
     */
    public void saveToBuffer(@NotNull RegistryFriendlyByteBuf buf, boolean toClient) {
        buf.writeInt(keys.size());
        for (String key : keys) {
            buf.writeUtf(key);
        }
        buf.writeInt(choices.size());
        for (TierChoice choice : choices) {
            buf.writeUtf(choice.id());
            buf.writeInt(choice.weight());
        }
        buf.writeInt(effects.size());
        for (var entry : effects.entrySet()) {
            buf.writeUtf(entry.getKey());
            TierEffect effect = entry.getValue();
            buf.writeCollection(effect.aspects(), FriendlyByteBuf::writeUtf);
            buf.writeInt(effect.features().size());
            for (var f : effect.features().entrySet()) {
                buf.writeUtf(f.getKey());
                buf.writeUtf(f.getValue());
            }
        }
        buf.writeBoolean(visible);
        buf.writeBoolean(needsKey);
    }

    /**
     * Replaces all of the configuration with what was read. Effects come back as a HashMap, so the
     * order of entries is not kept across a save and load.
     */
    public void loadFromBuffer(@NotNull RegistryFriendlyByteBuf buf) {
        int keyCount = buf.readInt();
        keys = new ArrayList<>(keyCount);
        for (int i = 0; i < keyCount; i++) {
            keys.add(buf.readUtf());
        }
        int choiceCount = buf.readInt();
        choices = new ArrayList<>(choiceCount);
        for (int i = 0; i < choiceCount; i++) {
            choices.add(new TierChoice(buf.readUtf(), buf.readInt()));
        }
        int effectCount = buf.readInt();
        effects = new HashMap<>();
        for (int i = 0; i < effectCount; i++) {
            String tier = buf.readUtf();
            List<String> aspects = buf.readList(FriendlyByteBuf::readUtf);
            int featureCount = buf.readInt();
            Map<String, String> features = new HashMap<>();
            for (int j = 0; j < featureCount; j++) {
                features.put(buf.readUtf(), buf.readUtf());
            }
            effects.put(tier, new TierEffect(aspects, features));
        }
        visible = buf.readBoolean();
        needsKey = buf.readBoolean();
    }

    public @NotNull Set<String> provide(@NotNull Pokemon pokemon) {
        // Calling invoke may roll a new tier and store it on the Pokémon as a side effect.
        StringSpeciesFeature tierFeature = invoke(pokemon);
        if (tierFeature == null) return Set.of();
        TierEffect effect = effects.get(tierFeature.getValue());
        if (effect == null) return Set.of();
        // Sets one feature per entry, replacing any feature of that name already present.
        for (var entry : effect.features().entrySet()) {
            // The feature list is fetched again and set back for each entry. A same-named feature
            // is removed before the new one is added, so the Pokémon ends up with at most one
            // feature of that name.
            List<SpeciesFeature> features = pokemon.getFeatures();
            features.removeIf(feature -> feature.getName().equals(entry.getKey()));
            features.add(new StringSpeciesFeature(entry.getKey(), entry.getValue()));
            pokemon.setFeatures(features);
        }
        return new HashSet<>(effect.aspects());
    }
}
