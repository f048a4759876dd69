/*
 * Adds a calendar event with a fixed title and an alert reminder through the Android calendar
 * provider. add builds the start time, inserts an event row, reads the new event's id from the
 * returned URI and then inserts a reminder tied to that id.
 */
package id.garvarel.botolkacaasi.library;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

public class Reminder {

    private Context context;
    private static final String title = "Breastmilk Stock notification";

    public Reminder(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void add(int startYear, int startMonth, int startDay, int startHour, int startMinute, String description) {

        // Any exception, such as a failed insert, is caught and dropped, so the caller gets no
        // sign that nothing was added.
        try {

            Calendar beginTime = Calendar.getInstance();
            // The month goes straight to Calendar.set, so it is zero-based; seconds and
            // milliseconds keep the values of the current time.
            beginTime.set(startYear, startMonth, startDay, startHour, startMinute);
            long startMillis = beginTime.getTimeInMillis();

            String uriEvent = "content://com.android.calendar/events";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                ContentValues eventValues = new ContentValues();
                // The event always goes into the calendar with id 1.
                eventValues.put("calendar_id", 1); // id, We need to choose from
                eventValues.put("title", title);
                eventValues.put("description", description);
                eventValues.put("eventTimezone", TimeZone.getDefault().getID());
                // Start and end are equal, so the event has no length.
                eventValues.put("dtstart", startMillis);
                eventValues.put("dtend", startMillis);
                eventValues.put("eventStatus", CalendarContract.Events.STATUS_CONFIRMED);
                eventValues.put("visible", 1); // 0 default, 1 visible
                eventValues.put("hasAlarm", 1); // 0 false, 1 true

                Uri eventUri = context.getContentResolver().insert(Uri.parse(uriEvent), eventValues);
                // The last path segment of the inserted URI is the new event's row id, which the
                // reminder row needs to attach to the event.
                long eventID = Long.parseLong(eventUri.getLastPathSegment());

                ContentValues reminderValues = new ContentValues();
                reminderValues.put("event_id", eventID);
                // The reminder fires 5 minutes before the start, as an alert.
                reminderValues.put("minutes", 5);
                reminderValues.put("method", CalendarContract.Reminders.METHOD_ALERT);

                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }

        } catch (Exception e) {
        }
    }

}
