package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModPlatform;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_8779;
import net.minecraft.class_8781;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2985.class)
public class PlayerAdvancementTrackerMixin {

    @Shadow
    private Set<class_8779> field_13390;

    @Shadow
    @Final
    private Map<class_8779, class_167> field_41735;

    @Shadow
    private Set<class_8779> field_13388;

    /**
     * Runs after vanilla has filled toEarn and toRemove. When the shiny charm is disabled nothing
     * is forced, and vanilla's result stands.
     */
    @Inject(method = "calculateDisplay", at = @At("RETURN"))
    private void csr$forceOurAdvancementsVisible(class_8781 root, Set<class_8779> toEarn, Set<class_2960> toRemove, CallbackInfo ci) {
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) {
            return;
        }
        // After vanilla's calculation completes, ensure every CSR advancement that has a parent
        // stays in the visible set and toEarn, by removing it from toRemove if it was added there.
        csr$forceVisibleRecursive(root, toEarn, toRemove);
    }

    /**
     * Walks the whole subtree under node. Recursion depth equals the advancement tree's depth.
     */
    @Unique
    private void csr$forceVisibleRecursive(class_8781 node, Set<class_8779> toEarn, Set<class_2960> toRemove) {
        class_8779 entry = node.method_53649();
        // Root nodes have no parent and are never forced. Optional entries whose mod or biomes are
        // missing keep vanilla's result.
        if (entry.comp_1919().method_12836().equals(ModCommon.MOD_ID)
                && entry.comp_1920().comp_1913().isPresent()  // has parent (not root)
                && !csr$isOptionalAndMissing(entry.comp_1919().method_12832())) {  // optional requirement is present
            toRemove.remove(entry.comp_1919());
            // toEarn gets only entries not already in field_13390, so an entry is never announced
            // twice. field_13388 is filled only for entries that have a field_41735 progress
            // record.
            if (field_13390.add(entry)) {
                // Newly added: also announce it to the client
                toEarn.add(entry);
                if (field_41735.containsKey(entry)) {
                    field_13388.add(entry);
                }
            }
        }
        for (class_8781 child : node.method_53653()) {
            csr$forceVisibleRecursive(child, toEarn, toRemove);
        }
    }

    @Unique
    private static boolean csr$isOptionalAndMissing(String path) {
        // Aether parent advancement requires the aether mod to be loaded
        if (path.equals("aether") && !ModPlatform.isModLoaded("aether")) return true;
        // Bumblezone parent advancement requires the_bumblezone mod to be loaded
        if (path.equals("bumblezone") && !ModPlatform.isModLoaded("the_bumblezone")) return true;
        // Volcanic charmed advancement requires volcanic biomes to be available
        if (path.equals("volcanic") && !ModPlatform.areVolcanicBiomesAvailable()) return true;
        // Tropical island charmed advancement requires tropical island biomes to be available
        if (path.equals("tropical_island") && !ModPlatform.areTropicalIslandBiomesAvailable()) return true;
        return false;
    }
}
