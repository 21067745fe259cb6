/*
 * Wraps an executor so each command runs under the task current on the submitting thread. It
 * shares the task-scoped context's thread-local, so both see the same task; lifecycle calls just
 * forward to the delegate.
 */
package io.github.ralrovex.taskscoped;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.spi.BeanManager;

public class TaskPreservingExecutorServiceDecorator extends AbstractExecutorService {

    private final ThreadLocal<TaskId> current;
    private final ExecutorService delegate;

    public TaskPreservingExecutorServiceDecorator(BeanManager beanManager, ExecutorService delegate) {
        // Activation must come first, because the bean manager returns only active contexts for a
        // scope.
        TaskScopedContext.activate();
        this.current = ((TaskScopedContext) beanManager.getContext(TaskScoped.class)).current;
        this.delegate = delegate;
    }

    public void execute(Runnable command) {
        TaskId taskId = current.get();
        delegate.execute(() -> {
            // Restoring the worker's previous task in finally keeps a pooled thread from carrying
            // this task into later commands.
            TaskId previous = current.get();
            current.set(taskId);
            try {
                command.run();
            } finally {
                current.set(previous);
            }
        });
    }

    public void shutdown() {
        delegate.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
