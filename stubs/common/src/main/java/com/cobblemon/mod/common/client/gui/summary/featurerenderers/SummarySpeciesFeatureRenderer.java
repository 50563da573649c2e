// Stand-in for Cobblemon's SummarySpeciesFeatureRenderer (not the real mod).
package com.cobblemon.mod.common.client.gui.summary.featurerenderers;

public interface SummarySpeciesFeatureRenderer<T> {}
