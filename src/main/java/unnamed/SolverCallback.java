/*
 * Declares an interface that adds nothing to ConstraintBase.
 */
package unnamed;

public interface SolverCallback extends ConstraintBase {
}
