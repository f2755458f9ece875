/*
 * Resume handler tied to its job: tryResume returns the job's onChildCancelled answer, cancel
 * ignores the cause and passes the job to the stored object's B, and isPersistent always returns
 * true.
 */
package unnamed;

public final class CancellableContinuationHandler extends ContinuationBase implements ResumeHandler {

    public final kotlinx.coroutines.k continuation;

    public CancellableContinuationHandler(kotlinx.coroutines.k continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean tryResume(Throwable th) {
        return getJob().onChildCancelled(th);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void cancel(Throwable cause) {
        continuation.B(getJob());
    }
}
