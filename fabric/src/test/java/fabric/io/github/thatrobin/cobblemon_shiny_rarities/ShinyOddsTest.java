/*
 * Tests how the shiny charm affects shiny odds. Posting a ShinyChanceCalculationEvent on
 * Cobblemon's bus lets the mod's listener adjust it, and calculate(player) returns the resulting
 * rate. The file also checks the shiny_odds attribute clamp and the odds icon and tooltip on the
 * inventory screen. One player joins for the whole class, and tests that give it the charm set the
 * main hand back to null.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.ShinyChanceCalculationEvent;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.content.ModItems;

import java.util.List;

import net.minecraft.class_1320;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.launch.FabricLaunch;

class ShinyOddsTest {
    private static class_3222 player;

    @BeforeAll
    static void join() throws Exception {
        FabricLaunch.loadMod();
        FabricLaunch.startServer();
        player = FabricLaunch.join("Odds");
    }

    private static float rate(class_3222 player) {
        // Starts from the configured base shiny rate and leaves the second argument null.
        ShinyChanceCalculationEvent event = new ShinyChanceCalculationEvent(Cobblemon.config.getShinyRate(), null);
        CobblemonEvents.SHINY_CHANCE_CALCULATION.post(event);
        return event.calculate(player);
    }

    @Test
    void theCharmInHandDividesTheShinyRateAndNoPlayerLeavesItAlone() {
        assertEquals(8192F, rate(player));
        player.setMainHand(ModItems.SHINY_CHARM.comp_349());
        // Holding the charm divides the rate by 1.5: 8192 / 1.5 = 5461.33.
        assertEquals(5461.33F, rate(player), 0.01F);
        player.setMainHand(null);
        assertEquals(8192F, rate(player));
        // Without a player the rate is left at the base value of 8192.
        assertEquals(8192F, rate(null));
    }

    @Test
    void shinyOddsStayBetweenZeroAndTheShinyRateAndNanBecomesZero() {
        class_1320 attribute = CSRAttributes.SHINY_ODDS.comp_349();
        // The attribute clamps values into the range 0 to 8192: 1e9 becomes 8192, -5 becomes 0,
        // and NaN becomes 0.
        assertEquals(8192D, attribute.method_6165(1e9));
        assertEquals(0D, attribute.method_6165(-5));
        assertEquals(0D, attribute.method_6165(Double.NaN));
    }

    @Test
    void theInventoryDrawsTheOddsIconAndItsTooltipWhenHovered() {
        class_490 screen = new class_490(class_310.method_1551().field_1724);
        // The icon sits at offset 64,9 inside a centred 176 by 166 panel. On a screen 320 wide,
        // for example, x = (320 - 176) / 2 + 64 = 136.
        int x = (screen.field_22789 - 176) / 2 + 64;
        int y = (screen.field_22790 - 166) / 2 + 9;
        class_332 away = new class_332();
        screen.method_25394(away, 0, 0, 0);
        // With the mouse at 0,0 the plain 10 by 10 icon is the last thing drawn.
        assertEquals("texture cobblemon_shiny_rarities:textures/gui/icon.png at " + x + "," + y + " size 10x10", away.lines.getLast());
        class_332 hovered = new class_332();
        screen.method_25394(hovered, x + 5, y + 5, 0);
        assertEquals(List.of("texture cobblemon_shiny_rarities:textures/gui/icon_hovered.png at " + x + "," + y + " size 10x10",
                "tooltip at " + (x + 5) + "," + (y + 5) + ": Shiny Stats / Shiny Odds: 1 / 8192"), hovered.lines.subList(1, 3));
        player.setMainHand(ModItems.SHINY_CHARM.comp_349());
        class_332 charmed = new class_332();
        screen.method_25394(charmed, x + 5, y + 5, 0);
        player.setMainHand(null);
        // The tooltip shows the charmed rate as a whole number, so 5461.33 appears as 5461.
        assertEquals("tooltip at " + (x + 5) + "," + (y + 5) + ": Shiny Stats / Shiny Odds: 1 / 5461", charmed.lines.getLast());
    }
}
