package persistence;

/** DataTransport's SQLiteEventStore.Function: a step run on a database or cursor. */
public interface StoreFunction {
    Object transact(Object input);
}
