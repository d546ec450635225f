/*
 * Wraps a ThreadPoolExecutor whose waiting tasks sit in a priority queue, with a configurable core
 * size, a cap of 256 threads and one second of keep-alive for threads above the core.
 */
package unnamed;

import com.lidroid.xutils.task.PriorityObjectBlockingQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements Executor {

    public static final int CORE_POOL_SIZE = 5;
    public static final int MAX_POOL_SIZE = 256;
    public static final int KEEP_ALIVE_SECONDS = 1;
    public static final ThreadFactory THREAD_FACTORY = new NamedThreadFactory();

    /**
     * Each executor has its own queue, as this field is not static.
     */
    public final BlockingQueue<Runnable> QUEUE = new PriorityObjectBlockingQueue<Runnable>();

    public final ThreadPoolExecutor executor;

    public TaskExecutor() {
        this(CORE_POOL_SIZE);
    }

    public TaskExecutor(int corePoolSize) {
        // ThreadPoolExecutor starts threads beyond the core size only when the queue refuses a
        // task, so the 256 cap matters only then.
        this.executor = new ThreadPoolExecutor(corePoolSize, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, QUEUE, THREAD_FACTORY);
    }

    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize > 0) {
            this.executor.setCorePoolSize(corePoolSize);
        }
    }

    public int getCorePoolSize() {
        return this.executor.getCorePoolSize();
    }

    public boolean isBusy() {
        // With a core size of 5, five running tasks already count as busy.
        return this.executor.getActiveCount() >= this.executor.getCorePoolSize();
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
