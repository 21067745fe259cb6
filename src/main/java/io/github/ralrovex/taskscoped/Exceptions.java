/*
 * Static factory for the ContextNotActiveException that reports an inactive task scope; the
 * private constructor prevents instances.
 */
package io.github.ralrovex.taskscoped;

import javax.enterprise.context.ContextNotActiveException;

class Exceptions {

    private Exceptions() {
        // no instances
    }

    static ContextNotActiveException taskScopeNotActive() {
        return new ContextNotActiveException("TaskScope is not active");
    }

}
