// Stand-in for the maker's com.sybase.sqlanywhere.db.DBTable: a table as another plug-in puts
// it on the clipboard.
package com.sybase.sqlanywhere.db;

public interface DBTable
{
    String getName();

    DBColumn[] getColumns();
}
