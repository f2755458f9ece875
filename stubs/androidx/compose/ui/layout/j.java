// Stand-in for Compose's shrunk Placeable (androidx.compose.ui.layout.j): m is the measured width,
// n the measured height.
package androidx.compose.ui.layout;

public class j {
    public final int m;

    public final int n;

    public j(final int m, final int n) {
        this.m = m;
        this.n = n;
    }
}
