package access;

/** Gson's reflection accessor helper (internal; only its type is used). */
public class Accessor {
}
