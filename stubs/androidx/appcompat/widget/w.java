// Stand-in for appcompat's shrunk Toolbar expanded-action-view presenter (androidx.appcompat.widget.w):
// n is the item whose action view is expanded.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.i;

public class w {
    public i n;
}
