/*
 * Turns each relation into an ArrayRow and appends it to rows; nothing here solves them. Every row
 * reads sum(coefficient × variable) + constant, compared with zero by its relation, so each helper
 * moves all terms to the left side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps, in order, each constraint it is given as an ArrayRow.
 */
public final class LinearSystem {
    public final List<ArrayRow> rows = new ArrayList<>();

    /**
     * The new row is not added to rows; the caller fills it, then passes it to addConstraint.
     */
    public ArrayRow createRow() {
        return new ArrayRow();
    }

    /**
     * Adds the row as row = 0.
     */
    public void addConstraint(final ArrayRow row) {
        // Whatever relation the caller set is overwritten with EQUAL.
        row.relation = ArrayRow.EQUAL;
        rows.add(row);
    }

    /**
     * a = b + margin.
     */
    public void addEquality(final SolverVariable a, final SolverVariable b, final int margin, final int strength) {
        addDifference(a, b, margin, ArrayRow.EQUAL, strength);
    }

    /**
     * a >= b + margin.
     */
    public void addGreaterThan(final SolverVariable a, final SolverVariable b, final int margin, final int strength) {
        addDifference(a, b, margin, ArrayRow.GREATER_THAN, strength);
    }

    /**
     * a <= b + margin.
     */
    public void addLowerThan(final SolverVariable a, final SolverVariable b, final int margin, final int strength) {
        addDifference(a, b, margin, ArrayRow.LOWER_THAN, strength);
    }

    /**
     * (1 - bias)(a - b - m1) = bias(c - d - m2).
     */
    public void addCentering(final SolverVariable a, final SolverVariable b, final int m1, final float bias,
                             final SolverVariable c, final SolverVariable d, final int m2, final int strength) {
        final ArrayRow row = new ArrayRow();
        // Expanded: (1-bias)a - (1-bias)b - bias·c + bias·d + bias·m2 - (1-bias)m1 = 0; with bias
        // 0.5, m1 4 and m2 6 the constant is 3 - 2 = 1.
        row.add(a, 1 - bias);
        row.add(b, bias - 1);
        row.add(c, -bias);
        row.add(d, bias);
        row.constant = bias * m2 - (1 - bias) * m1;
        row.relation = ArrayRow.EQUAL;
        row.strength = strength;
        rows.add(row);
    }

    private void addDifference(final SolverVariable a, final SolverVariable b, final int margin,
                               final int relation, final int strength) {
        final ArrayRow row = new ArrayRow();
        // add merges coefficients, so if a and b are the same variable its coefficient sums to 0.
        row.add(a, 1);
        row.add(b, -1);
        // Moving the margin left gives a - b - margin; a margin of 8 yields constant -8.
        row.constant = -margin;
        row.relation = relation;
        row.strength = strength;
        rows.add(row);
    }
}
