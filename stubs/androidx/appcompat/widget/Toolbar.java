// Stand-in for androidx.appcompat.widget.Toolbar, with the members that are called under their
// shrunk names, which the library's own Toolbar doesn't have: b0, the expanded-menu presenter, and
// l(), which shows the overflow menu.
package androidx.appcompat.widget;

public class Toolbar {
    public w b0;

    public boolean overflowMenuShown;

    public void l() {
        overflowMenuShown = true;
    }
}
