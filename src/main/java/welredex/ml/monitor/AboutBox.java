package welredex.ml.monitor;

import com.sybase.asa.common.CommonResourceBundle;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

class AboutBox extends JDialog implements ActionListener
{
    /**
     * Action command given to the Escape binding; actionPerformed does not check it, since every
     * action just hides the dialog.
     */
    private final String ESCAPE_KEY_COMMAND = "EscapeKey";

    private static final boolean IS_BETA = true;

    private SybButton _ok;


    /**
     * Blocks until the user closes the dialog, then releases the listeners and components and
     * disposes the window.
     */
    static void open(JFrame parent)
    {
        AboutBox box = new AboutBox(parent);

        UIUtils.ensureWindowIsVisible(box);
        box.setVisible(true);
        box.destroyGUI();
    }


    private AboutBox(JFrame parent)
    {
        // The true flag makes the dialog modal, which is what lets open block on setVisible.
        super(parent, true);

        createGUI(parent);
    }

    @SuppressWarnings("deprecation")
    private void createGUI(JFrame parent)
    {
        Resources res = Resources.getResources("GeneralResources");

        JPanel contentPanel = new JPanel();

        contentPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        contentPanel.setLayout(gridbag);

        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        // Label and accessible description use the same GeneralResources keys as the OK button
        // built in BaseDialog.
        _ok = new SybButton(res.getMLString("02"));
        _ok.getAccessibleContext().setAccessibleDescription(
                res.getMLString("03"));
        _ok.addActionListener(this);

        JPanel buttonPanel = new JPanel();

        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(_ok);
        buttonPanel.add(Box.createHorizontalGlue());

        // The button row sits at grid row 1 and spans both columns, with a top inset of 10 to
        // separate it from the logo and the info above; glue on both sides of the button centers
        // it.
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10,0,0,0);
        gridbag.setConstraints(buttonPanel, c);
        contentPanel.add(buttonPanel);

        //
        // Register the key listener:
        //
        getRootPane().registerKeyboardAction(
            this,
            ESCAPE_KEY_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        //
        // Add the icon:
        //
        SybLabel logo = new SybLabel(MLMonImages.getImageIcon("mlmon64"));

        // The logo takes the top-left cell, anchored to the top and not stretched, with a right
        // inset of 10 before the info column.
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTH;
        c.insets = new Insets(0,0,0,10);
        gridbag.setConstraints(logo, c);
        contentPanel.add(logo);

        //
        // Add version and copyright:
        //
        JPanel infoPanel = new JPanel();
        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));

        // Builds the text 12.0.1, which together with 3605 fills the two arguments of formatted
        // GeneralResources string 54.
        StringBuffer b = new StringBuffer();
        b.append(Integer.toString(12));
        b.append(".");
        b.append(Integer.toString(0));
        b.append(".");
        b.append(Integer.toString(1));
        b.append("");

        SybLabel lab = new SybLabel(res.getFormattedString("54",
                b.toString(), Integer.toString(3605)));

        lab.setAlignmentX(Component.LEFT_ALIGNMENT);

        infoPanel.add(lab);

        infoPanel.add(Box.createVerticalStrut(10));

        ResourceBundle bundle = ResourceBundle.getBundle(CommonResourceBundle.class
                .getName());

        JTextArea copyrightLabel
                = new SybTextArea(bundle.getString("FULL_COPYRIGHT"));

        copyrightLabel.setEditable(false);
        copyrightLabel.setBackground(lab.getBackground());
        copyrightLabel.setFont(lab.getFont());
        copyrightLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        copyrightLabel.setEnabled(false);
        copyrightLabel.setDisabledTextColor(lab.getForeground());

        infoPanel.add(copyrightLabel);

        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0,0,0,0);
        gridbag.setConstraints(infoPanel, c);
        contentPanel.add(infoPanel);

        // Enter presses the OK button through the default-button mechanism.
        getRootPane().setDefaultButton(_ok);
        _ok.requestFocus();

        getContentPane().add(contentPanel);

        setTitle(res.getMLString("53"));
        // Packing before setResizable and setLocationRelativeTo fixes the size first, so centering
        // uses the final size.
        pack();

        setResizable(false);

        //
        // Center the dialog box
        //
        setLocationRelativeTo(parent);
    }

    /**
     * Undoes what createGUI registered: the Escape binding, the default button and the OK
     * listener, then empties the dialog before dispose.
     */
    private void destroyGUI()
    {
        // Remove keyboard mapping:
        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0, false));

        getRootPane().setDefaultButton(null);

        _ok.removeActionListener(this);
        _ok = null;

        DialogUtils.removeComponents(this);
        dispose();
    }

    /**
     * Handles both the OK click and the Escape binding; hiding the modal dialog returns control to
     * open, which then calls destroyGUI.
     */
    public void actionPerformed(ActionEvent e)
    {
        setVisible(false);
    }
}
