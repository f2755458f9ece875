/*
 * Runnable that acts on a Toolbar according to a stored byte. Value 0 calls collapseActionView on
 * the object reached through the toolbar's b0 field and then its n field; any other value calls
 * toolbar.l().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuRunnable implements Runnable {
    public final byte action;

    public final Toolbar toolbar;

    public ToolbarMenuRunnable(Toolbar toolbar, byte action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        byte index = this.action;
        Toolbar toolbar = this.toolbar;

        switch (index) {
            case 0:
                androidx.appcompat.widget.w presenter;
                androidx.appcompat.view.menu.i paramsSetter;
                presenter = toolbar.b0;
                paramsSetter = null;
                // Nothing is collapsed when either link is null.
                if (presenter != null) {
                    paramsSetter = presenter.n;
                }

                if (paramsSetter != null) {
                    paramsSetter.collapseActionView();
                }
                break;
            default:
                toolbar.l();
        }

    }
}
