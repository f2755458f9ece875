package unnamed;

/**
 * One unknown of the linear system: the position of an anchor.
 */
public final class SolverVariable {
}
