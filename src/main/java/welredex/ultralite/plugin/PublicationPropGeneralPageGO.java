/*
 * Lays out a properties dialog's General tab: an icon beside an editable name field, a separator,
 * a fixed type caption with its value, and filler beneath. The panel holds no logic. The name
 * field is package-visible so that the owning page controller can load it, read it and listen for
 * edits.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JSeparator;

//----------------------------------------------------------------------------
class PublicationPropGeneralPageGO extends SQLAnyGridBagPanel {
  //--------------------------------------------------------------------------
  SQLAnyTextField           publicationNameTextField;

  //--------------------------------------------------------------------------
  PublicationPropGeneralPageGO() {
    SybLabel    publicationIconLabel = new SybLabel(
      SQLAnyImageLoader.getImageIcon("publication", 1002));

    // Kept in a field rather than a local because the page controller writes the current name into
    // it and attaches its document listener to it.
    publicationNameTextField = new SQLAnyTextField();

    add(publicationIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

    // Spanning the remaining columns with a horizontal weight of 1 and horizontal fill gives all
    // extra width to the name field, while the icon in column 0 keeps its natural size.
    add(publicationNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      SQLAnyPanelConstants.INSETS, 0, 0);

    JSeparator  separator = new JSeparator();

    // The separator sits alone in row 1 and spans every column, dividing the name row from the
    // type row.
    add(separator, 0, 1, GridBagConstraints.REMAINDER, 1, 0, 0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      SQLAnyPanelConstants.INSETS, 0, 0);

    SybLabel    typeLabel =
      new SybLabel(Support.getString("LABC_TYPE"));

    // The type value is fixed text, so this tab shows the same type for every publication.
    SybLabel    typeValueLabel =
      new SybLabel(Support.getString("LABL_PUBLICATION"));

    add(typeLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

    add(typeValueLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

    Component   glue = Box.createGlue();

    // The glue in row 3 has weight in both directions and fills both ways, so it absorbs leftover
    // space and keeps rows 0 to 2 at the top when the dialog is resized.
    add(glue, 0, 3, GridBagConstraints.REMAINDER, 1, 1, 1,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
      SQLAnyPanelConstants.INSETS_NONE, 0, 0);
  }
}
