/*
 * Builds the layout that UtilityMessagesDialog and its page drive: a read-only message area on
 * top, a status row with a text label and an animated pulse label, a close-when-completed check
 * box and one centred button. The fields are package-visible so the page can reach them directly:
 * it appends text to messagesTextArea on the event thread, sets statusLabel and steps pulseLabel
 * from its timer, keeps the check box as a profile preference, and relabels the button from Cancel
 * to Close once the utility finishes.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

class UtilityMessagesDialogPageGO extends SQLAnyGridBagPanel
{
    /**
     * A constructor.
     */
    UtilityMessagesDialogPageGO()
    {
        // MESSAGES

        messagesTextArea.setEditable( false );
        // The scroll pane that wraps the area is what gets sized and placed in the grid, so the
        // 400 by 150 preferred size applies to the visible scrolling region.
        messagesTextArea.getScrollPane().setPreferredSize(
            new Dimension( 400, 150 ) );

        SybLabel messageCaption = new SybLabel(
            Support.getString( "UTILITY_MESSAGES_DLG_LBCM_MESSAGES" ) );
        messageCaption.setLabelFor( messagesTextArea );
        
        // The arguments line up with the GridBagConstraints fields (x, y, width, height, weights,
        // anchor, fill, insets, padding); a width of 0 equals GridBagConstraints.REMAINDER, so the
        // caption takes the rest of row 0.
        add( messageCaption,
             0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

        // Only this component has non-zero weights and fills BOTH, so space gained when the
        // resizable dialog grows goes to the message area.
        add( messagesTextArea.getScrollPane(),
             0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
             GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

        // STATUS

        SybLabel statusCaption = new SybLabel(
            Support.getString( "LABC_STATUS" ) );
        
        statusLabel = new SybLabel();
        pulseLabel = new SQLAnyPulseLabel();

        // Row 2 holds the caption in column 0, the status text in column 1 and the pulse label in
        // column 2, which takes the rest of the row.
        add( statusCaption,
             0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

        add( statusLabel,
             1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

        add( pulseLabel,
             2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

        // CLOSE ON COMPLETION

        closeWhenCompletedCheckBox = new SybCheckBox(
            Support.getString( "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED" ) );
        
        add( closeWhenCompletedCheckBox,
             0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

        // CANCEL/CLOSE BUTTON
        
        cancelCloseButton = new SybButton(
            Support.getString( "BTTN_CANCEL" ) );
        
        // The Close button made here is never added; it only lets cancelCloseButton take the wider
        // of the two labels, so the button keeps its width when its text later changes to Close.
        DialogUtils.makeComponentsSameWidth( new SybButton[] { cancelCloseButton,
                                   new SybButton( Support.getString( "BTTN_CLOSE" ) ) } );
        
        // Row 4 is centred rather than west-anchored, so the single button sits in the middle
        // under the other rows.
        add( cancelCloseButton,
             0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
             GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
    }

// Variables declarations --------------------------------------------------

    /**
     * Uneditable but scrollable text area.
     */
    SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
    
    SybLabel statusLabel;
    SQLAnyPulseLabel pulseLabel;
    
    SybCheckBox closeWhenCompletedCheckBox;

    SybButton cancelCloseButton;

// End of Variables declarations -------------------------------------------
        
}
