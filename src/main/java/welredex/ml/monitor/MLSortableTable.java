/*
 * Sortable table that permits sorting only on the column indexes given to setSortableColumns,
 * found by a linear scan.
 */
package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;

import javax.swing.table.TableModel;

class MLSortableTable extends SortableTable
{
    private int[]   _sortableColumns;

     public MLSortableTable( TableModel model )
     {
         super( model );
     } 

    /**
     * setSortableColumns must be called first, since the array starts null.
     */
    public boolean isColumnSortable( int columnIndex )
    {
        for ( int i = 0, n = _sortableColumns.length ; i < n ; i++ )
        {
            if ( columnIndex == _sortableColumns[i] )
                return true;
        }

        return false;
    }

    public void setSortableColumns( int[] sortableColumns ) 
    {
        _sortableColumns = sortableColumns;       
    }
}
