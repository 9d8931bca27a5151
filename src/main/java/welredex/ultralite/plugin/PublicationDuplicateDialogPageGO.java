/*
 * Lays out the single page of the duplicate-publication dialog as a grid: an icon in column 0,
 * then two group boxes stacked in column 1, one showing the original name and one holding an
 * editable name for the copy. The two package-visible fields are the only controls other code
 * touches. The dialog page sets the original name, prefills the copy name and listens to the text
 * field's document to enable or disable OK. Fixed positions and weights decide how extra space is
 * shared when the resizable dialog grows.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
* The page of the Duplicate Publication Dialog.
*/
class PublicationDuplicateDialogPageGO
extends SQLAnyGridBagPanel
{

    /**
     * Column 0 has zero weight and NORTH anchoring, so the icon keeps its size and stays at the
     * top while column 1 takes all extra width.
     */
    PublicationDuplicateDialogPageGO()
    {
        // Set up all graphical controls
        add(
            new SybLabel(
                SQLAnyImageLoader.getImageIcon( "publication", 1002 ) ),
            0, 0,
            1, 1,
            0.0,                                    0.0,
            GridBagConstraints.NORTH,               GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0 );


        // Original
        SQLAnyGroupBoxGridBagPanel orig =
            new SQLAnyGroupBoxGridBagPanel(
                    Support.getString( "TPNL_ORIGINAL" ) );

        SybLabel nameLabel =
            new SybLabel(
                Support.getString( "LABC_NAME" ) );
        // Starts empty; the dialog page fills it with the publication's name before the dialog is
        // shown.
        originalNameLabel = new SybLabel();

        orig.add(
            nameLabel,
            0, 0,
            1, 1,
            0.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0 );
        orig.add(
            originalNameLabel,
            1, 0,
            1, 1,
            0.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0 );
        // This glue has weightx 1.0 in column 2, so extra width goes to it and the name label and
        // value stay packed at the left.
        orig.add( Box.createGlue(),
            2, 0,
            1, 1,
            1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0 );
        add( orig, 
            1, 0,
            1, 1,
            1.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0 );


        // Copy
        SQLAnyGroupBoxGridBagPanel copy=
            new SQLAnyGroupBoxGridBagPanel(
                    Support.getString( "TPNL_COPY" ) );

        // The dialog page reads and trims this field's text; OK stays enabled only while the
        // trimmed text is non-empty.
        copyNameTextField = new SQLAnyTextField();
        // This is only the starting width; weightx 1.0 and HORIZONTAL fill below let the field
        // widen with the dialog.
        copyNameTextField.setPreferredWidth(200);
        SybLabel copyNameLabel =
            new SybLabel(
                Support.getString( "PUB_DUP_DLG_LBCM_NAME" ) );
        copyNameLabel.setLabelFor( copyNameTextField );
        copy.add(
            copyNameLabel,
            0, 0,
            1, 1,
            0.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0 );
        copy.add(
            copyNameTextField,
            1, 0,
            1, 1,
            1.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0 );
        // Row 1 of column 1 puts the copy box directly under the original box, sharing the same
        // stretchable column.
        add(
            copy, 
            1, 1,
            1, 1,
            1.0,                                0.0,
            GridBagConstraints.WEST,            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0 );
            
        // The only component with weighty 1.0, in row 2, so extra height collects here and the two
        // boxes stay at the top.
        add( Box.createGlue(),
            0, 2,
            1, 1,
            0.0,                                1.0,
            GridBagConstraints.CENTER,          GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0 );

    }
    
    SybLabel originalNameLabel;
    SQLAnyTextField copyNameTextField;
}
