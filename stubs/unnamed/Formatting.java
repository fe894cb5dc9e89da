package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

// Stand-in for Modifier.background and the date/time formatting helpers the message screen calls.
public final class Formatting {
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 1f));
    }

    public static LocalDateTime toDateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    /** The time of day in the user's 12/24-hour format. */
    public static String formatTime(Context context, long millis) {
        return DateFormat.getTimeFormat(context).format(new Date(millis));
    }

    /** Date and time in the user's formats. */
    public static String formatDateTime(Context context, long millis) {
        Date date = new Date(millis);
        return DateFormat.getMediumDateFormat(context).format(date) + ' ' + DateFormat.getTimeFormat(context).format(date);
    }
}
