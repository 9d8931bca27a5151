// Stand-in for the maker's welredex.ml.util.DateTime: a MobiLink time stamp as the pair
// (days since 1970-01-01 UTC, milliseconds into that day), the convention the MobiLink
// server stand-in (welredex.ml.server.MLServerStandIn) writes into the monitor stream.
package welredex.ml.util;

import java.util.Date;

public class DateTime
{
    private static final long MS_PER_DAY = 86400000L;

    private final int _days;
    private final int _millis;

    public DateTime(int days, int millis) {
        _days = days;
        _millis = millis;
    }

    public Date dateTimeToJavaDate() {
        return new Date(_days * MS_PER_DAY + _millis);
    }
}
