package unnamed;

/**
 * One side of a widget, its position variable, and the anchor it is connected to with a margin.
 */
public final class ConstraintAnchor {
    public final ChainWidget owner;

    public final SolverVariable solverVariable = new SolverVariable();

    public ConstraintAnchor target;

    public int margin;

    public ConstraintAnchor(final ChainWidget owner) {
        this.owner = owner;
    }

    public int getMargin() {
        return margin;
    }
}
