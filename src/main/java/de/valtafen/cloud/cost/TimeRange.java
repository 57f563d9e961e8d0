package de.valtafen.cloud.cost;

/**
 * Time ranges understood by the cost explorer.
 */
public enum TimeRange {
    /**
     * Declared from the longest range to the shortest, so ordinal order follows that ranking.
     */
    LAST_6_MONTHS,
    LAST_30_DAYS,
    LAST_7_DAYS,
    YESTERDAY
}
