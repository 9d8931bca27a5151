// Stand-in for the maker's com.sybase.JGraph.DbColumnProperties: a column shown in a table node of
// the diagram (name, type, part of the primary key).
package com.sybase.JGraph;

public class DbColumnProperties
{
    private final String _name;
    private final String _type;
    private final boolean _primaryKey;

    public DbColumnProperties(String name, String type, boolean primaryKey)
    {
        _name = name;
        _type = type;
        _primaryKey = primaryKey;
    }

    String getName()
    {
        return _name;
    }

    String getType()
    {
        return _type;
    }

    boolean isPrimaryKey()
    {
        return _primaryKey;
    }
}
