/*
 * Builds a tabbed property dialog. The constructor creates an empty tabbed pane and addPage fills
 * it with tabs. display puts that pane above a row of the buttons chosen by the mask, then hands
 * over to the base dialog. The Apply button follows _isChanged through setChanged. A click on
 * Apply runs onApply, and every other action goes to the base dialog.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybTabbedPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Base of the tabbed property dialogs: pages in a tabbed pane above a row of
 * OK, Cancel, Apply and Help buttons, as selected by the buttons mask.
 */
class PropertySheet extends BaseDialog
{
    // Button mask values:

    static final int OK_BUTTON = 1;
    /**
     * Mask values are separate bits, so they combine with |; for example OK_BUTTON | CANCEL_BUTTON
     * | APPLY_BUTTON is 7 and gives three buttons.
     */
    static final int CANCEL_BUTTON = 2;
    static final int APPLY_BUTTON = 4;
    static final int HELP_BUTTON = 8;

    protected SybTabbedPane _tabbedPane;
    protected SybButton _applyButton;

    // True when a page has unapplied changes.

    protected boolean _isChanged = false;




    PropertySheet(Frame parent, String title, boolean modal, int buttons)
    {
        super(parent, title, modal);

        _buttons = buttons;
        _tabbedPane = new SybTabbedPane();
    }




    void addPage(JPanel page, String title)
    {
        _tabbedPane.addTab(title, page);
    }




    void display()
    {
        ArrayList<SybButton> buttons = new ArrayList<SybButton>();

        // Buttons always come in the order OK, Cancel, Apply, Help, whatever order the bits were
        // combined in; a mask of 0 gives an empty button row.
        if ((_buttons & OK_BUTTON) != 0)
            buttons.add(getOKButton());
        if ((_buttons & CANCEL_BUTTON) != 0)
            buttons.add(getCancelButton());
        if ((_buttons & APPLY_BUTTON) != 0)
            buttons.add(getApplyButton());
        if ((_buttons & HELP_BUTTON) != 0)
            buttons.add(getHelpButton());

        SybButton[] buttonArray = buttons.toArray(new SybButton[buttons.size()]);
        DialogUtils.makeComponentsSameWidth(buttonArray);

        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (int i = 0; i < buttonArray.length; i++)
            buttonsPanel.add(buttonArray[i]);

        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(
                INSET_BOTTOM, INSET_BOTTOM, INSET_BOTTOM, INSET_BOTTOM));
        contentPanel.add(_tabbedPane, BorderLayout.CENTER);
        contentPanel.add(buttonsPanel, BorderLayout.SOUTH);
        getContentPane().add(contentPanel);

        // Without an OK button the dialog has no default button for Enter.
        if (_okButton != null)
            getRootPane().setDefaultButton(_okButton);

        // The Apply button exists only from this point, so a setChanged call made before display
        // stored only the flag; this brings the button's enabled state in line with it.
        setChanged(_isChanged);

        super.display();
    }




    /**
     * Each call creates a new button and replaces _applyButton, and setChanged and actionPerformed
     * act only on the latest one.
     */
    protected SybButton getApplyButton()
    {
        _applyButton = new SybButton(Resources.getMLString(
                "GeneralResources", "08"));

        _applyButton.getAccessibleContext().setAccessibleDescription(
            Resources.getMLString("GeneralResources", "09"));
        _applyButton.addActionListener(this);
        return _applyButton;
    }




    void setChanged(boolean changed)
    {
        _isChanged = changed;

        if (_applyButton != null)
            _applyButton.setEnabled(changed);
    }




    public void actionPerformed(ActionEvent evt)
    {
        // Apply is handled here and not passed on to the base dialog's actionPerformed.
        if (_applyButton != null && evt.getSource() == _applyButton)
        {
            onApply();
        }
        else
        {
            super.actionPerformed(evt);
        }
    }




    /**
     * Does nothing here and does not clear _isChanged; an override that applies the pages can call
     * setChanged(false) to disable Apply again.
     */
    void onApply()
    {
        // May be overridden by derived classes:
    }
}
