// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyException: a checked exception
// with a user message and an optional cause (e.g. the SQLException behind it).
package com.sybase.sqlanywhere.util;

public class SQLAnyException extends Exception
{
    public SQLAnyException(String message)
    {
        super(message);
    }

    public SQLAnyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
