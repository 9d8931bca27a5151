// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo: header text and
// tool tip of a SQLAnyTable column.
package com.sybase.sqlanywhere.util;

public class SQLAnyTableColumnInfo
{
    String header;
    String toolTip;

    public SQLAnyTableColumnInfo(String header, String toolTip)
    {
        this.header = header;
        this.toolTip = toolTip;
    }
}
