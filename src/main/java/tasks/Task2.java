package tasks;

/**
 * A unit of background work with no result.
 */
public interface Task2 extends Runnable {
}
