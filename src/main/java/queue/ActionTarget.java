package queue;

/** Play-services Tasks internal: what a queued action runs against. */
public interface ActionTarget {
}
