package format;

/** DataTransport's Priority. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
