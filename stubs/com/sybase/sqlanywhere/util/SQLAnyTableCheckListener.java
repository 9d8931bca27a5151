// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTableCheckListener: told when a
// check box of a SQLAnyCheckTable changes.
package com.sybase.sqlanywhere.util;

import java.util.EventListener;

public interface SQLAnyTableCheckListener extends EventListener
{
    void valueChanged(SQLAnyTableCheckEvent e);
}
