package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes with its number: TaskExecutor #1, #2, ...
 */
public class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "TaskExecutor #" + count.getAndIncrement());
    }
}
