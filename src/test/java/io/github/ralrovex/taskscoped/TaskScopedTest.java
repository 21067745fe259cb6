/*
 * Checks that a task-scoped bean is shared between a task and commands it submits through the
 * decorator, yet differs across separate runs. Weld starts the container and supplies the injected
 * test instance.
 */
package io.github.ralrovex.taskscoped;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

public class TaskScopedTest {

    @TaskScoped
    public static class Bean {
        final Object id = new Object();

        public Object id() {
            return id;
        }
    }

    @Inject
    Bean bean;

    @TaskScopeEnabled
    public Object run(ExecutorService executor) throws Exception {
        // The single-thread executor runs bean::id on another thread, which sees the same instance
        // only because the decorator carried the task across.
        assert bean.id() == executor.submit(bean::id).get();
        return bean.id();
    }

    public void testOneInstancePerTask() throws Exception {
        try (WeldContainer container = new Weld().initialize()) {
            ExecutorService executor = new TaskPreservingManagedExecutorServiceDecorator(
                    container.getBeanManager(), Executors.newSingleThreadExecutor()) {};
            TaskScopedTest test = container.select(TaskScopedTest.class).get();
            assert test.run(executor) != test.run(executor);
            executor.shutdown();
        }
    }
}
