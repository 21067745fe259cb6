/*
 * Exposes the inherited executor decorator as a ManagedExecutorService without adding behaviour;
 * the protected constructor just hands the bean manager and delegate to the superclass.
 */
package io.github.ralrovex.taskscoped;

import java.util.concurrent.ExecutorService;

import javax.enterprise.concurrent.ManagedExecutorService;
import javax.enterprise.inject.spi.BeanManager;

public class TaskPreservingManagedExecutorServiceDecorator
        extends TaskPreservingExecutorServiceDecorator
        implements ManagedExecutorService {

    protected TaskPreservingManagedExecutorServiceDecorator(BeanManager beanManager, ExecutorService delegate) {
        super(beanManager, delegate);
    }

}
