/*
 * Holds one entries list over java.time.DayOfWeek, built once at class load, in Monday-to-Sunday
 * order.
 */
package app.calendar2;

import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;

import java.time.DayOfWeek;

public abstract class WeekDays {
    public static final EnumEntries daysOfWeek = EnumEntriesFactory.entriesOf(DayOfWeek.values());
}
