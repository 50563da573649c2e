/*
 * Swaps the particle effect carried by a SpawnSnowstormEntityParticlePacket when the effect is
 * Cobblemon's shiny ring and its source entity is a Pokémon with a rare or epic aspect. Both
 * injections run after a packet constructor returns and pass the constructor's effect id and
 * source entity id to modifyEffectId. modifyEffectId finds the entity through the server held by
 * ServerInstanceCache. It then overwrites the shadowed final field in place, so anything that
 * reads the packet afterwards sees the new id.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.net.messages.client.effect.SpawnSnowstormEntityParticlePacket

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.events.ServerInstanceCache

import kotlin.jvm.internal.DefaultConstructorMarker

import net.minecraft.class_2960

import org.spongepowered.asm.mixin.Final
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Mutable
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.Unique
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/**
 * The epic aspect is tested before this one, so a Pokémon with both aspects gets the epic ring.
 */
private const val RARE_ASPECT = "shiny-state-rare"
private const val EPIC_ASPECT = "shiny-state-epic"

/**
 * Each injection below sets remap = true itself, which overrides this class-level false for that
 * injection.
 */
@Mixin(value = [SpawnSnowstormEntityParticlePacket::class], remap=false)
abstract class SpawnSnowstormEntityParticlePacketMixin {

    @Shadow @Final @Mutable
    private lateinit var effectId: class_2960

    @Inject(method = [
        "<init>(Lnet/minecraft/util/Identifier;ILjava/util/List;Ljava/lang/Integer;Ljava/util/List;)V"
    ], at = [At("RETURN")], remap = true)
    private fun modifyAfterConstruction5Param(
        effectId: class_2960,
        sourceEntityId: Int,
        sourceLocators: List<*>,
        targetedEntityId: Int?,
        targetLocators: List<*>,
        ci: CallbackInfo
    ) {
        modifyEffectId(effectId, sourceEntityId)
    }

    /**
     * Targets the constructor Kotlin generates for default arguments, which takes the extra Int
     * mask and DefaultConstructorMarker. require = 0 lets the mixin apply without error if no such
     * constructor is found.
     */
    @Inject(method = [
        "<init>(Lnet/minecraft/util/Identifier;ILjava/util/List;Ljava/lang/Integer;Ljava/util/List;ILkotlin/jvm/internal/DefaultConstructorMarker;)V"
    ], at = [At("RETURN")], require = 0, remap = true)
    private fun modifyAfterConstruction7Param(
        effectId: class_2960,
        sourceEntityId: Int,
        sourceLocators: List<*>,
        targetedEntityId: Int?,
        targetLocators: List<*>,
        mask: Int,
        marker: DefaultConstructorMarker,
        ci: CallbackInfo
    ) {
        modifyEffectId(effectId, sourceEntityId)
    }

    @Unique
    private fun modifyEffectId(effectId: class_2960, sourceEntityId: Int) {
        // Only the exact id "cobblemon:shiny_ring" is acted on, and the test reads the constructor
        // argument rather than the field. For example, that id with a source entity whose aspects
        // include "shiny-state-epic" ends with the field set to cobblemon:epic_shiny_ring, while
        // any other id leaves the packet as built.
        if (effectId.toString() == "cobblemon:shiny_ring") {
            try {
                val server = ServerInstanceCache.getServer()
                // With no cached server there is no lookup, and the packet keeps its original
                // effect.
                if (server != null) {
                    // Try to find the entity
                    for (world in server.method_3738()) {
                        val entity = world.method_8469(sourceEntityId)
                        // A non-Pokémon entity, or a Pokémon with neither aspect, does not end the
                        // loop. If nothing matches, the field keeps the constructor's value.
                        if (entity is PokemonEntity) {
                            if (entity.pokemon.aspects.contains(EPIC_ASPECT)) {
                                ModCommon.LOGGER.info("Setting epic_shiny_ring in constructor for ${entity.method_5477().string}")
                                this.effectId = class_2960.method_60655("cobblemon", "epic_shiny_ring")
                                return
                            } else if (entity.pokemon.aspects.contains(RARE_ASPECT)) {
                                ModCommon.LOGGER.info("Setting rare_shiny_ring in constructor for ${entity.method_5477().string}")
                                this.effectId = class_2960.method_60655("cobblemon", "rare_shiny_ring")
                                return
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so construction still finishes, and the
                // field is unchanged because both assignments return straight away.
                ModCommon.LOGGER.error("Error in constructor mixin: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
