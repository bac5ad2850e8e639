package priority;

import format.EventPriority;

/** DataTransport's PriorityMapping: priority → stored value. */
public final class PriorityCodes {
    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }
}
