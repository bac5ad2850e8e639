package app.ui

import android.database.Cursor

/** The named column as an Int, 0 when it is NULL. */
fun Cursor.getIntByColName(name: String): Int {
    val index = getColumnIndex(name)
    return if (isNull(index)) 0 else getInt(index)
}

/** The named column as a String, "" when it is NULL. */
fun Cursor.getStringByColName(name: String): String {
    val index = getColumnIndex(name)
    return if (isNull(index)) "" else getString(index)
}
