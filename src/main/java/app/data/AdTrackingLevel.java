/*
 * Four ad-tracking levels as enum constants, declared from ALL to NONE.
 */
package app.data;

public enum AdTrackingLevel {
    ALL,

    NONPERSONALIZED,

    LIMITED,

    NONE,
}
