/*
 * Builds a dialog that explains the database export, lets the user edit the master, details and
 * diagnostics table names and an overwrite flag, and remembers those choices in
 * MLMonitor.settings. The constructor loads the last saved values, falling back to resource
 * defaults, and only then lays out controls seeded from them. onOK validates the master and
 * details names, copies the field values into the members, sets the proceed flag and writes the
 * settings back; onCancel clears the flag. The caller reads proceed() and the name accessors
 * afterwards to decide whether and where to export.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class ExportDialog extends BaseDialog
implements ActionListener, IExportDialogResources
{
    ExportDialog(MainWindow main)
    {
        // The title comes from resource entry 01, and the help topic key is passed through to
        // BaseDialog.
        super(main, Resources.getMLString("ExportDialogResources", "01"), true,
                    "HELP_MLMON_EXPORT");
        _mainWindow = main;
        _res = Resources.getResources("ExportDialogResources");

        getAccessibleContext().setAccessibleDescription(_res.getMLString("05"));
        
        // Load the initial values from the settings.
        _masterTable = MLMonitor.settings.getStringProperty("ExportMasterTable", _res.getMLString("09"));
        // Each name falls back to a resource entry when no setting is stored, so a fresh install
        // gets its defaults from keys 09 to 11.
        _detailsTable = MLMonitor.settings.getStringProperty("ExportDetailsTable", _res.getMLString("10"));
        _diagsTable = MLMonitor.settings.getStringProperty("ExportDiagsTable", _res.getMLString("11"));

        // Must follow the loads above, because layoutControls seeds the text fields from the
        // table-name members.
        layoutControls();
    }

    private void layoutControls()
    {
        Container cp = getContentPane();

        GridBagConstraints gc = new GridBagConstraints();
        int row = 0;

        cp.setLayout(new GridBagLayout());

        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());

        SybLabel label = new SybLabel(_res.getMLString("02"));
        // The explanation goes in a read-only, disabled, word-wrapping text area styled with the
        // throwaway label's font and colours, so it wraps like a paragraph yet looks like label
        // text; the label itself is never added.
        JTextArea textArea = new JTextArea(_res.getMLString("02"));
        textArea.setEditable(false);
        textArea.setBackground(label.getBackground());
        textArea.setFont(label.getFont());
        textArea.setAlignmentX(0.0f);
        textArea.setEnabled(false);
        // Without this the disabled area would paint its text in the look-and-feel's disabled
        // colour instead of the label colour.
        textArea.setDisabledTextColor(label.getForeground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);   
        // The single GridBagConstraints object is reused for every row, so values left here, such
        // as the WEST anchor and the bottom inset of 4, carry into all later rows unless reset.
        gc.gridx = 0; gc.gridy = row++; gc.weightx = 1.0; gc.gridwidth = GridBagConstraints.REMAINDER; gc.fill = GridBagConstraints.BOTH; gc.insets.top = 20; gc.insets.left = 15; gc.insets.right = 15; gc.insets.bottom = 4; gc.anchor=GridBagConstraints.WEST;
        p.add(textArea, gc);

        SybLabel masterTableLabel = new SybLabel(_res.getMLString("06"));
        _masterField = new JTextField(_masterTable);
        _masterField.setColumns(TEXT_FIELD_COLUMNS);
        masterTableLabel.setLabelFor(_masterField);
        gc.gridx = 0; gc.gridy = row; gc.weightx = 0.0; gc.insets.right = 7; gc.insets.top=0; gc.gridwidth = GridBagConstraints.RELATIVE; gc.fill = GridBagConstraints.HORIZONTAL;
        p.add(masterTableLabel, gc);
        // The left inset becomes 7 here and stays that way, which is why the next rows reset it to
        // 15 before placing their labels.
        gc.gridx = 1; gc.gridy = row++; gc.weightx = 1.0; gc.insets.left = 7; gc.insets.right = 15; gc.gridwidth = GridBagConstraints.REMAINDER;
        p.add(_masterField, gc);

        SybLabel detailsTableLabel = new SybLabel(_res.getMLString("07"));
        _detailsField = new JTextField(_detailsTable);
        _detailsField.setColumns(TEXT_FIELD_COLUMNS);
        detailsTableLabel.setLabelFor(_detailsField);
        gc.gridx = 0; gc.gridy = row; gc.weightx = 0.0; gc.insets.left = 15; gc.insets.right = 7; gc.insets.top=0; gc.gridwidth = GridBagConstraints.RELATIVE; gc.fill = GridBagConstraints.HORIZONTAL;
        p.add(detailsTableLabel, gc);
        gc.insets.left = 7;
        gc.insets.right = 15;
        gc.gridx = 1; gc.gridy = row++; gc.weightx = 1.0; gc.gridwidth = GridBagConstraints.REMAINDER;
        p.add(_detailsField, gc);

        SybLabel diagsTableLabel = new SybLabel(_res.getMLString("08"));
        _diagsField = new JTextField(_diagsTable);
        _diagsField.setColumns(TEXT_FIELD_COLUMNS);
        diagsTableLabel.setLabelFor(_diagsField);
        gc.gridx = 0; gc.gridy = row; gc.weightx = 0.0; gc.insets.left = 15; gc.insets.right = 7; gc.insets.top=0; gc.gridwidth = GridBagConstraints.RELATIVE; gc.fill = GridBagConstraints.HORIZONTAL;
        p.add(diagsTableLabel, gc);
        gc.insets.left = 7;
        gc.insets.right = 15;
        gc.gridx = 1; gc.gridy = row++; gc.weightx = 1.0; gc.gridwidth = GridBagConstraints.REMAINDER;
        p.add(_diagsField, gc);

        _removeExistingCheck = new SybCheckBox(_res.getMLString("03"));
        _removeExistingCheck.setSelected(MLMonitor.settings.getBoolProperty("ExportRemoveExisting", false));
        // Fill NONE keeps the checkbox at its preferred width instead of stretching it across the
        // row.
        gc.gridx = 0; gc.gridy = row++; gc.weightx = 1.0; gc.insets.top = 0; gc.insets.left = 15; gc.insets.right = 15; gc.insets.bottom = 4; gc.gridwidth = GridBagConstraints.REMAINDER; gc.fill = GridBagConstraints.NONE;
        p.add(_removeExistingCheck, gc);

        // The inner rows are done; fresh insets and a restarted row counter describe the outer
        // content-pane grid, where the form panel takes all extra vertical space through weighty
        // 1.
        gc.insets = new Insets(0, 0, 0, 0);
        row = 0;
        gc.gridy = row++; gc.anchor = GridBagConstraints.NORTHWEST; gc.fill = GridBagConstraints.BOTH; gc.weighty = 1.0;

        cp.setLayout(new GridBagLayout());

        cp.add(p, gc);

        JPanel buttonMarginPanel = new JPanel();
        buttonMarginPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        SybButton okbutton = getOKButton();
        SybButton cancelbutton = getCancelButton();
        SybButton helpbutton = getHelpButton();

        DialogUtils.makeComponentsSameWidth(new SybButton[] { okbutton, cancelbutton, helpbutton });

        buttonMarginPanel.add(okbutton);
        buttonMarginPanel.add(cancelbutton);
        buttonMarginPanel.add(helpbutton);

        // Weighty 0 keeps the button row at its preferred height, so resizing only grows the form
        // panel above it.
        gc.gridy = row++; gc.weighty = 0.0; gc.insets.top = 0; gc.insets.bottom = 10; gc.insets.left = 15; gc.insets.right = 15; gc.anchor = GridBagConstraints.SOUTH;
        cp.add(buttonMarginPanel, gc);

        this.getRootPane().setDefaultButton(okbutton);

        pack();
    }

    /** Handler for OK button.
     */
    boolean onOK()
    {
        // On failure nothing is copied or saved, and the proceed flag keeps its previous value.
        if (hasErrors())
            return false;

        _removeExisting = _removeExistingCheck.isSelected();
        _masterTable = _masterField.getText();
        _detailsTable = _detailsField.getText();
        _diagsTable = _diagsField.getText();

        _proceed = true;

        // We've made it to here, so write the settings.
        MLMonitor.settings.setBoolProperty("ExportRemoveExisting", _removeExisting);
        MLMonitor.settings.setStringProperty("ExportMasterTable", _masterTable);
        MLMonitor.settings.setStringProperty("ExportDetailsTable", _detailsTable);
        MLMonitor.settings.setStringProperty("ExportDiagsTable", _diagsTable);

        return true;
    }


    /** Handler for Cancel button.
     */
    boolean onCancel()
    {
        _proceed = false;

        return super.onCancel();
    }

    /**
     * Checks master first, then details; the first name that is empty or longer than
     * MAX_NAME_LENGTH gets focus and error 12, so a 128-character name passes while 129 or 0
     * characters fail.
     */
    private boolean hasErrors()
    {
        int nameLength = _masterField.getText().length();

        if (nameLength > MAX_NAME_LENGTH || nameLength == 0) {
            _masterField.requestFocus();
            MessageBox.showError(this, _res.getMLString("12"));
            return true;
        }

        nameLength = _detailsField.getText().length();

        if (nameLength > MAX_NAME_LENGTH || nameLength == 0) {
            _detailsField.requestFocus();
            MessageBox.showError(this, _res.getMLString("12"));
            return true;
        }

        return false;
    }

    boolean removeExisting()
    {
        return _removeExisting;
    }

    boolean proceed()
    {
        return _proceed;
    }

    /**
     * Like the other accessors, this returns the value from the last accepted onOK, or the value
     * loaded from settings if OK was never accepted.
     */
    String masterTableName()
    {
        return _masterTable;
    }

    String detailsTableName()
    {
        return _detailsTable;
    }

    String diagsTableName()
    {
        return _diagsTable;
    }

    //
    // Data Members
    //
    private Resources  _res = null;
    private MainWindow _mainWindow = null;

    private SybCheckBox _removeExistingCheck = null;

    private JTextField _masterField = null;
    private JTextField _detailsField = null;
    private JTextField _diagsField = null;

    private boolean    _removeExisting = false;
    private boolean    _proceed = false;
    private String _masterTable = "";
    private String _detailsTable = "";
    private String _diagsTable = "";
    private static final int MAX_NAME_LENGTH = 128;
    private static final int TEXT_FIELD_COLUMNS = 30;
}
