/*
 * A gate that stays shut until open() is called once; waiters then pass.
 */
package base

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Gate {
    private val latch = CountDownLatch(1)

    fun open() = latch.countDown()

    fun await(timeoutMs: Long): Boolean = latch.await(timeoutMs, TimeUnit.MILLISECONDS)
}
