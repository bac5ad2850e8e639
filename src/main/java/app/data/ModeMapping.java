/*
 * Builds an int table in the static initialiser and publishes it under two names. The table is
 * sized by EnumOrdinals.values(17), and index i holds i+1. Each store sits in its own try that
 * catches NoSuchFieldError, and a slot whose store is caught keeps its default of 0.
 */
package app.data;

import enums.EnumOrdinals;

public abstract class ModeMapping {

    /**
     * Callers read this table by index. A lookup past the end of the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] modeMap;
    /** The name BillingErrorTask reads: the same table. */
    public static final int[] switchMap;

    static {
        int[] firstMap = new int[EnumOrdinals.values(3).length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            firstMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Indexes 0 through 16 receive 1 through 17, so index 4 reads 5. Any slot past 16 keeps 0.
        int[] map = new int[EnumOrdinals.values(17).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            map[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            map[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            map[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            map[9] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            map[10] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            map[11] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            map[12] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            map[13] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            map[14] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            map[15] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            map[16] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        // Both fields refer to one array. final fixes only the references, so writing an element
        // through either name changes what the other reads.
        modeMap = map;
        switchMap = map;
    }
}
