package queue;

/** Play-services Tasks internal: a queued listener action. */
public interface PendingAction {
    void run(ActionTarget target);
}
