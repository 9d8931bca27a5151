/*
 * Base for dialogs that supplies OK, Cancel and Help buttons, keyboard shortcuts and teardown.
 * Subclasses create buttons through the get*Button factories, which register this dialog as
 * listener; actionPerformed then dispatches to the overridable hooks onOK, onCancel and onHelp.
 * windowOpened runs onInitDialog and only then binds Escape and F1, so those keys work only once
 * the window has opened. Closing goes through fini, which unhooks listeners, clears the content
 * pane and disposes the window; the default onCancel calls it, and an OK press calls it only when
 * onOK returns true.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class BaseDialog extends JDialog implements ActionListener, WindowListener
{
    protected SybButton _okButton;
    protected SybButton _cancelButton;
    protected SybButton _helpButton;
    /**
     * Help topic passed to MLMonHelpManager; when null, the Help button and F1 do nothing.
     */
    protected String _helpId = null;

    // The component to use as the dialog's parent.

    protected Component _parent;

    // The buttons to display on the dialog.

    protected int _buttons;

    // Constants:

    protected static final int INSET_LEFT = 15;
    protected static final int INSET_TOP = 20;
    protected static final int INSET_BOTTOM = 10;
    protected static final int INSET_RIGHT = 15;
    protected static final int INSET_COMP_BOTTOM = 4;
    protected static final int INSET_COMP_TOP = 0;
    protected static final int INSET_COMP_LEFT = 7;
    /**
     * Spacing values for subclass layouts; INSET_COMP_RIGHT is tied to INSET_COMP_LEFT, so both
     * sides stay at 7.
     */
    protected static final int INSET_COMP_RIGHT = INSET_COMP_LEFT;
    protected static final int INSET_RADIO_BOTTOM = 2;
    protected static final int INSET_RADIO_LEFT = 45;

    // Keyboard accelerator command strings:

    protected static final String ESCAPE_KEY_PRESS = "ESC";
    /**
     * Action commands for the Escape and F1 bindings made in windowOpened; key actions have no
     * button source, so actionPerformed tells them apart by these strings.
     */
    protected static final String F1_KEY_PRESS = "F1_KEY";




    /**
     * Delegates with a null help id, so Help and F1 stay inert.
     */
    protected BaseDialog(Frame parent, String title, boolean modal)
    {
        this(parent, title, modal, null);
    }




    /**
     * The Frame and Dialog constructors differ only in the owner type passed to JDialog; both end
     * in baseDialogInit.
     */
    protected BaseDialog(Frame parent, String title, boolean modal, String helpId)
    {
        super(parent, title, modal);

        baseDialogInit(parent, helpId);
    }




    protected BaseDialog(Dialog parent, String title, boolean modal)
    {
        this(parent, title, modal, null);
    }




    protected BaseDialog(Dialog parent, String title, boolean modal, String helpId)
    {
        super(parent, title, modal);

        baseDialogInit(parent, helpId);
    }




    /**
     * Registers the dialog as its own window listener, which is what later triggers onInitDialog
     * when the window opens and onCancel when the close box is used.
     */
    protected void baseDialogInit(Component parent, String helpId)
    {
        _parent = parent;
        _helpId = helpId;

        addWindowListener(this);
    }




    /**
     * Packing comes first so setLocationRelativeTo centers the final size; for a modal dialog,
     * setVisible blocks until the dialog is hidden or disposed.
     */
    void display()
    {
        pack();

        // Center the dialog and make sure it fits on the screen:

        setLocationRelativeTo(_parent);
        UIUtils.ensureWindowIsVisible(this);

        // Display the dialog:

        setVisible(true);
    }




    /**
     * Checks the event source before the command string, so a button click matches its own button
     * first; Escape ends like Cancel, and an OK press leaves the dialog open when onOK returns
     * false.
     */
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getSource() == _okButton)
        {
            if (onOK())
                fini();
        }
        else if (evt.getSource() == _cancelButton)
        {
            onCancel();
        }
        else if (evt.getSource() == _helpButton ||
                   evt.getActionCommand().equals(F1_KEY_PRESS))
        {
            onHelp();
        }
        else if (evt.getActionCommand().equals(ESCAPE_KEY_PRESS))
        {
            onCancel();
        }
    }




    /**
     * The window listener is removed first so the dispose below reaches none of this dialog's
     * callbacks; then the Escape binding and the default button are released before the content
     * components are removed.
     */
    protected void fini()
    {
        removeWindowListener(this);

        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0, false));

        getRootPane().setDefaultButton(null);

        DialogUtils.removeComponents(getContentPane());
        dispose();
    }




    void onHelp()
    {
        if (_helpId != null)
            MLMonHelpManager.showHelpIndex(this, _helpId);
    }




    /**
     * Returning false keeps the dialog open after OK; true lets actionPerformed call fini.
     */
    boolean onOK()
    {
        // May be overridden by derived classes:

        return true;
    }




    void onInitDialog()
    {
        // May be overridden by derived classes:
    }




    /**
     * An override that does not call fini leaves the dialog open on Cancel, Escape and the window
     * close box.
     */
    boolean onCancel()
    {
        // May be overridden by derived classes:

        fini();
        return true;
    }




    /**
     * Each call builds a new button and overwrites _okButton, so actionPerformed recognizes only
     * the most recently created one; getCancelButton and getHelpButton work the same way.
     */
    protected SybButton getOKButton()
    {
        _okButton = new SybButton(Resources.getMLString(
                "GeneralResources", "02"));

        _okButton.getAccessibleContext().setAccessibleDescription(
            Resources.getMLString("GeneralResources", "03"));
        _okButton.addActionListener(this);
        return _okButton;
    }




    protected SybButton getCancelButton()
    {
        _cancelButton = new SybButton(Resources.getMLString(
                "GeneralResources", "04"));

        _cancelButton.getAccessibleContext().setAccessibleDescription(
            Resources.getMLString("GeneralResources", "05"));
        _cancelButton.addActionListener(this);
        return _cancelButton;
    }




    protected SybButton getHelpButton()
    {
        _helpButton = new SybButton(Resources.getMLString(
                "GeneralResources", "06"));

        _helpButton.getAccessibleContext().setAccessibleDescription(
            Resources.getMLString("GeneralResources", "07"));
        _helpButton.addActionListener(this);
        return _helpButton;
    }




    public void windowClosing(WindowEvent e)
    {
        onCancel();
    }




    /**
     * Escape fires on key press and F1 on key release; WHEN_IN_FOCUSED_WINDOW makes both work
     * whichever component in the dialog has focus.
     */
    public void windowOpened(WindowEvent e)
    {
        onInitDialog();

        //
        // Register the key listener:
        //
        getRootPane().registerKeyboardAction(
            this,
            ESCAPE_KEY_PRESS,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        getRootPane().registerKeyboardAction(
            this,
            F1_KEY_PRESS,
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }




    // Stub out the rest of the WindowListener interface methods:

    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}




    /**
     * Imitates a wrapping label: a fresh SybLabel supplies font and colors, and the area is
     * disabled and read-only, with the disabled text color set to SystemColor.windowText so the
     * text is not greyed out. Lines wrap at word boundaries; null text leaves the area empty.
     */
    static JTextArea getMultiLineLabel(String text)
    {
        //
        // Create a current label for use here:
        //
        SybLabel dummyLabel = new SybLabel();

        JTextArea multilineLabel = new JTextArea();

        multilineLabel.setFont(dummyLabel.getFont());
        multilineLabel.setLineWrap(true);
        multilineLabel.setWrapStyleWord(true);
        multilineLabel.setEnabled(false);
        multilineLabel.setEditable(false);
        multilineLabel.setDisabledTextColor(SystemColor.windowText);
        multilineLabel.setForeground(dummyLabel.getForeground());
        multilineLabel.setBackground(dummyLabel.getBackground());

        if (text != null)
        {
            multilineLabel.setText(text);
        }

        return multilineLabel;
    }




    /**
     * Returns an empty panel framed by a lowered etched border, with the title at the default
     * position; the caller sets its layout and contents.
     */
    static JPanel getTitledPanel(String title)
    {
        JPanel panel = new JPanel();

        panel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), title,
                       TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION));

        panel.setBackground(SystemColor.control);

        return panel;
    }
}
