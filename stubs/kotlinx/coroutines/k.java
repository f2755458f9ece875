// Stand-in for kotlinx.coroutines' shrunk CancellableContinuationImpl (kotlinx.coroutines.k): wraps a
// real CancellableContinuation; B(job) cancels it because its parent job was cancelled.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import unnamed.ParentJob;

public final class k {
    public final CancellableContinuation<?> continuation;

    public k(final CancellableContinuation<?> continuation) {
        this.continuation = continuation;
    }

    public final void B(final ParentJob job) {
        continuation.cancel(new CancellationException("Parent job is cancelled"));
    }
}
