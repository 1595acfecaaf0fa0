package app.calendar2;

import app.enums.EnumEntriesList;
import app.ui6.EnumEntriesFactory;

import java.time.DayOfWeek;

public abstract class WeekDays {
    /**
     * DayOfWeek entries in ISO order, Monday first.
     */
    public static final EnumEntriesList daysOfWeek = EnumEntriesFactory.entriesOf(DayOfWeek.values());
}
