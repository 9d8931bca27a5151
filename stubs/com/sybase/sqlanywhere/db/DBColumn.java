// Stand-in for the maker's com.sybase.sqlanywhere.db.DBColumn: a column as another plug-in puts
// it on the clipboard; value type 0 none, 1 user-defined default, 2 system default, 3 other.
package com.sybase.sqlanywhere.db;

public interface DBColumn
{
    String getName();

    String getBaseType();

    int getWidth();

    short getScale();

    boolean isNullAllowed();

    byte getValueType();

    String getValue();

    boolean isValueLiteralString();
}
