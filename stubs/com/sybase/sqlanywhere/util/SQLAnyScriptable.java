// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyScriptable: an object that can
// produce the SQL script that creates it.
package com.sybase.sqlanywhere.util;

public interface SQLAnyScriptable
{
    String getScript() throws SQLAnyException;
}
