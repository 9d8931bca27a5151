/*
 * Lays out a page for duplicating a table. An icon label sits at the top left. Two stacked group
 * boxes sit beside it in column 1: the first shows the original table's name and the second holds
 * an editable name field for the copy. Vertical glue in the bottom row pushes everything up. The
 * labels and text field are package-private fields, and this constructor sets none of their
 * values.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class TableDuplicateDialogPageGO extends SQLAnyGridBagPanel {

	SybLabel tableIconLabel = new SybLabel();
	SybLabel originalNameLabel;
	SQLAnyTextField copyNameTextField;
	SybLabel copyDbspaceTextLabel;

	TableDuplicateDialogPageGO() {
		SybLabel label;
		SQLAnyGroupBoxGridBagPanel panel;
		SQLAnyGroupBoxGridBagPanel panel2;

		// The icon sits in cell (0,0), anchored NORTH with no fill and zero weight, so it keeps
		// its natural size at the top while column 1 takes all spare width.
		add(tableIconLabel, 0, 0, 1, 1, 0.0, 0.0, 
			GridBagConstraints.NORTH, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS, 0, 0);

		panel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
		label = new SybLabel(Support.getString("LABC_NAME"));
		originalNameLabel = new SybLabel();
		panel.add(label, 0, 0, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		panel.add(originalNameLabel, 1, 0, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		// The glue in column 3 has horizontal weight 1.0, so it absorbs spare width and keeps the
		// name caption and value packed to the left.
		panel.add(Box.createGlue(), 3, 0, 1, 1, 1.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		add(panel, 1, 0, 1, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		
		panel2 = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
		copyNameTextField = new SQLAnyTextField();
		copyNameTextField.setPreferredWidth(200);
		label = new SybLabel(Support.getString("TABLE_DUP_DLG_LBCM_NAME"));
		// Associates the caption with the text field it describes.
		label.setLabelFor(copyNameTextField);
		panel2.add(label, 0, 0, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		// A width of two cells and a horizontal weight of 1.0 let the copy's name field stretch
		// across the group box.
		panel2.add(copyNameTextField, 1, 0, 2, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		add(panel2, 1, 1, 1, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);		

		// Row 2 has vertical weight 1.0, so this glue takes the leftover height and keeps both
		// group boxes at the top.
		add(Box.createGlue(), 0, 2, 1, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	}
}
