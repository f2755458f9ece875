package unnamed;

public abstract class ContinuationBase {
    /**
     * The parent job, handed in by the coroutine machinery.
     */
    public ParentJob job;

    public final ParentJob getJob() {
        return job;
    }
}
