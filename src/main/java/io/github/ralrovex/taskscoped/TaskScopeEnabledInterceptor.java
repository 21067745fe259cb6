/*
 * Around each call to a bound type or method, activates the task-scoped context, enters a task,
 * runs the call and then exits that same task.
 */
package io.github.ralrovex.taskscoped;

import javax.annotation.Priority;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

@TaskScopeEnabled
@Interceptor
@Priority(Interceptor.Priority.LIBRARY_AFTER)
class TaskScopeEnabledInterceptor {

    @Inject
    private BeanManager beanManager;

    @AroundInvoke
    public Object invoke(InvocationContext ctx) throws Exception {
        TaskScopedContext.activate();
        TaskScopedContext context = (TaskScopedContext) beanManager.getContext(TaskScoped.class);
        // The TaskId returned here is the one passed to exit, pairing each enter with its exit.
        TaskId taskId = context.enter();
        try {
            return ctx.proceed();
        } finally {
            // This is in finally, so the task is exited even when the intercepted call throws.
            context.exit(taskId);
        }
    }
}
