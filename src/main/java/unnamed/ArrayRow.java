package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One constraint: constant + the sum of coefficient x variable, in its relation to zero, at its
 * strength.
 */
public final class ArrayRow {
    public static final int EQUAL = 0;

    public static final int GREATER_THAN = 1;

    public static final int LOWER_THAN = 2;

    public float constant;

    public final Map<SolverVariable, Float> variables = new LinkedHashMap<>();

    public int relation;

    public int strength;

    void add(final SolverVariable variable, final float coefficient) {
        variables.merge(variable, coefficient, Float::sum);
    }
}
