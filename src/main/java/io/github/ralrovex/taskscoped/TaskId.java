/*
 * Marks one task by object identity and holds its bean instances, keyed by contextual.
 */
package io.github.ralrovex.taskscoped;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.spi.Contextual;

final class TaskId {

    final Map<Contextual<?>, Object> instances = new ConcurrentHashMap<>();
}
