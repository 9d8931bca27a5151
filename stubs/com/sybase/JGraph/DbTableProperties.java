// Stand-in for the maker's com.sybase.JGraph.DbTableProperties: the table a diagram node shows.
package com.sybase.JGraph;

public class DbTableProperties
{
    private final String _name;
    private final DbColumnProperties[] _columns;

    public DbTableProperties(String name, DbColumnProperties[] columns)
    {
        _name = name;
        _columns = columns;
    }

    public String getName()
    {
        return _name;
    }

    DbColumnProperties[] getColumns()
    {
        return _columns;
    }
}
