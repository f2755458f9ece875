// Stand-in for Compose's shrunk Modifier holder (androidx.compose.ui.f): b is Modifier.Node, whose
// field z says whether the node is attached.
package androidx.compose.ui;

public final class f {
    private f() {
    }

    public abstract static class b {
        public boolean z;
    }
}
