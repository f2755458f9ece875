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

        // Action 0 collapses the expanded action view when both the presenter and its n are
        // present. Every other action calls l().
        switch (index) {
            case 0:
                androidx.appcompat.widget.w presenter;
                androidx.appcompat.view.menu.i paramsSetter;
                Toolbar target = toolbar;
                presenter = target.b0;
                if (presenter == null) {
                    // Index is reused here as a flag for whether a presenter exists.
                    index = 0;
                } else {
                    index = 1;
                }

                paramsSetter = null;
                if (index != 0) {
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
