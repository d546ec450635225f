/*
 * Checks that TaskExecutor runs tasks on separate threads named "TaskExecutor #n", reports busy
 * when as many tasks run as its core size, and ignores a core size of zero or below. It also reads
 * the Subscribe annotation's defaults from a method by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskExecutorTest {

    /**
     * Records its thread's name, then holds the thread until released.
     */
    static class Holder implements Runnable {
        /**
         * The set is synchronized because both pool threads add to it at the same time.
         */
        final Set<String> threads = Collections.synchronizedSet(new HashSet<String>());
        /**
         * Counts down once for each of the two runs of this shared holder.
         */
        final CountDownLatch started = new CountDownLatch(2);
        final CountDownLatch release = new CountDownLatch(1);

        @Override
        public void run() {
            threads.add(Thread.currentThread().getName());
            started.countDown();
            try {
                // Each run blocks until it is released, so both threads stay occupied while isBusy
                // is checked.
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void runsTasksOnNamedThreadsAndIsBusyAtCoreSize() throws InterruptedException {
        TaskExecutor executor = new TaskExecutor(2);
        assertFalse(executor.isBusy());
        Holder holder = new Holder();
        executor.execute(holder);
        executor.execute(holder);
        assertTrue(holder.started.await(5, TimeUnit.SECONDS));
        assertTrue(executor.isBusy());
        // Two different names show that the tasks did not share a thread.
        assertEquals(2, holder.threads.size());
        for (String name : holder.threads) assertTrue(name, name.matches("TaskExecutor #\\d+"));
        holder.release.countDown();

        executor.setCorePoolSize(0);
        executor.setCorePoolSize(-1);
        // Zero and -1 both leave the core size at 2.
        assertEquals(2, executor.getCorePoolSize());
        executor.setCorePoolSize(3);
        assertEquals(3, executor.getCorePoolSize());
    }

    @Subscribe
    public void onEvent(Object event) {
    }

    @Test
    public void subscribeDefaultsAreReadableAtRunTime() throws NoSuchMethodException {
        // getAnnotation finds the annotation only if it is kept at run time.
        Subscribe subscribe = getClass().getMethod("onEvent", Object.class).getAnnotation(Subscribe.class);
        assertEquals(ThreadMode.POSTING, subscribe.threadMode());
        assertFalse(subscribe.sticky());
        assertEquals(0, subscribe.priority());
    }
}
