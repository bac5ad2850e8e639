/*
 * Two static helpers: g gives 0 for a null or empty list and 1 otherwise, and e appends id to a
 * fixed address.
 */
package com.google.gson.internal;

import java.util.List;

/** Gson's reflection-filter lookup and troubleshooting-guide link. */
public final class d_2 {
    public static int g(List filters) {
        return filters == null || filters.isEmpty() ? 0 : 1;
    }

    public static String e(String id) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
    }
}
