// Stand-in for Compose's shrunk Density interface (androidx.compose.ui.unit.a): a() is the density,
// I() the font scale.
package androidx.compose.ui.unit;

public interface a {
    float a();

    float I();
}
