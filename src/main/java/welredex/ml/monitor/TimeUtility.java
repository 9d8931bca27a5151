package welredex.ml.monitor;

import java.text.SimpleDateFormat;
import java.util.Date;

/** For holding time-related methods that can be used throughout the program   */
class TimeUtility {

    static final int SECONDS = 1;
    static final int MINUTES = 2;
    static final int HOURS = 3;
        
    // Constants for converting milliseconds to other time units
    private static final int MS_PER_SEC = 1000;
    private static final int MS_PER_MIN = 60000;
    private static final int MS_PER_HOUR = 3600000;
    private static final int MS_PER_DAY = 86400000;

    // Converts a long time in ms to a human readable time
    static String getDisplayDuration(long timeMS) {
        Resources res = Resources.getResources("GeneralResources");
        
        String str = "";
        long wholeDays, wholeHours;
        int wholeMins, wholeSecs, wholeMillis, remainder;

        wholeDays = timeMS / MS_PER_DAY;            // Whole days
        // The remainder is below MS_PER_DAY, so it fits in an int.
        remainder = (int) (timeMS % MS_PER_DAY);
        wholeHours = remainder / MS_PER_HOUR;       // Reminaing whole hours
        remainder %= MS_PER_HOUR;
        wholeMins = remainder / MS_PER_MIN;         // Remaining whole minutes
        remainder %= MS_PER_MIN;
        wholeSecs = remainder / MS_PER_SEC;         // Remaining whole seconds
        wholeMillis = remainder % MS_PER_SEC;       // Remaining millisecs

        // Add in leading zero if need be
        String secs = ((wholeSecs > 9) ? "" : "0") + String.valueOf(wholeSecs);
    
        char dec = Settings.getDecimalSeparator();
        String millis;
        if (wholeMillis > 99)
            millis = "";   //  > 99 don't add zero
        else if (wholeMillis > 9)
            millis = "0";  //  > 9 add one zero
        else
            millis = "00"; //  <= 9 add two zeros
        
        // Example: 3723004 ms is 1 hour, 2 minutes, 3 seconds and 4 ms. The seconds pad to "03"
        // and the milliseconds to "004" after the locale decimal separator.
        str = res.getFormattedString("11", String.valueOf(wholeMins), secs)
                + dec + millis + String.valueOf(wholeMillis);

        if ((wholeHours > 0) || (wholeDays > 0)) {
            // Minutes are zero-padded only when an hour or day part comes before them.
            String mins;            // Adds a leading zero if currently only one digit long
            if (wholeMins > 9) {
                mins = "";
            } else {
                mins = "0";
            }
            mins += str;
            str = res.getFormattedString("11", String.valueOf(wholeHours), mins);
        }
    
        if (wholeDays > 0) {
            str = res.getFormattedString("10", String.valueOf(wholeDays), str);
        }
    
        return str;
    }

    // Converts a long time in ms to a human readable format that's the usual date/time format
    static String getDisplayFullTime(long timeMS) {
        // A new format is built on each call, so a change to the date format setting takes effect
        // immediately.
        SimpleDateFormat sdf = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat());
        return sdf.format(new Date(timeMS));
    }
}
