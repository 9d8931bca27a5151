/*
 * Builds the Swing layout for a table's General properties page: a header with the table icon and
 * an editable name, a type line, a group of four sync options and a primary key group. It creates
 * and places widgets only and sets no table values or listeners. Its fields are package-visible so
 * the page controller in TableProperties fills them and attaches listeners. Each add call passes
 * grid position, span, weights, anchor, fill, insets and padding in GridBagConstraints order.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;

import javax.swing.JSeparator;

/**
 * Components are created and placed once in the constructor, and callers read and write the fields
 * directly rather than through accessors.
 */
class TablePropGeneralPageGO extends SQLAnyGridBagPanel {
	SybLabel tableIconLabel;
	SQLAnyTextField tableNameTextField;
	SybLabel typeLabel;
	SybLabel pkeyNameTextLabel;
	SybLabel pkeyNameLabel;
	SybLabel pkeyColumnsTextLabel;
	SybLabel pkeyColumnsLabel;
	SybButton setPrimaryKeyNowButton;
	SybRadioButton normalSync;
	SybRadioButton alwaysSync;
	SybRadioButton downloadOnlySync;
	SybRadioButton neverSync;
	SQLAnyGroupBoxGridBagPanel pkeyPanel;
	SQLAnyGroupBoxGridBagPanel syncPanel;
	
	TablePropGeneralPageGO() {
		int	row;
		
		// The icon set here is a fixed image; the controller later replaces it with the table's
		// own large image.
		tableIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("table", 1002));
		tableNameTextField = new SQLAnyTextField();
		
		add(tableIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		// REMAINDER with weight 1.0 and HORIZONTAL fill lets the name field take every remaining
		// column and absorb extra width when the dialog is resized.
		add(tableNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
		// The separator spans the full width in row 1, dividing the header from the property rows.
		add(new JSeparator(), 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
		
		// Rows start at 2 here, but the two group boxes below are placed at fixed rows 6 and 7
		// rather than from this counter, so they sit under the type line in that order.
		row = 2;
		{
			SybLabel lbl = new SybLabel(Support.getString("LABC_TYPE"));
			// Left empty here; the controller fills it with the table's display type.
			typeLabel = new SybLabel();
			
			add(lbl, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			add(typeLabel, 1, row, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}
		
		syncPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TABLE_PROP_SYNC_TYPE_TITLE"));
		{
			normalSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_NORMAL"));
			alwaysSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_ALWAYS"));
			downloadOnlySync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_DOWNLOAD_ONLY"));
			neverSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_NEVER"));
		
			// Grouping the four buttons makes them mutually exclusive, so the controller reads the
			// sync type as whichever one is selected.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { normalSync, alwaysSync, downloadOnlySync, neverSync });
		
			// The four options sit side by side in row 0 of the group box, in columns 0 to 3.
			syncPanel.add(normalSync, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			syncPanel.add(alwaysSync, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			syncPanel.add(downloadOnlySync, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			syncPanel.add(neverSync, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}
		
		add(syncPanel, 0, 6, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
		pkeyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_PRIMARY_KEY"));
		{
			pkeyNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			// The key name is shown as the fixed text primary rather than read from the table.
			pkeyNameLabel = new SybLabel("primary"); // do not localize
			setPrimaryKeyNowButton = new SybButton(Support.getString("TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW"));
			
			pkeyPanel.add(pkeyNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			// Weight 1.0 on the name cell pushes the button to the right edge of the group box.
			pkeyPanel.add(pkeyNameLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			pkeyPanel.add(setPrimaryKeyNowButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			
			pkeyColumnsTextLabel = new SybLabel(Support.getString("LABC_COLUMNS"));
			// Filled by the controller with the primary key column list, and refreshed after the
			// primary key wizard succeeds.
			pkeyColumnsLabel = new SybLabel();
			
			pkeyPanel.add(pkeyColumnsTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			pkeyPanel.add(pkeyColumnsLabel, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
		}
		
		add(pkeyPanel, 0, 7, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
	}
}
