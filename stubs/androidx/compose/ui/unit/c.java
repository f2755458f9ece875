// Stand-in for Compose's shrunk Dp value class (androidx.compose.ui.unit.c): m is the value in dp,
// and a(float) makes a dp value, returning it unboxed.
package androidx.compose.ui.unit;

public final class c {
    public final float m;

    public c(final float m) {
        this.m = m;
    }

    public static float a(final float value) {
        return value;
    }
}
