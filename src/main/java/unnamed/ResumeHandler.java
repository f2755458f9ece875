/*
 * Three operations: try resuming with a cause, report persistence, and cancel.
 */
package unnamed;

public interface ResumeHandler {
    boolean tryResume(Throwable cause);

    boolean isPersistent();

    void cancel(Throwable cause);
}
