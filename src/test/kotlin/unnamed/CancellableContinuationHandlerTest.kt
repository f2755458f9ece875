/*
 * Suspends a child coroutine and wraps its continuation in k. Checks that tryResume returns
 * whatever the ParentJob lambda answers for the cause, and that cancel ends the child as
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.k
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CancellableContinuationHandlerTest {
    @Test
    fun tryResumeAsksTheParentAndCancelCancelsTheSuspendedCoroutine() = runBlocking {
        lateinit var handler: CancellableContinuationHandler
        // UNDISPATCHED runs the child up to its suspension before launch returns, so handler is
        // already set on the next line.
        val child = launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Unit> { handler = CancellableContinuationHandler(k(it)) }
        }
        val asked = mutableListOf<Throwable>()
        val cause = IllegalStateException("child failed")
        handler.job = ParentJob { asked += it; false }
        assertEquals(false, handler.tryResume(cause))
        handler.job = ParentJob { true }
        assertEquals(true, handler.tryResume(cause))
        assertEquals(listOf<Throwable>(cause), asked)

        handler.cancel(cause)
        child.join()
        assertTrue(child.isCancelled)
    }
}
