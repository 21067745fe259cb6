/*
 * Provides the CDI context for the task scope, added after bean discovery. A thread-local holds
 * the current task, set by enter and cleared by exit; get finds or creates instances in that
 * task's map.
 */
package io.github.ralrovex.taskscoped;

import java.lang.annotation.Annotation;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.AfterBeanDiscovery;
import javax.enterprise.inject.spi.Extension;

public class TaskScopedContext implements Context, Extension {

    private static volatile boolean active;

    final ThreadLocal<TaskId> current = new ThreadLocal<>();

    static void activate() {
        active = true;
    }

    void register(@Observes AfterBeanDiscovery event) {
        event.addContext(this);
    }

    /**
     * Returns null when a task is already current, so a nested enter keeps the outer task and its
     * paired exit(null) leaves it in place; only the outer exit removes it.
     */
    TaskId enter() {
        if (current.get() != null) {
            return null;
        }
        current.set(new TaskId());
        return current.get();
    }

    void exit(TaskId taskId) {
        if (taskId != null) {
            current.remove();
        }
    }

    public Class<? extends Annotation> getScope() {
        return TaskScoped.class;
    }

    public <T> T get(Contextual<T> contextual, CreationalContext<T> creationalContext) {
        TaskId taskId = current.get();
        if (taskId == null) {
            throw Exceptions.taskScopeNotActive();
        }
        // Locking the task makes lookup and creation atomic, so threads sharing one task through
        // the decorator create one instance.
        synchronized (taskId) {
            T instance = get(contextual);
            if (instance == null) {
                instance = contextual.create(creationalContext);
                taskId.instances.put(contextual, instance);
            }
            return instance;
        }
    }

    public <T> T get(Contextual<T> contextual) {
        TaskId taskId = current.get();
        return taskId == null ? null : (T) taskId.instances.get(contextual);
    }

    public boolean isActive() {
        return active;
    }
}
