/*
 * Looks up display strings by key in the [data] table for the current language. The language is
 * kept in the static LanguageHolder.language. It is filled on first use from the preference "aak",
 * or set to "sr" when that preference is null or empty. The helper's onCreate and onUpgrade do
 * nothing, so the table must already be in the database file that is opened. get, getString, text
 * and getTranslation only forward to translate.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

import t6.LanguageHolder;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationDatabase extends SQLiteOpenHelper {
    public static TranslationDatabase instance;

    /**
     * Returns "" when there is no row, no cursor or a NULL value, and logs the key whenever the
     * result is empty. Callers therefore cannot tell a missing key from an empty value.
     */
    public final String translate(String keyName) {
        Cursor cursor;
        String prevodVrednost;
        // Once LanguageHolder.language is non-empty, translate never reads the preference again,
        // so a later change to "aak" is not picked up here.
        if (Intrinsics.areEqual(LanguageHolder.language, "")) {
            String savedLanguage = AppDatabases.getDataDatabase().prefs.getString("aak", "");
            LanguageHolder.language = savedLanguage != null ? savedLanguage : "sr";
            if (Intrinsics.areEqual(LanguageHolder.language, "")) {
                LanguageHolder.language = "sr";
            }
        }

        // SQLiteOpenHelper keeps the database it opened, so calling this on every lookup does not
        // reopen the file.
        SQLiteDatabase baza = this.getReadableDatabase();
        String[] lista = new String[2];
        lista[0] = LanguageHolder.language;
        lista[1] = keyName;

        // The two ? placeholders bind the language and then the key, and LIMIT 0,1 returns at most
        // one row, so the loop below runs once at most.
        cursor = baza.rawQuery("SELECT [value] FROM [data] WHERE [lang]=? AND [key]=? LIMIT 0,1", lista, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int colIndex = cursor.getColumnIndex("value");
                if (!cursor.isNull(colIndex)) {
                    prevodVrednost = cursor.getString(colIndex);
                } else {
                    prevodVrednost = null;
                }

                if (prevodVrednost == null) {
                    prevodVrednost = "";
                }
            } while (cursor.moveToNext());

        } else {
            prevodVrednost = "";
        }

        if (cursor != null) {
            cursor.close();
        }

        // Example: key "x" with no row for "sr" returns "" and logs "[GRESKA PREVOD keyName: x]",
        // because Arrays.toString wraps the single element in brackets.
        if (Intrinsics.areEqual(prevodVrednost, "")) {
            Timber.Forest logger = Timber.Forest;
            String keyNameMessage = "GRESKA PREVOD keyName: " + keyName;
            Object[] args = new Object[]{keyNameMessage};
            logger.getClass();
            logger.e(Arrays.toString(args));
        }

        return prevodVrednost;
    }

    // The names other callers use for translate.
    public final String get(String keyName) {
        return translate(keyName);
    }

    public final String getString(String keyName) {
        return translate(keyName);
    }

    public final String text(String keyName) {
        return translate(keyName);
    }

    // ProblemiActivity's name for translate.
    public final String getTranslation(String keyName) {
        return translate(keyName);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public TranslationDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
