package unnamed;

/**
 * A text direction algorithm; androidx.core.text.c.a is the one BaseTextDirectionHeuristic reads.
 */
public interface DirectionAlgorithm {
}
