package unnamed;

/**
 * A text direction algorithm, the one a BaseTextDirectionHeuristic is made with.
 */
public interface DirectionAlgorithm {
}
