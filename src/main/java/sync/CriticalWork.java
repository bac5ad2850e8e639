/*
 * storeEvent is the single piece of work run inside a critical section.
 */
package sync;

/** DataTransport's SynchronizationGuard.CriticalSection. */
public interface CriticalWork {
    Object storeEvent();
}
