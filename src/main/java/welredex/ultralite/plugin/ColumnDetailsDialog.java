/*
 * Shows a modal, read-only summary of one column: its name, data type, default value, and yes/no
 * flags for primary key, unique and nullability, plus a single OK button. showDialog creates the
 * dialog support and installs a ColumnDetailsDialog controller. That controller's constructor
 * builds the only page, and the page fills every label from the outer class's _column while it is
 * being constructed, so _column must be set first. Pressing OK closes the dialog with true and
 * releases the dialog support; the listener added in _init is removed in the page's
 * releaseResources.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Column;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSeparator;

//##############################################################################
// class ColumnDetailsDialog
//##############################################################################

class ColumnDetailsDialog extends SQLAnyBaseDialogController
{
    // ///////////////////////////////////////////////////////////////////////
    // static methods
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Displays this dialog modally.
     * 
     * @param parent
     *            parent frame of this dialog
     * @param columnBO
     *            <code>ColumnBO</code> object which corresponds to the
     *            column for which details are being displayed
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window parent, ColumnBO columnBO)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        // The controller has to be installed before render, because constructing it builds the
        // page and fills every value from the column.
        dialogSupport.setDialogController(new ColumnDetailsDialog(
                dialogSupport, columnBO));
        dialogSupport.setTitle(Support.getString("COLUMN_DETAILS_DLG_WINT"));
        dialogSupport.setResizable(true);
        // Standard buttons are turned off because the page lays out its own OK button in the last
        // grid row.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        // Because the dialog was made modal, this call returns only once the dialog has closed;
        // the OK handler closes it with true.
        return dialogSupport.render();
    }

    // ///////////////////////////////////////////////////////////////////////
    // constructor methods
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Constructor. Creates an instance of this class.
     * 
     * @param dialogSupport
     *            dialog support object for this dialog controller
     * @param columnBO
     *            <code>ColumnBO</code> object which corresponds to the
     *            column for which details are being displayed
     */
    ColumnDetailsDialog(SCDialogSupport dialogSupport, ColumnBO columnBO)
    {
        // A one-slot page array is passed up, and slot 0 is filled below once the column fields
        // are set.
        super(dialogSupport, new SCPageController[1]);

        _columnBO = columnBO;
        // This must come before the page is created, because the page constructor calls _init,
        // which reads _column. Swapping the two lines would cause a NullPointerException.
        _column = columnBO.getColumn();

        _pageControllers[0] = new ColumnDetailsDialogPage(dialogSupport);
    }

    // ///////////////////////////////////////////////////////////////////////
    // public methods
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Invoked when this dialog is no longer needed. This method should release
     * any resources used by this class. (If this method is overridden, make
     * sure to call super.releaseResources().)
     */
    public void releaseResources()
    {
        // Drops the references so this controller no longer holds the column objects after
        // release.
        _columnBO = null;
        _column = null;

        super.releaseResources();
    }

    // ///////////////////////////////////////////////////////////////////////
    // dialog pane controller
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Controller class for the column details pane in this dialog.
     */
    class ColumnDetailsDialogPage extends SQLAnyBasePageController 
        implements ActionListener
    {
        // ///////////////////////////////////////////////////////////////////
        // constructor
        // ///////////////////////////////////////////////////////////////////

        /**
         * Constructor. Creates an instance of this class.
         * 
         * @param dialogSupport
         *            dialog support object for this dialog controller
         */
        ColumnDetailsDialogPage(SCDialogSupport dialogSupport)
        {
            // Instance field initializers, including nameTextLabel and the INSETS constants, run
            // right after this super call. That is why they are ready for the layout code below.
            super(dialogSupport);

            // //////////////////////
            // name
            // //////////////////////

            nameLabel = new SybLabel();

            // The arguments match GridBagConstraints fields in order: x, y, width, height,
            // weightx, weighty, anchor, fill, insets, ipadx, ipady. A width of 0 equals
            // GridBagConstraints.REMAINDER, so the value label at 480 fills the rest of its row.
            _panel.add(nameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_LEFT, 0, 0);
            _panel.add(nameLabel, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_RIGHT, 0, 0);

            // //////////////////////
            // type
            // //////////////////////

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel();

            _panel.add(typeTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_LEFT, 0, 0);
            _panel.add(typeLabel, 1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_RIGHT, 0, 0);

            // //////////////////////
            // default value
            // //////////////////////

            defaultValueTextLabel = new SybLabel(Support
                    .getString("LABC_DEFAULT_VALUE"));

            defaultValueTextField = new SQLAnyTextField();
            // A read-only text field is used instead of a label so that a long default value can
            // scroll inside a fixed width.
            defaultValueTextField.setEditable(false);
            // Gives the field a starting width of 150; the weight and fill at 509 let it grow
            // beyond that.
            defaultValueTextField.setPreferredWidth(150);

            _panel.add(defaultValueTextLabel, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEFT,
                0, 0);
            // Weight 1 with HORIZONTAL fill makes this field take the spare width when the
            // resizable dialog is widened. Every other component has weight 0.
            _panel.add(defaultValueTextField, 1, 2, 1, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_RIGHT, 0, 0);

            // //////////////////////
            // horizontal separator
            // //////////////////////

            _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_SEP, 0, 0);

            // //////////////////////
            // primary key
            // //////////////////////

            primaryKeyTextLabel = new SybLabel(Support
                    .getString("LABC_PRIMARY_KEY"));
            primaryKeyLabel = new SybLabel();

            _panel.add(primaryKeyTextLabel, 0, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEFT,
                0, 0);
            _panel.add(primaryKeyLabel, 1, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_RIGHT,
                0, 0);

            // //////////////////////
            // unique
            // //////////////////////

            uniqueTextLabel = new SybLabel(Support
                    .getString("LABC_UNIQUE"));
            uniqueLabel = new SybLabel();

            _panel.add(uniqueTextLabel, 0, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEFT,
                0, 0);
            _panel.add(uniqueLabel, 1, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_RIGHT,
                0, 0);
                
            // //////////////////////
            // allows null
            // //////////////////////

            allowsNullTextLabel = new SybLabel(Support
                    .getString("LABC_ALLOWS_NULL"));
            // The placeholder "Yes" only supplies a text height for the sizes set next; _init
            // replaces the text.
            allowsNullLabel = new SybLabel("Yes");
            // Fixing the width at 100 pixels keeps the value column from changing size whatever
            // yes/no string is shown.
            allowsNullLabel.setPreferredSize(new Dimension(100, allowsNullLabel
                    .getPreferredSize().height));
            // GridBag falls back to minimum sizes when space runs short, so matching the minimum
            // keeps the label at 100 pixels when the dialog is shrunk.
            allowsNullLabel.setMinimumSize(new Dimension(100, allowsNullLabel
                    .getPreferredSize().height));

            _panel.add(allowsNullTextLabel, 0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEFT,
                0, 0);
            _panel.add(allowsNullLabel, 1, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_RIGHT,
                0, 0);

            // //////////////////////
            // ok button
            // //////////////////////

            okButton = new SybButton(Support.getString("BTTN_OK"));

            // Grid rows 8 to 10 and row 3 are empty, and GridBag gives empty rows no space. The OK
            // button therefore sits straight after the allows-null row, spanning the full width.
            _panel.add(okButton, 0, 11, 0, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                INSETS_OK, 0, 0);

            // //////////////////////
            // set defaults
            // //////////////////////

            labelBackground = nameTextLabel.getBackground();
            // Giving the field the label's background makes the read-only field look like the
            // labels around it.
            defaultValueTextField.setBackground(labelBackground);

            // Called last so that every component _init writes to already exists.
            _init();
        }

        // ///////////////////////////////////////////////////////////////////
        // initialization methods
        // ///////////////////////////////////////////////////////////////////

        /**
         * Initializes this page.
         */
        private void _init()
        {
            // Value type 0 hides the default row, while 1 and 2 show the value. Any other value
            // matches no case, so the row stays visible and empty.
            byte valueType = _column.getValueType();
            String value = _column.getValue();

            nameLabel.setText(_column.getName());
            typeLabel.setText(_column.getDataType());

            switch (valueType)
            {
            case 0:
                // no default value
                defaultValueTextLabel.setVisible(false);
                defaultValueTextField.setVisible(false);
                break;

            case 1:
            case 2:
                // The text goes through SQLAnyUtils.compressWhitespace before being shown on the
                // single-line field.
                defaultValueTextField.setText(SQLAnyUtils
                        .compressWhitespace(value));
                // Moving the caret to 0 scrolls a long default to its start; otherwise its end
                // would be shown.
                defaultValueTextField.setCaretPosition(0);
                break;
            }

            primaryKeyLabel.setText(Support.getYesNoLabelString(_column
                    .isInPrimaryKey()));
            uniqueLabel.setText(Support.getYesNoLabelString(_column.isUnique()));
            allowsNullLabel.setText(Support.getYesNoLabelString(_column
                    .isNullAllowed()));

            // Registered here and removed in releaseResources at 662, so the two must stay paired.
            okButton.addActionListener(this);
        }

        // ///////////////////////////////////////////////////////////////////
        // PageController methods
        // ///////////////////////////////////////////////////////////////////

        /**
         * Invoked to initialize this dialog before it is rendered.
         */
        public void onInitDialog()
        {
            super.onInitDialog();
            // Makes OK the root pane's default button, so pressing Enter anywhere in the dialog
            // triggers actionPerformed.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(okButton);
        }

        /**
         * Invoked to activate this page.
         * 
         * @return <code>true</code> if page was activated successfully, and
         *         <code>false</code> to prevent activation
         */
        public boolean onSetActive()
        {
            // Puts keyboard focus on OK before normal activation goes ahead.
            okButton.requestFocusInWindow();
            return super.onSetActive();
        }

        /**
         * Invoked when this page is no longer needed. This method should
         * release any resources used by this page. If this method is
         * overridden, make sure to call <code>super.releaseResources()</code>.
         */
        public void releaseResources()
        {
            // Unhooks the listener added in _init so the button no longer refers to this page.
            okButton.removeActionListener(this);
            super.releaseResources();
        }

        // ///////////////////////////////////////////////////////////////////
        // ActionListener (ok button)
        // ///////////////////////////////////////////////////////////////////

        /**
         * Action to perform when the Ok button is pressed.
         * 
         * @param e
         *            event
         */
        public void actionPerformed(ActionEvent e)
        {
            // Closes first, with true as the result, and only then releases the dialog support and
            // what it holds.
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
        }

        // ///////////////////////////////////////////////////////////////////
        // constants
        // ///////////////////////////////////////////////////////////////////

        Insets INSETS_LEFT = new Insets(0, 0, 0, 5);
        Insets INSETS_RIGHT = new Insets(0, 0, 0, 0);
        /**
         * Leaves 5 pixels above and below the separator, between the default-value row and the
         * flag rows.
         */
        Insets INSETS_SEP = new Insets(5, 0, 5, 0);
        /**
         * Leaves 10 pixels above the OK button to set it apart from the flag rows.
         */
        Insets INSETS_OK = new Insets(10, 0, 5, 0);

        // ///////////////////////////////////////////////////////////////////
        // data members
        // ///////////////////////////////////////////////////////////////////

        SybLabel nameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
        SybLabel nameLabel;

        SybLabel typeTextLabel;
        SybLabel typeLabel;

        /**
         * Hidden together with its text field when the column has no default value.
         */
        SybLabel defaultValueTextLabel;
        SQLAnyTextField defaultValueTextField;

        SybLabel primaryKeyTextLabel;
        SybLabel primaryKeyLabel;

        SybLabel uniqueTextLabel;
        SybLabel uniqueLabel;

        SybLabel allowsNullTextLabel;
        SybLabel allowsNullLabel;

        SybButton okButton;

        /**
         * Holds the background of nameTextLabel, reused at 585 so the read-only field blends in.
         */
        Color labelBackground;
    }

    // ///////////////////////////////////////////////////////////////////////
    // data members
    // ///////////////////////////////////////////////////////////////////////

    private ColumnBO _columnBO;
    /**
     * Shared with the inner page, whose _init reads it directly, so it must be non-null until the
     * page has been constructed.
     */
    private Column _column;
}
