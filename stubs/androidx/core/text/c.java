// Stand-in for androidx.core's shrunk text direction heuristics holder (androidx.core.text.c): the
// direction algorithm type a and the algorithm in field a.
package androidx.core.text;

import unnamed.DirectionAlgorithm;

public final class c {
    public static final DirectionAlgorithm a = new a();

    /**
     * The first-strong direction algorithm.
     */
    public static class a implements DirectionAlgorithm {
    }
}
