/*
 * Shows a modal warning dialog that lists items found during a paste and lets the user either
 * continue or stop, returning true for continue. Every showDialog overload ends in the
 * four-argument form, which builds the dialog support, attaches one page controller and renders
 * it. The page is an inner class that reads the outer dialog's _errorItems and _warning while it
 * is being built. Both buttons and their mnemonic keys lead to actionPerformed, which closes the
 * dialog with true for continue or false for stop.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class PasteObjectsDialog extends SQLAnyBaseDialogController {

    // PUBLIC STATIC METHODS

    public static boolean showDialog(Window parent, ArrayList errorItems) {
        // The list-only form shows no warning text and keeps Continue enabled.
        return PasteObjectsDialog.showDialog(parent, 
                                             errorItems, 
                                             null, 
                                             true);
    }

    public static boolean showDialog(Window parent, 
                                     String errorItem,
                                     String warning,
                                     boolean enableCont) {

        // Wraps the single item in a list so that one code path fills the list box. A null item
        // becomes a null element, which _init skips because it is not a String.
        ArrayList alist = new ArrayList();
        alist.add(errorItem);
        return PasteObjectsDialog.showDialog(parent, alist, warning, enableCont);
    }

    public static boolean showDialog(Window parent, 
                                     ArrayList errorItems,
                                     String warning,
                                     boolean enableCont) {
    
        // Holds the value returned by render(); the page closes the dialog with true for Continue
        // and false for Stop.
        boolean continuePaste = false;
        SCDialogSupport dialogSupport = SQLAnySupport.createDialogSupport(parent);
        PasteObjectsDialog poDialog 
            = new PasteObjectsDialog(dialogSupport, 
                                     errorItems,
                                     warning,
                                     enableCont);
        dialogSupport.setDialogController(poDialog);
        dialogSupport.setTitle(Support.getString("PASTE_OBJECTS_DLG_WINT"));
        dialogSupport.setResizable(true);
        // The standard buttons are turned off because the page supplies its own Continue and Stop
        // buttons.
        dialogSupport.setStandardButtons(false);
        // Modal, so render() does not return until the user has chosen.
        dialogSupport.setModal(true);
        continuePaste = dialogSupport.render();
        return continuePaste;
    }

    // CLASS FIELDS

    private static final Insets INSETS_BUTTON 
        = new Insets(5, 5, 5, 0);
 
    /**
     * Action commands used only by the keyboard registrations; actionPerformed tests them as well
     * as the event source.
     */
    private static final String ACTN_CONTINUE 
        = "0";
    private static final String ACTN_STOP
        = "1";

    /**
     * Each shortcut is the embedded mnemonic of the localized button label, lowercased for
     * KeyStroke.getKeyStroke(char). Both are computed once, when the class loads.
     */
    private static char CHAR_ACTN_CONTINUE 
        = Character.toLowerCase(EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("PASTE_OBJECTS_DLG_BTTN_CONTINUE")).getMnemonic());
    private static char CHAR_ACTN_STOP 
        = Character.toLowerCase(EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("PASTE_OBJECTS_DLG_BTTN_STOP")).getMnemonic());

    // INSTANCE FIELDS

    private ArrayList _errorItems;
    /**
     * Optional warning; when it is null or empty, _init shows only the list caption and hides the
     * second label.
     */
    private String _warning;

    // CONSTRUCTOR

    PasteObjectsDialog(SCDialogSupport dialogSupport, 
                       ArrayList errorItems, 
                       String warning,
                       boolean enableCont) {
        // The controller array has one slot, filled once the outer instance exists. _errorItems
        // and _warning are assigned before the page is built because the page constructor calls
        // _init, which reads them.
        super(dialogSupport, new SCPageController[1]);
        _errorItems = errorItems;
        _warning = warning;
        _pageControllers[0] = new PasteObjectsDialogPage(dialogSupport,
                                                         enableCont);
    }

    // PUBLIC METHODS

    // resource management

    @Override
    public void releaseResources() {
        // Safe to drop by this point, because _init has already copied the items into the list
        // box.
        _errorItems = null;
        _warning = null;
        super.releaseResources();
    }

    class PasteObjectsDialogPage extends SQLAnyBasePageController implements ActionListener {

        // fields
        
        SQLAnyGridBagPanel panel = (SQLAnyGridBagPanel)getJPanel();
            
        SybLabel iconLabel
            = new SybLabel(new ImageIcon(SQLAnySupport.getWarningImage()));
    
        SybMultiLineLabel firstLabel
            = new SybMultiLineLabel();
            
        SybMultiLineLabel secondLabel
            = new SybMultiLineLabel();
    
        SQLAnyList errorItemsList;
        
        SQLAnyGridBagPanel subPanel;
            
        SybButton contButton;
            
        SybButton stopButton;
    
        // PageController Constructor
        
        PasteObjectsDialogPage(SCDialogSupport dialogSupport, boolean enableCont) {
            
            // The panel field initializer runs after this super call returns, so getJPanel() then
            // yields the panel passed here.
            super(dialogSupport, new SQLAnyGridBagPanel());
            
            panel.add(iconLabel, 
                        0, 0, 1, 1,
                        0.0, 0.0, 
                        GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS,
                        0, 0);
                        
            panel.add(firstLabel, 
                        1, 0, 1, 1,
                        1.0, 0.0, 
                        GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS,
                        0, 0);
                        
            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so this row spans the full width.
            // The rows are: 0 for the icon and first label, 1 for the second label, 2 for the
            // list, and 3 for the buttons.
            panel.add(secondLabel, 
                        0, 1, 0, 1,
                        1.0, 0.0, 
                        GridBagConstraints.WEST, 
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS,
                        0, 0);
    
            errorItemsList = new SQLAnyList();
    
            errorItemsList.getScrollPane().setPreferredSize(new Dimension(250, 100));
            // Only the list row has weighty 1.0, so it takes all extra height when the dialog is
            // resized.
            panel.add(errorItemsList.getScrollPane(), 
                        0, 2, 0, 1,
                        1.0, 1.0,
                        GridBagConstraints.WEST, 
                        GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS,
                        0, 0);
    
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            contButton = new SybButton(Support.getString("PASTE_OBJECTS_DLG_BTTN_CONTINUE"));
            stopButton = new SybButton(Support.getString("PASTE_OBJECTS_DLG_BTTN_STOP"));
    
            // Gives both buttons the same width so that neither label length skews the centered
            // pair.
            DialogUtils.makeComponentsSameWidth(new SybButton[]{contButton, stopButton});
            
            // With weightx 0.5 on each button, Continue anchored EAST and Stop anchored WEST, the
            // two buttons meet in the middle of the row.
            subPanel.add(contButton, 
                            0, 0, 1, 1,
                            0.5, 0.0,
                            GridBagConstraints.EAST,
                            GridBagConstraints.NONE,
                            INSETS_BUTTON,
                            0, 0);
                            
            subPanel.add(stopButton, 
                            1, 0, 1, 1,
                            0.5, 0.0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.NONE,
                            INSETS_BUTTON,
                            0, 0);
            
            panel.add(subPanel, 
                        0, 3, 0, 1,
                        1.0, 0.0, 
                        GridBagConstraints.WEST, 
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_NONE,
                        0, 0);
    
            // When enableCont is false, the list is shown but Continue is disabled, which leaves
            // Stop as the choice.
            contButton.setEnabled(enableCont);
    
            _init();
        }
        
        // PRIVATE METHODS
        
        // init
        
        private void _init() {
    
            String ellipse = Support.getString("PASTE_OBJECTS_DLG_ERROR_LIST");

            // With a warning, the first label shows it and the second label carries the list
            // caption. Without one, the caption moves to the first label and the second label is
            // hidden.
            if (_warning != null &&
                _warning.length() > 0) {
                firstLabel.setText(_warning);
                secondLabel.setText(ellipse);
            }
            else {
                firstLabel.setText(ellipse);
                secondLabel.setVisible(false);
            }
    
            // Only String elements are added; other objects are skipped. An empty list leaves the
            // list box empty.
            int sz = _errorItems.size();
    
            for (int i = 0; i < sz; i++) {
                Object obj = _errorItems.get(i);
    
                if (obj instanceof String) {
                    String item = (String)obj;
                    errorItemsList.addItem(item);
                }
            }
            // A click and a mnemonic key both reach actionPerformed. Only the keyboard path
            // carries ACTN_CONTINUE or ACTN_STOP as its command.
            contButton.addActionListener(this);
            contButton.registerKeyboardAction(this, 
                                              ACTN_CONTINUE, 
                                              KeyStroke.getKeyStroke(CHAR_ACTN_CONTINUE),
                                              JComponent.WHEN_IN_FOCUSED_WINDOW);
                                      
            stopButton.addActionListener(this);
            stopButton.registerKeyboardAction(this, 
                                              ACTN_STOP, 
                                              KeyStroke.getKeyStroke(CHAR_ACTN_STOP),
                                              JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    
        // PUBLIC METHODS
        
        // initialization and activation
        
        @Override
        public void onInitDialog() {
            super.onInitDialog();
            
            // Stop is the default button, so pressing Enter ends the paste instead of continuing
            // it.
            _dialogSupport.getJDialog().getRootPane().
                                        setDefaultButton(stopButton);
        }
        
        @Override
        public boolean onSetActive() {        
            // Focus starts on Stop, which matches the default button.
            stopButton.requestFocusInWindow();
            return super.onSetActive();
        }
        
        // resource management
        
        @Override
        public void releaseResources() {
            // Each unregister call uses the same keystroke built at registration, so the bindings
            // and listeners added in _init are removed.
            contButton.removeActionListener(this);
            contButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_CONTINUE));
            stopButton.removeActionListener(this);
            stopButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_STOP));
            
            super.releaseResources();
        }
    
        // actions
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            Object source = e.getSource();
            String actionCommand = e.getActionCommand();
            
            // A click is recognized by its source button and a shortcut by its command string, so
            // both paths choose the same result.
            if (source == contButton ||
                actionCommand.equals(ACTN_CONTINUE)) {
                // Closing with true makes render() return true to showDialog. Resources are
                // released only after the dialog has closed.
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
            else if (source == stopButton ||
                     actionCommand.equals(ACTN_STOP)) {
                // Closing with false makes showDialog report that the paste should stop.
                _dialogSupport.closeDialog(false);
                _dialogSupport.releaseResources();           
            }
        }
    }

}
