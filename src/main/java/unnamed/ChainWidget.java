package unnamed;

/**
 * A widget as chains see it; index 0 of the two-element arrays is horizontal, 1 vertical.
 */
public class ChainWidget {
    /**
     * Left, right, top, bottom.
     */
    public final ConstraintAnchor[] anchors = new ConstraintAnchor[4];

    public final ChainWidget[] next = new ChainWidget[2];

    public final ChainWidget[] previous = new ChainWidget[2];

    /**
     * 8 is gone.
     */
    public int visibility;

    /**
     * 2 is wrap content, 3 match constraint.
     */
    public final int[] dimensionBehaviours = new int[2];

    public final int[] matchConstraintDefault = new int[2];

    public final float[] weights = {-1.0f, -1.0f};

    /**
     * 0 spread, 1 spread inside, 2 packed.
     */
    public int horizontalChainStyle;

    public int verticalChainStyle;

    public float horizontalBias = 0.5f;

    public float verticalBias = 0.5f;

    public final boolean[] centerEnabled = new boolean[2];

    public final boolean[] inChain = new boolean[2];

    public ChainWidget() {
        for (int i = 0; i < anchors.length; i++) {
            anchors[i] = new ConstraintAnchor(this);
        }
    }

    /**
     * Marks the widget as part of a chain in that orientation; says whether it already was.
     */
    public boolean resolve(final int orientation) {
        final boolean was = inChain[orientation];
        inChain[orientation] = true;
        return was;
    }
}
