/*
 * Builds the utilities preferences tab with the same layout as the general tab: a labelled check
 * table without a header in a fixed-preferred-size scroll pane, and a restore-defaults button
 * anchored to the east below it. The utilities controller in the same package uses both
 * package-private fields to add rows, hook listeners and read the checks back.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

//--------------------------------------------------------------------------
/**
 * Renders the GUI for plugin properties utilities preferences page.
 *
 * @see     PluginPreferencesPropUtilitiesPage
 */
//--------------------------------------------------------------------------
class PluginPreferencesPropUtilitiesPageGO extends SQLAnyGridBagPanel {
  /**
   * Holds one row per utility preference, in the order the controller adds them; deploy and
   * restore address rows by that index.
   */
  SQLAnyCheckTable settingsCheckTable;
  SybButton restoreDefaultsButton;

  // --------------------------------------------------------------------------
  /** 
   * Creates, initializes, and renders the GUI for the utilities settings page 
   * for the SQL Anywhere plugin.
   */
  // --------------------------------------------------------------------------
  PluginPreferencesPropUtilitiesPageGO() {
    super();
    
    // A single unnamed column; dropping the header leaves only the check rows visible.
    settingsCheckTable = new SQLAnyCheckTable(new String[]{null});
    
    settingsCheckTable.setTableHeader(null);
    settingsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 250));

    SybLabel settingsTableLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));  // NOI18N

    settingsTableLabel.setLabelFor(settingsCheckTable);

    add(settingsTableLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
    add(settingsCheckTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
    
    restoreDefaultsButton = new SybButton(Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));
    
    // Anchored EAST with fill NONE, so the button keeps its natural size at the right of the row
    // under the table.
    add(restoreDefaultsButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
  }
}
// END OF CLASS
