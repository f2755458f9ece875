/*
 * Holds a runnable and a copy-on-write listener list, created empty, whose iterators see a
 * snapshot unaffected by later changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final Runnable runnable;

    public final CopyOnWriteArrayList listeners;

    public ListenerRegistry(final Runnable runnable) {
        this.listeners = new CopyOnWriteArrayList();
        this.runnable = runnable;
    }

}
