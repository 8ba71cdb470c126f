/*
 * Declares one method whose return value of type T is the task's result.
 */
package tasks;

/**
 * A unit of work that returns a result.
 */
public interface Task<T> {
    T run();
}
