package session;

/** The process-wide values of common.Globals under the name this package uses. */
public final class AppPrefs extends common.Globals {
}
