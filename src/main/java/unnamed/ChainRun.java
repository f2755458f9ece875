package unnamed;

import java.util.ArrayList;

/**
 * One chain from its start widget, and what ChainConstraintSolver's first walk caches on it.
 */
public final class ChainRun {
    public final ChainWidget widget;

    /**
     * Set for a vertical chain: the first walk picks the vertical anchors and arrays by it.
     */
    public final boolean inverted;

    public boolean centerFirst;

    public boolean resolved;

    public int visits;

    public ChainWidget first;

    public ChainWidget last;

    public ChainWidget firstWeighted;

    public ChainWidget lastWeighted;

    public ChainWidget head;

    public ChainWidget tail;

    public int weightedCount;

    public float totalWeight;

    public ArrayList<ChainWidget> weightedWidgets;

    public boolean hasNegativeWeight;

    public boolean hasPositiveWeight;

    public boolean hasMixedWeights;

    public ChainRun(final ChainWidget widget, final int orientation) {
        this.widget = widget;
        this.inverted = orientation == 1;
    }
}
