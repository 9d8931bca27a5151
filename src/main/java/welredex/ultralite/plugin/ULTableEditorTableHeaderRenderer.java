package welredex.ultralite.plugin;

import com.sybase.sortableTable.SortableTableArrowIcon;
import com.sybase.sortableTable.SortableTableHeaderRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default table cell renderer for the column header component of the table data pane in the table editor.
 */
@SuppressWarnings("serial")
class ULTableEditorTableHeaderRenderer extends SortableTableHeaderRenderer {

    /**
     * The <code>ULTableEditor</code> associated with this component.
     */
    private ULTableEditor _tableEditor;


    /**
     * Constructor.
     *
     * @param     tableEditor   The <code>ULTableEditor</code> associated with this component.
     */
    ULTableEditorTableHeaderRenderer(ULTableEditor tableEditor) {
        // The superclass receives the same editor, and this renderer also keeps its own reference
        // so it can reach the table model.
        super(tableEditor);
        _tableEditor = tableEditor;
    }


    /**
     * Releases any resources associated with this component.
     */
    void destroy() {
        // After this, the renderer must not paint a header cell built on DefaultTableCellRenderer,
        // because that path reads the editor's model.
        _tableEditor = null;
    }


    /**
     * {@inheritDoc}
     * <p>Overridden to set the icons to show the sort order of each column.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Components of any other type are returned exactly as the superclass built them, with no
        // alignment, icon or text changes.
        if (component instanceof DefaultTableCellRenderer) {
            DefaultTableCellRenderer cellComponent = (DefaultTableCellRenderer)component;
            // The editor's model must be a ULTableEditorTableModel, otherwise this cast throws
            // ClassCastException.
            ULTableEditorTableModel tableModel = (ULTableEditorTableModel)_tableEditor.getModel();

            // set the component alignment
            cellComponent.setHorizontalAlignment(ULTableEditorTableModel.COLUMN_ALIGNMENTS[column]);
            cellComponent.setToolTipText(ULTableEditorTableModel.getColumnToolTip(column));

            // set the icon indicating the sort order of this column
            if (column == tableModel.getSortColumn()) {
                cellComponent.setIcon(tableModel.isAscending() ? SortableTableArrowIcon.ICON_ASCENDING : SortableTableArrowIcon.ICON_DESCENDING);
            }
            else {
                // One component is reused for every header cell, so the icon must be cleared here
                // or the sort arrow would also appear on the next column painted.
                cellComponent.setIcon(null);
            }

            // This runs last so its text replaces the text the superclass set.
            _setHeaderText(cellComponent, table, column);
        }

        return component;
    }

    
    /**
     * Changes the text in the header cell. If the tooltip text differs from
     * the column name, the tooltip text is shown when it fits in the column,
     * otherwise the column name is shown.
     *
     * @param cellComponent the cell component to change the text for.
     * @param table the table for which the header cell is being modified.
     * @param column the index of the column on which the header cell sits.
     */
    private void _setHeaderText(DefaultTableCellRenderer cellComponent, JTable table, int column) {
        String columnHeaderName = ULTableEditorTableModel.COLUMN_NAMES[column];
        String columnHeaderToolTip = ULTableEditorTableModel.getColumnToolTip(column);

        if(!columnHeaderToolTip.equals(columnHeaderName)) {
            FontMetrics fontMetrics = cellComponent.getFontMetrics(cellComponent.getFont());
            int    headerWidth  = fontMetrics.stringWidth(columnHeaderToolTip);
            int    columnWidth  = table.getColumnModel().getColumn(column).getWidth();
            Insets insets       = cellComponent.getInsets();
            Dimension spacing   = table.getIntercellSpacing();
            // Example: a width of 100, insets of 2 and 2 and an intercell spacing of 1 leave 95
            // pixels, so a 90-pixel tooltip is shown and a 120-pixel one falls back to the name.
            if(columnWidth - insets.left - insets.right - spacing.width >= headerWidth) {
                cellComponent.setText(columnHeaderToolTip);
            }
            else {
                cellComponent.setText(columnHeaderName);
            }
        }
    }

}
