/*
 * Runs after vanilla recomputes advancement visibility for a tree. It walks every node below the
 * given root and edits the same added, removed, visible and progress-changed sets vanilla just
 * filled, so the caller sees the affected advancements as shown.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import java.util.Map;
import java.util.Set;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModPlatform;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forces this mod's displayable advancements to be visible once the shiny charm is enabled,
 * skipping those that belong to optional content that is not available.
 */
@Mixin(PlayerAdvancements.class)
public class PlayerAdvancementTrackerMixin {

    @Shadow private Set<AdvancementHolder> visible;
    @Shadow @Final private Map<AdvancementHolder, AdvancementProgress> progress;
    @Shadow private Set<AdvancementHolder> progressChanged;

    @Inject(method = "updateTreeVisibility(Lnet/minecraft/advancements/AdvancementNode;Ljava/util/Set;Ljava/util/Set;)V", at = @At("RETURN"))
    private void csr$forceOurAdvancementsVisible(
        AdvancementNode root, Set<AdvancementHolder> added, Set<ResourceLocation> removed, CallbackInfo ci
    ) {
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) return;
        csr$forceVisibleRecursive(root, added, removed);
    }

    @Unique
    private void csr$forceVisibleRecursive(
        AdvancementNode node, Set<AdvancementHolder> added, Set<ResourceLocation> removed
    ) {
        AdvancementHolder entry = node.holder();
        if (entry.id().getNamespace().equals(ModCommon.MOD_ID) && entry.value().display().isPresent()) {
            String path = entry.id().getPath();
            // Dropping a pending removal first means an advancement vanilla just hid is not
            // reported as both removed and added.
            if (!csr$isOptionalAndMissing(path)) {
                removed.remove(entry.id());
                // visible.add returns false for an entry that is already visible, so added gains
                // only newly shown advancements; those with recorded progress are marked changed
                // so their progress is included too.
                if (visible.add(entry)) {
                    added.add(entry);
                    if (progress.containsKey(entry)) {
                        progressChanged.add(entry);
                    }
                }
            }
        }
        // Children are visited whatever the parent's namespace or outcome, so this mod's
        // advancements under a skipped or vanilla node are still reached.
        for (AdvancementNode child : node.children()) {
            csr$forceVisibleRecursive(child, added, removed);
        }
    }

    @Unique
    private static boolean csr$isOptionalAndMissing(String path) {
        // Four advancement paths are tied to the optional mod or biome availability they need; any
        // other path is never treated as missing.
        if (path.equals("aether") && !ModPlatform.isModLoaded("aether")) return true;
        if (path.equals("bumblezone") && !ModPlatform.isModLoaded("the_bumblezone")) return true;
        if (path.equals("volcanic") && !ModPlatform.areVolcanicBiomesAvailable()) return true;
        if (path.equals("tropical_island") && !ModPlatform.areTropicalIslandBiomesAvailable()) return true;
        return false;
    }
}
