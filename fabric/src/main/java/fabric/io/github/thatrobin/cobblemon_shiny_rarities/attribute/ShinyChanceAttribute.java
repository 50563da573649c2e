/*
 * Defines an attribute whose values are kept between 0 and Cobblemon's configured shiny rate, with
 * NaN mapped to 0.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute;

import com.cobblemon.mod.common.Cobblemon;

import net.minecraft.class_1320;
import net.minecraft.class_3532;

public class ShinyChanceAttribute extends class_1320 {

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
    public double method_6165(double value) {
        // The upper bound is read from the config on each call. With a shiny rate of 8192, 10000
        // becomes 8192 and -3 becomes 0.
        return Double.isNaN(value) ? getMinValue() : class_3532.method_15350(value, getMinValue(), getMaxValue());
    }
}
