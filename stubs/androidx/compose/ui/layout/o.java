// Stand-in for Compose's shrunk AlignmentLine (androidx.compose.ui.layout.o): a line known by its
// identity.
package androidx.compose.ui.layout;

public class o {
}
