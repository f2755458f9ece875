// Stand-in for appcompat's shrunk menu item (androidx.appcompat.view.menu.i): collapseActionView()
// collapses its expanded action view and says whether it did.
package androidx.appcompat.view.menu;

public class i {
    public boolean actionViewExpanded;

    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        actionViewExpanded = false;
        return true;
    }
}
