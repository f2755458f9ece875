package unnamed;

/**
 * The job that a continuation's handler belongs to; the coroutine machinery hands it in.
 */
public interface ParentJob {
    /**
     * Told that a child was cancelled; says whether the job takes the cancellation on.
     */
    boolean onChildCancelled(Throwable cause);
}
