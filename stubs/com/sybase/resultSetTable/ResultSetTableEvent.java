// Stand-in for the maker's com.sybase.resultSetTable.ResultSetTableEvent: an error of a
// ResultSetTable, handed to its exception handler.
package com.sybase.resultSetTable;

import java.util.EventObject;

public class ResultSetTableEvent extends EventObject
{
    private final Exception _exception;

    public ResultSetTableEvent(ResultSetTable source, Exception exception)
    {
        super(source);
        _exception = exception;
    }

    public Exception getException()
    {
        return _exception;
    }
}
