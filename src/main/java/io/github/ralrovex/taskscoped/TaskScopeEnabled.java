/*
 * Interceptor binding, kept at runtime, for types or methods that need task-scope handling; on a
 * class it also passes to subclasses.
 */
package io.github.ralrovex.taskscoped;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.InterceptorBinding;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@InterceptorBinding
@Inherited
public @interface TaskScopeEnabled {

    // Gives code an annotation object for the binding, such as for adding it programmatically; the
    // private constructor leaves INSTANCE as the only instance.
    public class Literal extends AnnotationLiteral<TaskScopeEnabled> implements TaskScopeEnabled {

        public static final Literal INSTANCE = new Literal();

        private Literal() {
        }
    }
}
