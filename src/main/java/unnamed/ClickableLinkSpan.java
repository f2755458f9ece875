/*
 * Clickable text span whose click ignores the view and only dereferences the stored listener,
 * throwing NullPointerException if it is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ClickAction clickListener;

    public ClickableLinkSpan(final ClickAction clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final View view) {
        clickListener.getClass();
    }
}
