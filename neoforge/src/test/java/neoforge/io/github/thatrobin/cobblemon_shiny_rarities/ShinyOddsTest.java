/*
 * Checks the mod's shiny odds end to end. Each rate query builds a fresh
 * ShinyChanceCalculationEvent from the configured base rate and posts it so subscribed handlers
 * add their modification functions, then folds those functions for one player. That player joins
 * once and is shared by every test, so a test that puts the charm in hand clears it again before
 * other tests expect the plain 8192.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.ShinyChanceCalculationEvent;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.content.ModItems;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.launch.NeoForgeLaunch;

class ShinyOddsTest {
    private static ServerPlayer player;

    @BeforeAll
    static void join() throws Exception {
        NeoForgeLaunch.loadMod();
        NeoForgeLaunch.startServer();
        player = NeoForgeLaunch.join("Odds");
    }

    private static float rate(ServerPlayer player) {
        // A new event per call keeps functions from piling up across calls. The null is the
        // Pokémon, so handlers must work without one.
        ShinyChanceCalculationEvent event = new ShinyChanceCalculationEvent(Cobblemon.config.getShinyRate(), null);
        CobblemonEvents.SHINY_CHANCE_CALCULATION.post(event);
        return event.calculate(player);
    }

    @Test
    void theCharmInHandDividesTheShinyRateAndNoPlayerLeavesItAlone() {
        assertEquals(8192F, rate(player));
        player.setMainHand(ModItems.SHINY_CHARM.value());
        // 8192 / 1.5 = 5461.33, so the charm cuts the rate by a factor of 1.5, and the delta
        // absorbs float rounding.
        assertEquals(5461.33F, rate(player), 0.01F);
        player.setMainHand(null);
        assertEquals(8192F, rate(player));
        assertEquals(8192F, rate(null));
    }

    @Test
    void shinyOddsStayBetweenZeroAndTheShinyRateAndNanBecomesZero() {
        Attribute attribute = CSRAttributes.SHINY_ODDS.value();
        assertEquals(8192D, attribute.sanitizeValue(1e9));
        assertEquals(0D, attribute.sanitizeValue(-5));
        assertEquals(0D, attribute.sanitizeValue(Double.NaN));
    }

    @Test
    void theInventoryDrawsTheOddsIconAndItsTooltipWhenHovered() {
        InventoryScreen screen = new InventoryScreen(Minecraft.getInstance().player);
        // These offsets sit inside the centred 176 by 166 inventory panel; with a screen 256 wide,
        // x = 40 + 64 = 104.
        int x = (screen.width - 176) / 2 + 64;
        int y = (screen.height - 166) / 2 + 9;
        GuiGraphics away = new GuiGraphics();
        screen.render(away, 0, 0, 0);
        assertEquals("texture cobblemon_shiny_rarities:textures/gui/icon.png at " + x + "," + y + " size 10x10", away.lines.getLast());
        GuiGraphics hovered = new GuiGraphics();
        // The mouse is 5 pixels into the 10 by 10 icon, at its centre, so the icon counts as
        // hovered.
        screen.render(hovered, x + 5, y + 5, 0);
        assertEquals(List.of("texture cobblemon_shiny_rarities:textures/gui/icon_hovered.png at " + x + "," + y + " size 10x10",
                "tooltip at " + (x + 5) + "," + (y + 5) + ": Shiny Stats / Shiny Odds: 1 / 8192"), hovered.lines.subList(1, 3));
        player.setMainHand(ModItems.SHINY_CHARM.value());
        GuiGraphics charmed = new GuiGraphics();
        screen.render(charmed, x + 5, y + 5, 0);
        player.setMainHand(null);
        // The tooltip shows the charmed rate cut to a whole number, 5461 from 5461.33.
        assertEquals("tooltip at " + (x + 5) + "," + (y + 5) + ": Shiny Stats / Shiny Odds: 1 / 5461", charmed.lines.getLast());
    }
}
