// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTableModel: a table model whose
// cells are not edited in place.
package com.sybase.sqlanywhere.util;

import javax.swing.table.DefaultTableModel;

public class SQLAnyTableModel extends DefaultTableModel
{
    public SQLAnyTableModel(String[] columns, int rowCount)
    {
        super(columns, rowCount);
    }

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
