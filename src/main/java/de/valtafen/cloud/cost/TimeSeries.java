/*
 * Holds one amount per day in a map that can't be changed once the series is built.
 */
package de.valtafen.cloud.cost;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * One value per day in date order: costs in money, usage in the units of its usage type.
 *
 * @param values the value of each day
 */
public record TimeSeries(SortedMap<LocalDate, BigDecimal> values) {
    /** Keeps an unmodifiable copy of the values. */
    public TimeSeries {
        // The copy keeps the given map's comparator, and later changes to the caller's map never
        // reach it.
        values = Collections.unmodifiableSortedMap(new TreeMap<>(values));
    }
}
