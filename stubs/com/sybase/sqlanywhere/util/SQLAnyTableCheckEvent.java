// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent: sent by a
// SQLAnyCheckTable whose check boxes changed.
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

public class SQLAnyTableCheckEvent extends EventObject
{
    public SQLAnyTableCheckEvent(SQLAnyCheckTable source)
    {
        super(source);
    }
}
