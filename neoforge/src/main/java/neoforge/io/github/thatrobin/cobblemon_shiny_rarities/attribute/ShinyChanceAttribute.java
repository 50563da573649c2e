/*
 * Attribute whose value is clamped between zero and Cobblemon's configured shiny rate, which is
 * read anew on every sanitize call.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute;

import com.cobblemon.mod.common.Cobblemon;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ShinyChanceAttribute extends Attribute {

    protected ShinyChanceAttribute(String translationKey, double fallback) {
        super(translationKey, fallback);
    }

    public double getMinValue() {
        return 0;
    }

    public double getMaxValue() {
        return Cobblemon.config.getShinyRate();
    }

    @Override
    public double sanitizeValue(double value) {
        // NaN becomes 0; with a shiny rate of 8192, for example, 10000 clamps to 8192 and -3 to 0.
        return Double.isNaN(value) ? getMinValue() : Mth.clamp(value, getMinValue(), getMaxValue());
    }

}
