/*
 * Lays out a page listing a table's columns. A caption sits on top, a two-column table (name and
 * data type, each header with a tooltip) fills the middle, and a Details button sits at the lower
 * right. The table and button are package-private fields; this class adds no rows and no button
 * action.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

class TablePropColumnsPageGO extends SQLAnyGridBagPanel {

	SQLAnyTable columnsTable;
	SybButton detailsButton;

	TablePropColumnsPageGO() {
		SybLabel columnsListLabel;

		columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
			new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), 
					Support.getString("TBLH_NAME_TTIP")),
			new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), 
					Support.getString("TBLH_DATA_TYPE_TTIP")),
		});
		// A preferred size of 350 by 100 sets the scroll pane's starting size, and its weights of
		// 1.0 let it grow with the page.
		columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 100));

		columnsListLabel = new SybLabel(Support.getString("TABLE_PROP_SNCM_COLUMNS"));
		columnsListLabel.setLabelFor(columnsTable);

		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the caption and the table each
		// span the full row.
		add(columnsListLabel, 0, 0, 0, 1,
			0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS, 0, 0);

		add(columnsTable.getScrollPane(), 0, 1, 0, 1, 
			1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			SQLAnyPanelConstants.INSETS, 0, 0);

		detailsButton = new SybButton(Support.getString("TABLE_PROP_BTTN_DETAILS"));
		// The button sits in column 1 of row 2, anchored EAST, so it lines up at the right edge
		// below the table.
		add(detailsButton, 1, 2, 1, 1, 0.0, 0.0,
			GridBagConstraints.EAST, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS, 0, 0);
	}
}
