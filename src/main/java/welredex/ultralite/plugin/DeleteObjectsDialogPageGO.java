/*
 * Lays out the confirmation panel. A warning icon sits beside the first label, the second label
 * spans the full width, the scrolling item list takes any extra space, and equal-width Yes and No
 * buttons are centred at the bottom. The components are package fields so the dialog page can set
 * their text, fill the list and attach listeners.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;

class DeleteObjectsDialogPageGO extends SQLAnyGridBagPanel
{
    /**
     * No right inset, so the two buttons sit close together at the centre.
     */
    private static final Insets INSETS_BUTTON = new Insets( 5, 5, 5, 0 );

    SybMultiLineLabel firstLabel;
    SybMultiLineLabel secondLabel;
    SQLAnyList        itemsList;
    SybButton         yesButton;
    SybButton         noButton;

    DeleteObjectsDialogPageGO()
    {
        // create components
        SybLabel warningImageLabel = new SybLabel( new ImageIcon( Support.getWarningImage() ) );

        firstLabel  = new SybMultiLineLabel();
        secondLabel = new SybMultiLineLabel();

        // add components
        // 1. image
        add( warningImageLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
             SQLAnyPanelConstants.INSETS, 0, 0 );

        // 2. warning label
        add( firstLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
             SQLAnyPanelConstants.INSETS, 0, 0 );

        // 3. question label
        add( secondLabel, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             SQLAnyPanelConstants.INSETS, 0, 0 );

        // 4. items list
        itemsList = new SQLAnyList();
        // Gives the list a starting size of 250 by 100, even while it is empty.
        itemsList.getScrollPane().setPreferredSize( new Dimension( 250, 100 ) );
        add( itemsList.getScrollPane(), 0, 2, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST,
             GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

        // 5. buttons
        SQLAnyGridBagPanel buttonsPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );

        yesButton = new SybButton( Support.getString( "DELETE_OBJECTS_DLG_BTTN_YES" ) );
        noButton  = new SybButton( Support.getString( "DELETE_OBJECTS_DLG_BTTN_NO" ) );
        DialogUtils.makeComponentsSameWidth( new SybButton[] { yesButton, noButton } );

        // Equal weights, with Yes anchored east and No anchored west, make the two buttons meet at
        // the middle of the row.
        buttonsPanel.add( yesButton, 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                          INSETS_BUTTON, 0, 0 );

        buttonsPanel.add( noButton, 1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                          INSETS_BUTTON, 0, 0 );

        add( buttonsPanel, 0, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
    }
}
