/*
 * Declares a normal CDI scope whose instances live for one task.
 */
package io.github.ralrovex.taskscoped;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.enterprise.context.NormalScope;

@NormalScope
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskScoped {
}
