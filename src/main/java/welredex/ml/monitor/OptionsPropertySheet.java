/*
 * Presents the monitor's options as a tabbed dialog of six pages and copies accepted edits into
 * the shared MLMonitor.settings store and into the chart, graph and overview UI objects it hands
 * out. display builds fresh page objects, and each one reads the current settings while laying out
 * its controls and wires its listeners back to this sheet, whose handlers raise the inherited
 * changed flag. On OK or Apply, onOK first runs hasErrors on the four pages that validate. Those
 * checks also parse and cache the numbers that the matching setProperties later writes, so
 * validation must come before saving. Each setProperties writes only values that differ and
 * reports whether it wrote anything, and the combined results decide whether the main window is
 * told to refresh.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybChangeNotificationListener;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.NotSerializableException;
import java.text.Collator;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Acts as the single change listener for every page: text fields report to it through their
 * documents, and check boxes, combo boxes, the graph table model and the page-level handlers
 * report through actionPerformed. All of these paths end in setChanged(true), which onOK reads
 * through _isChanged.
 */
class OptionsPropertySheet extends PropertySheet
        implements IOptionsResources,
        ActionListener,
        DocumentListener,
        SybChangeNotificationListener {
    /**
     * Loaded once in the constructor; the pages reach it through _parent._resources to format
     * their validation messages.
     */
    private Resources _resources;
    /**
     * Receives refreshDisplay after onOK has written at least one changed setting.
     */
    private MainWindow _mainWindow;

    /**
     * Created anew on every display call; onOK and notifyChange dereference these without null
     * checks, so display must have run before either is used.
     */
    private ChartColorPage _chartColorPage;
    private ChartLayoutPage _chartLayoutPage;
    private GeneralPage _generalPage;
    private OverviewPage _overviewPage;
    private TablePage _tablePage;
    private GraphPage _graphPage;

    /**
     * Kept so setHelpPage and notifyChange can tell which page is showing by comparing the
     * selected tab component by identity.
     */
    private JPanel _chartColorPanel;
    private JPanel _chartLayoutPanel;
    private JPanel _generalPanel;
    private JPanel _overviewPanel;
    private JPanel _tablePanel;
    private JPanel _graphPanel;

    //----------------------------------------------------------------------
    OptionsPropertySheet(MainWindow mainWindow) {
        // The title comes from a static helper because instance members cannot be used in the
        // argument list of a super(...) call.
        super(MainWindow.getFrame(),
                getPlatformTitle(),
                true,
                15);

        // Fetched only after super returns; the same Resources object is then kept in _resources
        // for the pages.
        Resources res = Resources.getResources("OptionsResources");
        getAccessibleContext().setAccessibleDescription(res.getMLString("100"));
        _resources = res;

        _mainWindow = mainWindow;
    }

    //----------------------------------------------------------------------
    // Returns the title for either Windows/Unix or Macintosh.
    private static String getPlatformTitle() {
        // Only the resource key changes between platforms; macOS gets one title string and every
        // other platform gets the other.
        if (Platform.isMacOS()) {
            String title = Resources.getMLString("OptionsResources", "2");
            return title;
        } else {
            // Windows/Unix
            String title = Resources.getMLString("OptionsResources", "1");
            return title;
        }
    }

    //----------------------------------------------------------------------
    void display() {
        // Every call builds new pages, and each page reads the settings as they stand at that
        // moment, so the tabs always open showing current values rather than values from an
        // earlier visit.
        Resources res = _resources;

        _generalPage = new GeneralPage();
        _tablePage = new TablePage();
        _chartLayoutPage = new ChartLayoutPage();
        _chartColorPage = new ChartColorPage();
        _overviewPage = new OverviewPage();
        _graphPage = new GraphPage();

        // Each getPanel receives this sheet so the page can attach it as a listener and report
        // validation errors against it.
        _generalPanel = _generalPage.getPanel(this, res);
        _tablePanel = _tablePage.getPanel(this, res);
        _chartLayoutPanel = _chartLayoutPage.getPanel(this, res);
        _chartColorPanel = _chartColorPage.getPanel(this, res);
        _overviewPanel = _overviewPage.getPanel(this, res);
        _graphPanel = _graphPage.getPanel(this, res);

        // Tab order is General, Table, Graph, Chart layout, Chart colors, Overview, which is not
        // the order the pages were created in; setHelpPage and notifyChange match by panel
        // identity, so the order can change without breaking them.
        addPage(_generalPanel, res.getMLString("79"));
        addPage(_tablePanel, res.getMLString("101"));
        addPage(_graphPanel, res.getMLString("128"));
        addPage(_chartLayoutPanel, res.getMLString("3"));
        addPage(_chartColorPanel, res.getMLString("22"));
        addPage(_overviewPanel, res.getMLString("26"));

        // Registered only after all pages are in place, so from then on every tab switch re-points
        // the help to the newly selected page with sticky set to true.
        _tabbedPane.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(ChangeEvent event) {
                        // switching tabs, need to change help topic
                        setHelpPage(true);
                    }
                });

        // The tabbed pane consults notifyChange, which answers whether the page currently showing
        // may be left.
        _tabbedPane.addChangeNotificationListener(this);

        super.display();
    }

    //----------------------------------------------------------------------
    // return true if data accepted and ok to proceed
    boolean onOK() {
        // With no recorded edit, nothing is validated or written. For example, after a successful
        // Apply clears the flag, pressing OK without further edits returns here at once.
        if (!_isChanged) return true;

        //get objects
        GeneralPage generalPage = _generalPage;
        TablePage tablePage = _tablePage;
        ChartColorPage chartColorPage = _chartColorPage;
        ChartLayoutPage chartLayoutPage = _chartLayoutPage;
        OverviewPage overviewPage = _overviewPage;
        GraphPage graphPage = _graphPage;

        //test if any error conditions exist on the sheet
        if (generalPage.hasErrors()) return false;
        // Checks stop at the first page that fails; that page's hasErrors has already shown its
        // message and focused the bad field. The chart colour and graph pages have nothing that
        // can fail, so they are not checked.
        if (tablePage.hasErrors()) return false;
        if (chartLayoutPage.hasErrors()) return false;
        if (overviewPage.hasErrors()) return false;

        //set the properties from the sheet to the actual settings
        boolean generalDataChanged = generalPage.setProperties();
        // The general result is kept separately because refreshDisplay takes it as its own
        // argument, and it is also folded into the combined flag.
        boolean settingsChanged = generalDataChanged;
        // Separate if statements, rather than one chain of ||, make sure every page's
        // setProperties runs. A short-circuit would leave later pages unsaved as soon as an
        // earlier page reported a change.
        if (chartColorPage.setProperties()) settingsChanged = true;
        if (chartLayoutPage.setProperties()) settingsChanged = true;
        if (graphPage.setProperties()) settingsChanged = true;

        // Overview and table results are passed to refreshDisplay as separate flags. When only
        // chart or graph settings changed, refreshDisplay is still called, with all three flags
        // false.
        boolean overviewPropsChanged = overviewPage.setProperties();
        boolean syncTableTabChanged = tablePage.setProperties();
        if (settingsChanged || overviewPropsChanged || syncTableTabChanged) {
            // Let the main window know that one or more settings has changed
            _mainWindow.refreshDisplay(overviewPropsChanged, generalDataChanged, syncTableTabChanged);
        }
        // True here means the data was accepted, whether or not any setting actually differed.
        return true;
    }

    void onApply() {
        // The changed flag is cleared only when onOK accepts the data. After a failed Apply the
        // sheet stays dirty, so a later OK validates and saves again instead of returning early.
        if (onOK())   // only if the data was accepted
        {
            setChanged(false);
        }
    }

    void onHelp() {
        // The Help button passes false, while a tab switch passes true; the flag is forwarded to
        // the help manager unchanged.
        setHelpPage(false);
    }

    void setHelpPage(boolean sticky) {
        String helpPage = null;
        // Each page was added as a JPanel, so the cast holds for the tabs shown here. A selected
        // component that matches none of the stored panels leaves helpPage null, and no help is
        // shown.
        JPanel component = (JPanel) _tabbedPane.getSelectedComponent();
        if (component == _generalPanel) {
            helpPage = "HELP_MLMON_OPTIONS_GENERAL";
        } else if (component == _chartLayoutPanel) {
            helpPage = "HELP_MLMON_OPTIONS_CHART_LAYOUT";
        } else if (component == _chartColorPanel) {
            helpPage = "HELP_MLMON_OPTIONS_CHART_COLORS";
        } else if (component == _graphPanel) {
            helpPage = "HELP_MLMON_OPTIONS_GRAPH";
        } else if (component == _overviewPanel) {
            helpPage = "HELP_MLMON_OPTIONS_OVERVIEW";
        } else if (component == _tablePanel) {
            helpPage = "HELP_MLMON_OPTIONS_TABLE";
        }
        if (helpPage != null) {
            MLMonHelpManager.showHelpIndex(this, helpPage, sticky);
        }
    }

    //----------------------------------------------------------------------
    public void actionPerformed(ActionEvent event) {
        // Events from the dialog's own Apply, OK, Cancel and Help buttons, and the F1_KEY and ESC
        // commands, do not count as edits. Everything else reaching this method does, including
        // forwarded page events and the graph table model's events. Every event is still passed to
        // super.
        Object source = event.getSource();
        String command = event.getActionCommand();

        if (source == _applyButton ||
                source == _okButton ||
                source == _cancelButton ||
                source == _helpButton ||
                command.equals("F1_KEY") ||
                command.equals("ESC")) {
            // ignore
        } else {
            setChanged(true);
        }

        super.actionPerformed(event);
    }

    /**
     * Any document change counts as an edit, even retyping the same value; setProperties later
     * compares against the stored settings and writes only real differences.
     */
    public void changedUpdate(DocumentEvent event) {
        setChanged(true);
    }

    // implementations of the DocumentListener interface
    public void insertUpdate(DocumentEvent event) {
        setChanged(true);
    }

    /**
     * Clearing a field also marks the sheet changed; the empty text then fails the number parse in
     * that page's hasErrors when OK is pressed.
     */
    public void removeUpdate(DocumentEvent event) {
        setChanged(true);
    }

    // implementations of the SybChangeNotificationListener interface
    public boolean notifyChange(ChangeEvent event) {
        // Runs the validation of the page being left, which shows its own error message and
        // focuses the bad field, and allows leaving only when that page reports no errors. A
        // successful check also refreshes the page's cached parsed values. The graph and chart
        // colour pages always allow leaving.
        boolean canLeave;
        JPanel component = (JPanel) _tabbedPane.getSelectedComponent();
        if (component == _generalPanel) {
            canLeave = _generalPage.hasErrors() == false;
        } else if (component == _tablePanel) {
            canLeave = _tablePage.hasErrors() == false;
        } else if (component == _chartLayoutPanel) {
            canLeave = _chartLayoutPage.hasErrors() == false;
        } else if (component == _overviewPanel) {
            canLeave = _overviewPage.hasErrors() == false;
        } else {
            canLeave = true;
        }
        return canLeave;
    }

    //----------------------------------------------------------------------
    static class GeneralPage implements ActionListener {
        /**
         * General tab: start-up prompt, sync count limit, replace-old flag, sample time limit with
         * a unit, and auto-save file and delay. Text fields report edits straight to the sheet
         * through their documents, while the check boxes, the unit combo and the browse button
         * report to this page, which handles browsing itself and forwards the rest to the sheet.
         */
        private JTextField _maxSyncsField;
        private SybCheckBox _replaceOldCheckBox;
        private SybCheckBox _autoSaveCheckBox;
        private SybLabel _fileLabel;
        private JTextField _fileField;
        private SybButton _browseButton;
        private SybLabel _saveDelayLabel;
        private JTextField _saveDelayField;
        private SybLabel _saveDelayUnitsLabel;
        private SybCheckBox _promptConnectCheckBox;
        private JTextField _maxSamplesField;
        private TimeUnitComboBox _maxSampleUnits;

        /**
         * _delay and _maxSyncs stay 0 until hasErrors parses the fields, and setProperties writes
         * them as they are, so setProperties relies on a successful hasErrors having run first.
         * _maxSampleTime is seeded in getPanel and then replaced by hasErrors.
         */
        private int _delay;
        private int _maxSyncs;
        private long _maxSampleTime;

        /**
         * Lower bounds enforced by hasErrors: a delay of at least 1 in the units the field shows,
         * at least 2 syncs, and a sample time whose computed product is at least 3000.
         */
        static private final int _minDelay = 1;
        static private final int _minMaxSyncs = 2;
        static private final long _minMaxSampleTime = 3000L;

        /**
         * Set in getPanel. actionPerformed checks it for null, but hasErrors uses it directly, so
         * hasErrors assumes getPanel has run.
         */
        private OptionsPropertySheet _parent;

        //----------------------------------------------------------------------
        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            // One constraints object is reused for every row. GridBagLayout copies the constraints
            // when a component is added, so later changes do not move earlier components, but
            // every field a row does not reset carries over from the row before.
            GridBagConstraints gridBag = new GridBagConstraints();
            Settings settings = MLMonitor.settings;

            _parent = parent;
            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.gridwidth = 2;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;

            //row:  prompt on startup
            boolean checkBoxValue = settings.getBoolProperty("PromptConnect", true);
            // Starts from the stored PromptConnect value, true when unset. Its action events go to
            // this page, which forwards them to the sheet.
            _promptConnectCheckBox = new SybCheckBox(res.getMLString("95"), checkBoxValue);
            _promptConnectCheckBox.addActionListener(this);

            panel.add(_promptConnectCheckBox, gridBag);

            //row:  separator
            JSeparator separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.top = 0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            // Pads the separator by its own preferred height; the next row resets ipady to 0 so
            // the padding does not spread to later rows.
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            //row:  label - # of synchronization
            gridBag.ipady = 0;
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 0;
            gridBag.fill = GridBagConstraints.NONE;

            SybLabel label = new SybLabel(res.getMLString("80"));
            panel.add(label, gridBag);

            //row:  text - # of synchronizations
            gridBag.gridx = 2;
            // REMAINDER makes the field the last cell of its row, and weightx 1.0 gives it all
            // spare horizontal space.
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.weightx = 1.0;
            gridBag.weighty = 0.0;
            gridBag.insets.right = 15;
            gridBag.insets.left = 7;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            // Shows the stored MaxSyncs, or 100000 when unset. setProperties compares against the
            // same default, so an untouched default is never written.
            _maxSyncsField = new JTextField(String.valueOf(settings.getIntProperty("MaxSyncs", 100000)));
            _maxSyncsField.getDocument().addDocumentListener(parent);
            label.setLabelFor(_maxSyncsField);
            panel.add(_maxSyncsField, gridBag);

            //row:  replace old samples
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.top = 0;
            gridBag.fill = GridBagConstraints.NONE;

            // ReplaceOld defaults to true here and in setProperties, so both read an unset key the
            // same way.
            checkBoxValue = settings.getBoolProperty("ReplaceOld", true);
            _replaceOldCheckBox = new SybCheckBox(res.getMLString("92"), checkBoxValue);
            _replaceOldCheckBox.addActionListener(this);
            panel.add(_replaceOldCheckBox, gridBag);

            //row:  separator
            separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            //row:  label max_time_samples
            gridBag.ipady = 0;
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.right = 7;

            label = new SybLabel(res.getMLString("134"));
            panel.add(label, gridBag);

            //row:  text - max_time_samples
            gridBag.gridx = 2;
            gridBag.weightx = 1.0;
            gridBag.gridwidth = GridBagConstraints.RELATIVE;        // the combo box follows as the last cell
            gridBag.insets.left = 7;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            // pick the largest time unit that divides the stored time exactly
            _maxSampleTime = settings.getLongProperty("MaxSampleTime", 604800000L);
            long value = _minMaxSampleTime;
            int unit = 1;
            // Units 1 to 4 are tried in turn. The first unit whose conversion does not divide the
            // time exactly ends the search, the previous unit wins and value is recomputed for it.
            // For example, if the time divides exactly by conversions 1 and 2 but not 3, unit
            // becomes 2 and value is time / getConversion(2). If all four divide it, unit stays 4
            // and value keeps the quotient from the last pass.
            for (int unitIndex = 1; unitIndex <= 4; unitIndex++) {
                value = _maxSampleTime / TimeUnitComboBox.getConversion(unitIndex);
                if (value * TimeUnitComboBox.getConversion(unitIndex) != _maxSampleTime) {
                    unit = unitIndex - 1;
                    value = _maxSampleTime / TimeUnitComboBox.getConversion(unit);
                    break;
                }
                unit = unitIndex;
            }

            // The field shows the quotient, so the quotient multiplied by the chosen unit's
            // conversion gives back the stored time.
            _maxSamplesField = new JTextField(String.valueOf(value));
            label.setLabelFor(_maxSamplesField);
            _maxSamplesField.getDocument().addDocumentListener(parent);
            panel.add(_maxSamplesField, gridBag);

            //row:  combobox max_time_samples
            gridBag.gridx = 5;
            gridBag.weightx = 0.0;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;

            // Constructed with the same 1 to 4 range the search loop used, so the unit it picked
            // is always one the combo offers.
            _maxSampleUnits = new TimeUnitComboBox(1, 4);
            _maxSampleUnits.selectUnit(unit);
            // The initial unit is chosen before this page becomes a listener, so setting it is not
            // reported to the sheet as an edit.
            _maxSampleUnits.addActionListener(this);
            // GridBagLayout falls back to minimum sizes when the dialog is too narrow for
            // preferred sizes; pinning the minimum stops the combo from being squeezed below its
            // preferred width.
            _maxSampleUnits.setMinimumSize(_maxSampleUnits.getPreferredSize());

            panel.add(_maxSampleUnits, gridBag);

            //row:  separator
            separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            //row:  checkbox - Automatically save samples
            gridBag.ipady = 0;
            gridBag.gridy++;

            gridBag.weightx = 0.0;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.anchor = GridBagConstraints.WEST;

            // AutoSave defaults to false, so with no stored value the enableControls call at the
            // end of getPanel starts the file and delay controls disabled.
            checkBoxValue = settings.getBoolProperty("AutoSave", false);
            _autoSaveCheckBox = new SybCheckBox(res.getMLString("82"), checkBoxValue);
            _autoSaveCheckBox.addActionListener(this);
            panel.add(_autoSaveCheckBox, gridBag);

            //row:  label - filename
            gridBag.gridx = 0;
            gridBag.gridy++;

            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.weightx = 0.0;
            // The wider left inset indents the auto-save file and delay controls under their check
            // box.
            gridBag.insets.left = 30;
            gridBag.insets.right = 15;

            _fileLabel = new SybLabel(res.getMLString("84"));
            panel.add(_fileLabel, gridBag);

            //row:  text - filename
            gridBag.gridy++;

            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;


            // Builds the default auto-save path from PrevDir when one has been stored, otherwise
            // from the platform's user files directory.
            StringBuffer filenameBuffer = new StringBuffer();

            String prevDir = settings.getStringProperty("PrevDir", null);
            if (prevDir != null)    // user has previously selected a dir
            {
                filenameBuffer.append(prevDir);
            } else {
                filenameBuffer.append(Platform.getUserFilesDirectory());
            }

            // append the platform file separator if it is missing
            String fileSeparator = System.getProperty("file.separator");
            if (fileSeparator.equalsIgnoreCase(filenameBuffer.substring(filenameBuffer.length() - 1)) == false) {
                filenameBuffer.append(fileSeparator);
            }

            // For example, with "/" as the separator, a directory "/data" becomes
            // "/data/autosave.mlm", while "/data/" gets no second separator.
            filenameBuffer.append("autosave.mlm");

            // A stored AutoSaveFile always wins; the built path is used only when none is stored.
            // The 15 sets the field's preferred width in columns.
            _fileField = new JTextField(settings.getStringProperty("AutoSaveFile", filenameBuffer.toString()), 15);
            _fileField.getDocument().addDocumentListener(parent);
            _fileLabel.setLabelFor(_fileField);
            panel.add(_fileField, gridBag);

            //row:  button - browse
            gridBag.gridy++;
            // The browse button sits one row lower and one column further right, anchored east, so
            // it lines up under the right end of the file field.
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;

            gridBag.insets.left = 0;
            gridBag.anchor = GridBagConstraints.EAST;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;

            _browseButton = new SybButton(res.getMLString("87"));
            // Keeps the browse button from ever becoming the dialog's default button, so Enter
            // goes to the sheet's own default button rather than opening the chooser.
            _browseButton.setDefaultCapable(false);
            _browseButton.addActionListener(this);
            panel.add(_browseButton, gridBag);

            //row: label - delay time
            gridBag.gridx = 0;
            gridBag.gridy++;

            gridBag.gridwidth = 1;
            gridBag.weightx = 0.0;
            gridBag.insets.left = 30;
            gridBag.insets.right = 7;
            // The last row gets a larger bottom inset to separate it from the filler below.
            gridBag.insets.bottom = 10;
            gridBag.anchor = GridBagConstraints.WEST;

            _saveDelayLabel = new SybLabel(res.getMLString("89"));
            panel.add(_saveDelayLabel, gridBag);

            //row: text - delay time
            gridBag.gridx++;

            gridBag.gridwidth = 2;
            gridBag.weightx = 1.0;
            gridBag.insets.left = 7;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            // SaveDelay is stored in milliseconds and shown in whole seconds by integer division:
            // 120000 shows as 120, and 1500 would show as 1.
            _saveDelayField = new JTextField(String.valueOf(settings.getIntProperty("SaveDelay", 120000) / 1000));
            _saveDelayField.getDocument().addDocumentListener(parent);
            _saveDelayLabel.setLabelFor(_saveDelayField);
            panel.add(_saveDelayField, gridBag);

            //row: label (units)
            gridBag.gridx += 2;

            gridBag.weightx = 0.0;
            gridBag.gridwidth = 1;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.NONE;

            _saveDelayUnitsLabel = new SybLabel(res.getMLString("77"));
            panel.add(_saveDelayUnitsLabel, gridBag);

            //row: empty
            gridBag.gridy++;
            gridBag.gridx = 0;
            // The filler takes the remaining rows and all spare vertical space, keeping the real
            // rows packed at the top of the tab.
            gridBag.gridheight = GridBagConstraints.REMAINDER;
            gridBag.weighty = 1.0;
            panel.add(new JPanel(), gridBag);

            // Runs once every control exists, because it touches all of them, and sets the
            // starting enablement from the auto-save check box.
            enableControls();

            return panel;
        }

        //----------------------------------------------------------------------
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();

            // The browse button is handled here and not forwarded, so only opening the chooser
            // does not mark the sheet changed. A chosen file is put into the field with setText,
            // and that fires document events that do mark it changed.
            if (source == _browseButton) {
                handleBrowseFile();
            } else {
                // Enablement is updated before the event is forwarded, so the dependent controls
                // switch on or off with the click itself.
                if (source == _autoSaveCheckBox) {
                    enableControls();
                }
                if (_parent != null) {
                    _parent.actionPerformed(event);
                }
            }
        }

        //----------------------------------------------------------------------
        public void handleBrowseFile() {
            // Uses a different resource bundle from the sheet's, only for the description of the
            // .mlm file filter.
            Resources res = Resources.getResources("GeneralResources");
            Settings settings = MLMonitor.settings;

            SybFileChooser fileDialog = new SybFileChooser(18);
            fileDialog.setFilters(new SybFileFilter[]{new SybFileFilter("mlm", res.getMLString("28"))}, 0);
            fileDialog.setDefaultExtension("mlm");

            // The chooser opens at whatever path the field holds, even if that path does not exist
            // or the field is empty.
            File initFile = new File(_fileField.getText());
            if (fileDialog.showDialog(_parent, null, initFile) == true) {
                File file;
                file = fileDialog.getSelectedFile();
                String filename = file.getAbsolutePath();
                // Any dot in the absolute path counts as an extension; for example, "/data/run"
                // becomes "/data/run.mlm", while "/data/run.txt" is kept as it is.
                if (filename.indexOf('.') == -1) {
                    filename = filename.concat(".mlm");
                }
                _fileField.setText(filename);
                // PrevDir is written to the settings as soon as a file is chosen, not on OK, so
                // cancelling the dialog does not undo it. It only affects the default path built
                // when no AutoSaveFile is stored.
                settings.setStringProperty("PrevDir", file.getParent());
            }
        }

        //----------------------------------------------------------------------
        private void enableControls() {
            // makes decisions about what buttons/fields to make active on the
            // General Options tab of the OptionsPropertySheet

            boolean autoSaving = _autoSaveCheckBox.isSelected();
            // Only enablement changes. The disabled file and delay values are still validated by
            // hasErrors and saved by setProperties, so an invalid delay blocks OK even while
            // auto-save is off.
            _browseButton.setEnabled(autoSaving);
            _fileLabel.setEnabled(autoSaving);
            _fileField.setEnabled(autoSaving);
            _saveDelayLabel.setEnabled(autoSaving);
            _saveDelayField.setEnabled(autoSaving);
            _saveDelayUnitsLabel.setEnabled(autoSaving);
        }

        //----------------------------------------------------------------------
        boolean hasErrors() {
            // Validates in order: delay, sync count, sample time. The first failure shows a
            // formatted message, focuses its field and returns true. Each value that passes is
            // cached for setProperties, so a partial failure can leave the earlier values updated.
            JTextField field = _saveDelayField;
            JTextField field2 = _maxSyncsField;
            Resources res = _parent._resources;
            int value;

            // get the autosave delay
            try {
                // Integer.valueOf rejects an empty field, surrounding spaces, decimals and values
                // beyond the int range, and all of these get the same not-a-number message with
                // the raw text.
                value = Integer.valueOf(field.getText()).intValue();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", field.getText());
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }
            // For example, "0" fails here, and the message is formatted with the minimum, 1.
            if (value < _minDelay) {
                String msg = res.getFormattedString("78", Integer.toString(_minDelay));
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }
            _delay = value;

            // get max # of syncs
            try {
                value = Integer.valueOf(field2.getText()).intValue();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", field2.getText());
                MessageBox.showError(_parent, msg);
                field2.requestFocusInWindow();
                return true;
            }
            // For example, "1" fails here and the message is formatted with 2.
            if (value < _minMaxSyncs) {
                String msg = res.getFormattedString("94", Integer.toString(_minMaxSyncs));
                MessageBox.showError(_parent, msg);
                field2.requestFocusInWindow();
                return true;
            }
            _maxSyncs = value;

            // get max sample time
            long maxSampleTime;
            try {
                // The typed number is parsed as a long and multiplied by whatever getSelectedUnit
                // returns for the chosen unit. A parse failure gets the same not-a-number message
                // as the other fields.
                maxSampleTime = Long.valueOf(_maxSamplesField.getText()) * _maxSampleUnits.getSelectedUnit();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", _maxSamplesField.getText());
                MessageBox.showError(_parent, msg);
                _maxSamplesField.requestFocusInWindow();
                return true;
            }

            // Cached before the minimum check, so a value that is too small is still stored here
            // even though this method returns true.
            _maxSampleTime = maxSampleTime;

            // The limit is compared in the units of the product, while the message shows 3000 /
            // 1000 = 3.
            if (maxSampleTime < _minMaxSampleTime) {
                String msg = res.getFormattedString("133", Long.toString(_minMaxSampleTime / 1000));
                MessageBox.showError(_parent, msg);
                _maxSamplesField.requestFocusInWindow();
                return true;
            }

            return false;
        }

        //----------------------------------------------------------------------
        boolean setProperties() {
            // Each setting is compared against its stored value, using the same default getPanel
            // displayed, and written only when it differs. An untouched default therefore stays
            // unwritten. The result is true if any write happened.
            boolean settingsChanged = false; // see if individual settings have changed

            Settings settings = MLMonitor.settings;

            boolean promptConnect = _promptConnectCheckBox.isSelected();
            if (settings.getBoolProperty("PromptConnect", true) != promptConnect) {
                settings.setBoolProperty("PromptConnect", promptConnect);
                settingsChanged = true;
            }

            if (settings.getIntProperty("MaxSyncs", 100000) != _maxSyncs) {
                settings.setIntProperty("MaxSyncs", _maxSyncs);
                settingsChanged = true;
            }

            if (settings.getLongProperty("MaxSampleTime", 604800000L) != _maxSampleTime) {
                settings.setLongProperty("MaxSampleTime", _maxSampleTime);
                settingsChanged = true;
            }

            boolean replaceOld = _replaceOldCheckBox.isSelected();
            if (settings.getBoolProperty("ReplaceOld", true) != replaceOld) {
                settings.setBoolProperty("ReplaceOld", replaceOld);
                settingsChanged = true;
            }

            boolean autoSave = _autoSaveCheckBox.isSelected();
            if (settings.getBoolProperty("AutoSave", false) != autoSave) {
                settings.setBoolProperty("AutoSave", autoSave);
                settingsChanged = true;
            }

            String autoSaveFile = _fileField.getText();
            // With no AutoSaveFile stored, the null default never equals the field text, so the
            // first accepted save writes the path even if the field was never touched.
            if (autoSaveFile.equals(settings.getStringProperty("AutoSaveFile", null)) == false) {
                settings.setStringProperty("AutoSaveFile", autoSaveFile);
                settingsChanged = true;
            }

            // Converts back to milliseconds for the comparison and the write; for example, a field
            // of 45 stores 45000.
            if (settings.getIntProperty("SaveDelay", 120000) != _delay * 1000) {
                settings.setIntProperty("SaveDelay", _delay * 1000);
                settingsChanged = true;
            }

            return settingsChanged;
        }
    }

    //----------------------------------------------------------------------
    static class ChartLayoutPage {
        /**
         * Chart layout tab: minimum bar height and bar gap fields plus ruler and auto-scroll check
         * boxes, read from and written back to the settings' ChartUI. hasErrors accepts a height
         * from 4 to 40 and a gap from 0 to 400, both inclusive.
         */
        private JTextField _barMinHeightField;
        private JTextField _barGapField;
        private SybCheckBox _hRulerCheckbox;
        private SybCheckBox _vRulerCheckbox;
        private SybCheckBox _autoScrollCheckBox;
        /**
         * _height and _gap are set only by hasErrors, so setProperties must follow a successful
         * hasErrors.
         */
        private int _height;

        static private final int _minMinHeight = 4;
        static private final int _maxMinHeight = 40;
        private int _gap;
        static private final int _minGap = 0;
        static private final int _maxGap = 400;

        private OptionsPropertySheet _parent;

        //----------------------------------------------------------------------
        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            // ChartUI supplies every initial value on this page; setProperties later fetches it
            // again from the settings to write to.
            ChartUI chartUI = MLMonitor.settings.getChartUI();

            _parent = parent;

            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;

            //row:  bar minimum height
            SybLabel label = new SybLabel(res.getMLString("12"));
            panel.add(label, gridBag);

            gridBag.gridx++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 7;
            gridBag.weightx = 1.0;
            gridBag.weighty = 0.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            // The 4 gives the field a preferred width of four columns; the value is the ChartUI's
            // current minimum bar height.
            _barMinHeightField = new JTextField(Integer.toString(chartUI.getBarMinHeight()), 4);
            label.setLabelFor(_barMinHeightField);
            panel.add(_barMinHeightField, gridBag);

            //row: (bar minimum height unit)
            gridBag.gridx++;
            gridBag.gridwidth = 1;
            gridBag.insets.right = 15;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;

            label = new SybLabel(res.getMLString("14"));
            panel.add(label, gridBag);

            //row:  bar gap
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;

            label = new SybLabel(res.getMLString("15"));
            panel.add(label, gridBag);

            //row:  text bar gap
            gridBag.gridx++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 7;
            gridBag.weightx = 1.0;
            gridBag.weighty = 0.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            _barGapField = new JTextField(Integer.toString(chartUI.getBarGap()), 4);
            label.setLabelFor(_barGapField);
            panel.add(_barGapField, gridBag);

            //row: (bar gap unit) 
            gridBag.gridx++;
            gridBag.gridwidth = 1;
            gridBag.insets.right = 15;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;

            label = new SybLabel(res.getMLString("17"));
            panel.add(label, gridBag);

            // separator
            JSeparator separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);
            // Cleared at once so the separator's padding does not carry into the ruler rows.
            gridBag.ipady = 0;

            //row: (hruler)
            gridBag.gridx = 0;
            gridBag.gridy++;

            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.gridheight = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;

            _hRulerCheckbox = new SybCheckBox(res.getMLString("18"), chartUI.isHRulerShowing());
            panel.add(_hRulerCheckbox, gridBag);

            //row: (vruler)
            gridBag.gridy++;
            gridBag.insets.top = 0;

            _vRulerCheckbox = new SybCheckBox(res.getMLString("19"), chartUI.isVRulerShowing());
            panel.add(_vRulerCheckbox, gridBag);

            //row: separator
            separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;

            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);
            gridBag.ipady = 0;

            //row: auto-scroll
            gridBag.gridy++;
            gridBag.weightx = 0.0;

            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.anchor = GridBagConstraints.WEST;

            _autoScrollCheckBox = new SybCheckBox(res.getMLString("73"), chartUI.isAutoScroll());
            panel.add(_autoScrollCheckBox, gridBag);

            //row: empty
            gridBag.gridy++;
            gridBag.gridx = 0;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            // 0 is the value of GridBagConstraints.REMAINDER, so the filler takes the remaining
            // rows and, with weighty 1.0, all spare height.
            gridBag.gridheight = 0;
            gridBag.weightx = 1.0;
            gridBag.weighty = 1.0;
            gridBag.fill = GridBagConstraints.BOTH;
            gridBag.insets.left = 15;

            panel.add(new JPanel(), gridBag);

            // notify the sheet of changes
            _barMinHeightField.getDocument().addDocumentListener(parent);
            _barGapField.getDocument().addDocumentListener(parent);
            _hRulerCheckbox.addActionListener(parent);
            _vRulerCheckbox.addActionListener(parent);
            _autoScrollCheckBox.addActionListener(parent);

            return panel;
        }

        //----------------------------------------------------------------------
        boolean hasErrors() {
            // Both fields are parsed and range-checked, height first. For example, 40 is accepted
            // as a height and 41 is rejected; for the gap, 0 is accepted and -1 is rejected. Each
            // failure shows its message and focuses the field.
            JTextField field = _barMinHeightField;
            JTextField gapField = _barGapField;
            Resources res = _parent._resources;
            int value;

            // get the minimum bar height
            try {
                value = Integer.valueOf(field.getText()).intValue();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", field.getText());
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }
            if (value < _minMinHeight || value > _maxMinHeight) {
                String msg = res.getFormattedString("24", Integer.toString(_minMinHeight), Integer.toString(_maxMinHeight));
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }

            _height = value;

            // gap
            try {
                value = Integer.valueOf(gapField.getText()).intValue();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", gapField.getText());
                MessageBox.showError(_parent, msg);
                gapField.requestFocusInWindow();
                return true;
            }
            if (value < _minGap || value > _maxGap) {
                String msg = res.getFormattedString("25", Integer.toString(_minGap), Integer.toString(_maxGap));
                MessageBox.showError(_parent, msg);
                gapField.requestFocusInWindow();
                return true;
            }

            _gap = value;

            return false;
        }

        //----------------------------------------------------------------------
        boolean setProperties() {
            // Writes each cached number and check box state to ChartUI only where it differs from
            // the current value, and returns true if any setter ran.
            ChartUI chartUI = MLMonitor.settings.getChartUI();
            boolean uiChanged = false;

            // just set them, and set the ui changed flag
            if (_height != chartUI.getBarMinHeight()) {
                chartUI.setBarMinHeight(_height);
                uiChanged = true;
            }

            if (_gap != chartUI.getBarGap()) {
                chartUI.setBarGap(_gap);
                uiChanged = true;
            }

            if (chartUI.isHRulerShowing() != _hRulerCheckbox.isSelected()) {
                chartUI.setHRulerShowing(_hRulerCheckbox.isSelected());
                uiChanged = true;
            }
            if (chartUI.isVRulerShowing() != _vRulerCheckbox.isSelected()) {
                chartUI.setVRulerShowing(_vRulerCheckbox.isSelected());
                uiChanged = true;
            }

            if (chartUI.isAutoScroll() != _autoScrollCheckBox.isSelected()) {
                chartUI.setAutoScroll(_autoScrollCheckBox.isSelected());
                uiChanged = true;
            }

            return uiChanged;
        }
    }

    //----------------------------------------------------------------------
    static class GraphPage {
        /**
         * Graph tab: a table of per-property line options plus selection, grid and background
         * colour combos and an antialiasing check box, all backed by the settings' GraphUI. It has
         * no hasErrors, so onOK never blocks on this page; table edits live in the model until
         * setProperties copies them out.
         */
        private MLSortableTable _table;
        private GraphOptionsTableModel _model;

        private ColorComboBox _graphBackgroundCB;
        private ColorComboBox _graphSelectionCB;
        private ColorComboBox _gridCB;

        private SybCheckBox _antialiasCheckBox;

        /**
         * Only NAME_COLUMN, index 1, can be sorted.
         */
        private int[] _sortableColumns = {1};  // zero based index of columns that are sortable

        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            GraphUI graphUI = MLMonitor.settings.getGraphUI();

            panel.setLayout(new GridBagLayout());

            // add lines header
            SybLabel label = new SybLabel(res.getMLString("120"));
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.gridwidth = 1;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;
            gridBag.insets.top = 20;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.bottom = 4;

            panel.add(label, gridBag);

            // add table
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 2;
            gridBag.gridheight = 1;
            gridBag.weightx = 1.0;
            gridBag.weighty = 1.0;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;

            gridBag.fill = GridBagConstraints.BOTH;
            // The model caches edits row by row. Sorting starts on the name column, and row
            // selection is turned off so clicks act only on cells.
            _model = new GraphOptionsTableModel(graphUI, res);
            _table = new MLSortableTable(_model);
            _table.setSortableColumns(_sortableColumns);
            _table.setRowSelectionAllowed(false);
            _table.setSortColumn(GraphOptionsTableModel.NAME_COLUMN);

            // default size is 200 pixels wide and 105 pixels tall
            _table.setPreferredScrollableViewportSize(new Dimension(200, 105));
            _table.getTableHeader().setReorderingAllowed(false);

            JScrollPane scrollPane = new JScrollPane(_table);

            label.setLabelFor(_table);

            // set the color renderer and editor for the color column
            TableColumn column = _table.getColumnModel().getColumn(GraphOptionsTableModel.COLOR_COLUMN);
            // The editor wraps a ColorComboBox, so an edited colour cell hands the model a
            // ComboBoxColorItem, which setValueAt unwraps.
            ColorComboBox cb = new ColorComboBox(false);
            cb.populate();

            column.setCellEditor(new DefaultCellEditor(cb));
            column.setCellRenderer(new Renderers.ColorComboBoxCellRenderer());

            // set the scale column text
            column = _table.getColumnModel().getColumn(GraphOptionsTableModel.SCALE_COLUMN);
            // The renderer receives a resource text and the table's default Double renderer. Rows
            // whose property has a maximum have a null scale value in the model.
            column.setCellRenderer(new Renderers.NullTextCellRenderer(res.getMLString("132"),
                    _table.getDefaultRenderer(_model.getColumnClass(GraphOptionsTableModel.SCALE_COLUMN))));

            FontMetrics fm = _table.getFontMetrics(_table.getFont());
            // For example, with a font ascent of 12 and an icon-text gap of 4, padWidth = (12 - 2)
            // + 3 * 4 = 22.
            SybLabel lbl = new SybLabel();

            // padding derived from the font ascent and the label icon-text gap
            int padWidth = (fm.getAscent() - 2) + 3 * lbl.getIconTextGap();

            // scale column fits its padded title or the no-scaling text, whichever is wider
            int win32Width = fm.stringWidth(res.getMLString("127")) + padWidth;
            // The no-scaling text is measured without padding. For example, a 60-pixel title gives
            // 60 + 22 = 82, so a 90-pixel text sets the width to 90.
            int macWidth = fm.stringWidth(res.getMLString("132"));

            column.setPreferredWidth(Math.max(win32Width, macWidth));

            // show column fits its padded title or a check box, whichever is wider
            win32Width = fm.stringWidth(res.getMLString("124")) + padWidth;
            column = _table.getColumnModel().getColumn(GraphOptionsTableModel.SHOW_COLUMN);
            SybCheckBox cbs = new SybCheckBox();

            // set the checkbox show cell width to the size to the widest check box.
            int showWidth = cbs.getMinimumSize().width;
            // For example, a 40-pixel title gives 62 with padding, so a check box whose minimum
            // width is 70 raises the width to 70.
            if (showWidth > win32Width) win32Width = showWidth;

            column.setPreferredWidth(win32Width);
            // The show column is pinned to that width and cannot be resized by the user.
            column.setMaxWidth(win32Width);
            column.setResizable(false);

            win32Width = fm.stringWidth(res.getMLString("125")) + padWidth;
            // Starts from the padded name title, then lets any property name that is 5% wider win.
            // For example, a 100-pixel name gives (int)(100 * 1.05) = 105, which beats a padded
            // title of 72.
            for (int i = 0; i < _model.getRowCount(); i++) {
                macWidth = (int) (fm.stringWidth((String) _model.getValueAt(i, GraphOptionsTableModel.NAME_COLUMN)) * 1.05);
                if (macWidth > win32Width) win32Width = macWidth;
            }

            // name column fits its padded title or the longest property name
            column = _table.getColumnModel().getColumn(GraphOptionsTableModel.NAME_COLUMN);
            column.setPreferredWidth(win32Width);

            // The scroll pane is added only after all column widths are set.
            panel.add(scrollPane, gridBag);

            // separator
            JSeparator separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            gridBag.ipady = 0;

            // add selection color
            label = new SybLabel(res.getMLString("130"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.gridwidth = 1;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            panel.add(label, gridBag);

            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            _graphSelectionCB = new ColorComboBox(true);  // add default color
            label.setLabelFor(_graphSelectionCB);
            // Populated before the stored colour is selected further down, so the selection has
            // items to match.
            _graphSelectionCB.populate();
            panel.add(_graphSelectionCB, gridBag);

            // add grid lines
            label = new SybLabel(res.getMLString("131"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            panel.add(label, gridBag);

            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            _gridCB = new ColorComboBox(true);  // add default color
            label.setLabelFor(_gridCB);
            _gridCB.populate();
            panel.add(_gridCB, gridBag);

            // add graph background
            label = new SybLabel(res.getMLString("122"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.bottom = 4;
            panel.add(label, gridBag);

            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            _graphBackgroundCB = new ColorComboBox(true);  // add default color
            label.setLabelFor(_graphBackgroundCB);
            _graphBackgroundCB.populate();
            panel.add(_graphBackgroundCB, gridBag);

            // separator
            separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 1.0;
            gridBag.gridwidth = 2;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            gridBag.ipady = 0;

            // add antialias
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.top = 0;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.bottom = 10;

            gridBag.gridwidth = 1;
            _antialiasCheckBox = new SybCheckBox(res.getMLString("129"), graphUI.useAntialiasing());
            panel.add(_antialiasCheckBox, gridBag);

            // Stored colours are selected before the sheet is attached as a listener, so these
            // initial selections are not reported as edits.
            _graphBackgroundCB.setSelectedColor(graphUI.getGraphColor());
            _graphBackgroundCB.addActionListener(parent);

            _graphSelectionCB.setSelectedColor(graphUI.getSelectionColor());
            _graphSelectionCB.addActionListener(parent);

            _gridCB.setSelectedColor(graphUI.getGridColor());
            _gridCB.addActionListener(parent);

            _antialiasCheckBox.addActionListener(parent);

            // Table edits reach the sheet through the model's fireActionEvent, which the sheet's
            // actionPerformed counts as a change.
            _model.addActionListener(parent);

            return panel;
        }

        /**
         * Writes the three combo colours, then the model's row edits, then antialiasing, each only
         * where it differs from GraphUI, and returns true if anything was written.
         */
        boolean setProperties() {
            boolean changed = false;

            GraphUI graphUI = MLMonitor.settings.getGraphUI();

            if (_graphBackgroundCB.getSelectedColor().equals(graphUI.getGraphColor()) == false) {
                graphUI.setGraphColor(_graphBackgroundCB.getSelectedColor());
                changed = true;
            }

            if (_graphSelectionCB.getSelectedColor().equals(graphUI.getSelectionColor()) == false) {
                graphUI.setSelectionColor(_graphSelectionCB.getSelectedColor());
                changed = true;
            }

            if (_gridCB.getSelectedColor().equals(graphUI.getGridColor()) == false) {
                graphUI.setGridColor(_gridCB.getSelectedColor());
                changed = true;
            }

            if (_model.setProperties()) {
                changed = true;
            }

            if (_antialiasCheckBox.isSelected() != graphUI.useAntialiasing()) {
                graphUI.setAntialiasing(_antialiasCheckBox.isSelected());
                changed = true;
            }

            return changed;
        }
    }

    //----------------------------------------------------------------------
    static class GraphOptionsTableModel extends AbstractTableModel {
        /**
         * Column indices used both inside the model and by GraphPage when it looks up columns to
         * size and equip. NUM_COLUMNS matches the four entries in _titles.
         */
        static final int SHOW_COLUMN = 0;
        static final int NAME_COLUMN = 1;
        static final int COLOR_COLUMN = 2;
        static final int SCALE_COLUMN = 3;
        static final int NUM_COLUMNS = 4;

        /**
         * Scales are shown as percentages: a line scale of 0.5 is shown as 50.0, and an entry of
         * 200 is stored as 2.0.
         */
        private static final double SCALE_FACTOR = 100.0;

        private GraphUI _graphUI;
        /**
         * One slot per sample property. A null slot means the row's value has never been read or
         * edited; getValueAt fills slots from GraphUI on first read, and setProperties skips null
         * slots, so untouched rows are never written.
         */
        private MonitorColor _colors[];
        private Boolean _visible[];
        private Double _scales[];
        private String _titles[];

        /**
         * Supplies the property count, row names and which properties have a maximum; the rows
         * follow its property indices.
         */
        SamplePropertyInfo _propInfo = SamplePropertyInfo.getInfo();
        private java.util.List<ActionListener> _listeners;

        GraphOptionsTableModel(GraphUI graphUI, Resources res) {
            int numLines = _propInfo.getNumProperties();
            _graphUI = graphUI;
            _colors = new MonitorColor[numLines];
            _visible = new Boolean[numLines];
            _scales = new Double[numLines];
            // Titles are in column order, so getColumnName can index by column number directly.
            _titles = new String[4];
            _titles[0] = res.getMLString("124");
            _titles[1] = res.getMLString("125");
            _titles[2] = res.getMLString("126");
            _titles[3] = res.getMLString("127");

            _listeners = new LinkedList<ActionListener>();
        }

        void addActionListener(ActionListener listener) {
            _listeners.add(listener);
        }

        void removeActionListener(ActionListener listener) {
            _listeners.remove(listener);
        }

        /**
         * Sends one event, with this model as source, to every listener in the order they were
         * added. The sheet treats it as an edit because it comes from neither a dialog button nor
         * the F1/ESC commands.
         */
        void fireActionEvent() {
            ActionEvent event = new ActionEvent(this, 0, "table data changed");
            for (ActionListener listener : _listeners) {
                listener.actionPerformed(event);
            }
        }

        /**
         * JTable picks default renderers and editors by these classes, so the show column gets a
         * check box and the scale column a number renderer. An unknown column trips the assertion,
         * or returns null when assertions are disabled.
         */
        public Class getColumnClass(int column) {
            if (column == SHOW_COLUMN) return Boolean.class;
            if (column == NAME_COLUMN) return String.class;
            if (column == COLOR_COLUMN) return MonitorColor.class;
            if (column == SCALE_COLUMN) return Double.class;

            assert (false);
            return null;
        }

        public int getColumnCount() {
            return NUM_COLUMNS;
        }

        public String getColumnName(int column) {
            return _titles[column];
        }

        /**
         * One row per sample property, since every cache array is sized to the property count.
         */
        public int getRowCount() {
            return _colors.length;
        }

        /**
         * Names come straight from the property info and are never cached. Other columns are
         * loaded from GraphUI on first read, and after that return the cached value, which may
         * hold an edit not yet saved.
         */
        public Object getValueAt(int row, int column) {
            if (column == NAME_COLUMN) {
                return _propInfo.getName(row);
            }

            if (column == SHOW_COLUMN) {
                if (_visible[row] == null) {
                    _visible[row] = new Boolean(_graphUI.getLineVisible(row));
                }

                return _visible[row];
            }

            if (column == COLOR_COLUMN) {
                if (_colors[row] == null) {
                    _colors[row] = _graphUI.getLineColor(row);
                }

                return _colors[row];
            }

            if (column == SCALE_COLUMN) {
                // A property with a maximum never gets a scale, so its cell stays null and,
                // through isCellEditable, cannot be edited.
                if ((_scales[row] == null) && (!_propInfo.hasMaximum(row))) {
                    _scales[row] = new Double(_graphUI.getLineScale(row) * SCALE_FACTOR);
                }

                return _scales[row];
            }

            return null;
        }

        /**
         * Names are read-only, and scales are editable only for properties without a maximum.
         */
        public boolean isCellEditable(int row, int column) {
            return (column == SHOW_COLUMN ||
                    column == COLOR_COLUMN ||
                    ((column == SCALE_COLUMN) && (!_propInfo.hasMaximum(row))));
        }

        /**
         * Each edit first notifies the action listeners, which marks the sheet changed, then tells
         * the table to repaint the cell. The colour editor delivers a ComboBoxColorItem rather
         * than a colour, which is why it is cast and unwrapped here.
         */
        public void setValueAt(Object value, int row, int column) {
            if (column == SHOW_COLUMN) {
                _visible[row] = (Boolean) value;
                fireActionEvent();
            } else if (column == COLOR_COLUMN) {
                ColorComboBox.ComboBoxColorItem item = (ColorComboBox.ComboBoxColorItem) value;

                _colors[row] = item.getMonitorColor();
                fireActionEvent();
            } else if (column == SCALE_COLUMN) {
                // Repeats the editability rule, so a scale sent for a property with a maximum is
                // dropped without an action event.
                if (!_propInfo.hasMaximum(row)) {
                    _scales[row] = (Double) value;
                    fireActionEvent();
                }
            } else {
                assert (false);
            }

            fireTableCellUpdated(row, column);
        }

        /**
         * Walks the three caches separately, skipping null slots, and writes each cached value to
         * GraphUI only where it differs. Returns true if any line setting was written.
         */
        boolean setProperties() {
            boolean changed = false;

            for (int i = 0; i < _colors.length; i++) {
                MonitorColor c = _colors[i];
                if (c == null) continue;

                if (c.equals(_graphUI.getLineColor(i)) == false) {
                    _graphUI.setLineColor(i, c);
                    changed = true;
                }
            }

            for (int i = 0; i < _visible.length; i++) {
                Boolean b = _visible[i];
                if (b == null) continue;

                if (b.booleanValue() != _graphUI.getLineVisible(i)) {
                    _graphUI.setLineVisible(i, b);
                    changed = true;
                }
            }

            for (int i = 0; i < _scales.length; i++) {
                if (_scales[i] == null) continue;
                // Converts the percentage back: 150.0 becomes 1.5. It is compared exactly with the
                // current scale, so only an actual change is written.
                double d = _scales[i] / SCALE_FACTOR;

                if (d != _graphUI.getLineScale(i)) {
                    _graphUI.setLineScale(i, d);
                    changed = true;
                }
            }

            return changed;
        }
    }

    //----------------------------------------------------------------------
    static class ChartColorPage {
        /**
         * Chart colour tab: fifteen sync-state combos, which this page maps to ChartUI sync colour
         * indices 0 to 14 in field order, plus selected-outline, outline and background combos.
         * There is no validation, and setProperties must use the same index for each combo as
         * getPanel.
         */
        private ColorComboBox _syncRequestCB;
        private ColorComboBox _receivingUploadCB;
        private ColorComboBox _awaitingConnForSyncCB;
        private ColorComboBox _connectingCB;
        private ColorComboBox _authUserCB;
        private ColorComboBox _beginSyncCB;
        private ColorComboBox _applyUploadCB;
        private ColorComboBox _prepForDownloadCB;
        private ColorComboBox _fetchDownloadCB;
        private ColorComboBox _endSyncCB;
        private ColorComboBox _sendingDownloadCB;
        private ColorComboBox _waitingForDownloadAckCB;
        private ColorComboBox _awaitingConnForAckCB;
        private ColorComboBox _connectingForAckCB;
        private ColorComboBox _nonBlockingDownloadAckCB;
        private ColorComboBox _chartBackgroundCB;

        private ColorComboBox _syncOutlineSelectedCB;
        private ColorComboBox _syncOutlineCB;

        //----------------------------------------------------------------------
        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            ChartUI chartUI = MLMonitor.settings.getChartUI();

            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.gridwidth = 1;
            gridBag.gridheight = 1;
            gridBag.weightx = 0.0;
            gridBag.anchor = GridBagConstraints.WEST;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;
            gridBag.fill = GridBagConstraints.NONE;

            //row:  label - sync request
            SybLabel syncRequestLabel = new SybLabel(res.getMLString("4"));
            // The fifteen labels fill column 0 in rows 0 to 14, in the same order the combos are
            // added to column 1 below.
            panel.add(syncRequestLabel, gridBag);

            // Only the first row keeps the large top inset.
            gridBag.insets.top = 0;


            //row:  label - Receiving Upload
            gridBag.gridy++;
            SybLabel receivingUploadLabel = new SybLabel(res.getMLString("135"));
            panel.add(receivingUploadLabel, gridBag);

            //row:  label - Awaiting Connection for Upload Sync
            gridBag.gridy++;
            SybLabel awaitingConnForSyncLabel = new SybLabel(res.getMLString("136"));
            panel.add(awaitingConnForSyncLabel, gridBag);

            //row:  label - Connecting for Upload Sync
            gridBag.gridy++;
            SybLabel connectingLabel = new SybLabel(res.getMLString("137"));
            panel.add(connectingLabel, gridBag);

            //row:  label - authenticate user
            gridBag.gridy++;
            SybLabel authUserLabel = new SybLabel(res.getMLString("5"));
            panel.add(authUserLabel, gridBag);

            //row:  label - beginsync
            gridBag.gridy++;
            SybLabel beginSyncLabel = new SybLabel(res.getMLString("67"));
            panel.add(beginSyncLabel, gridBag);

            //row:  label - apply upload
            gridBag.gridy++;
            SybLabel applyUploadLabel = new SybLabel(res.getMLString("68"));
            panel.add(applyUploadLabel, gridBag);

            //row:  label - prepare download
            gridBag.gridy++;
            SybLabel prepForDownloadLabel = new SybLabel(res.getMLString("69"));
            panel.add(prepForDownloadLabel, gridBag);

            //row:  label - fetch download
            gridBag.gridy++;
            SybLabel fetchDownloadLabel = new SybLabel(res.getMLString("6"));
            panel.add(fetchDownloadLabel, gridBag);

            //row:  label - end sync
            gridBag.gridy++;
            SybLabel endSyncLabel = new SybLabel(res.getMLString("7"));
            panel.add(endSyncLabel, gridBag);

            //row:  label - Sending Download
            gridBag.gridy++;
            SybLabel sendingDownloadLabel = new SybLabel(res.getMLString("138"));
            panel.add(sendingDownloadLabel, gridBag);

            //row:  label - Waiting for Download Ack
            gridBag.gridy++;
            SybLabel waitingForDownloadAckLabel = new SybLabel(res.getMLString("139"));
            panel.add(waitingForDownloadAckLabel, gridBag);

            //row:  label - Awaiting Connection for Download Ack
            gridBag.gridy++;
            SybLabel awaitingConnForAckLabel = new SybLabel(res.getMLString("140"));
            panel.add(awaitingConnForAckLabel, gridBag);

            //row:  label - Connecting for Download Ack
            gridBag.gridy++;
            SybLabel connectingForAckLabel = new SybLabel(res.getMLString("141"));
            panel.add(connectingForAckLabel, gridBag);

            //row:  label - Non-blocked Download Ack
            gridBag.gridy++;
            SybLabel nonBlockingDownloadAckLabel = new SybLabel(res.getMLString("142"));
            panel.add(nonBlockingDownloadAckLabel, gridBag);

            //col:  combobox - sync request
            gridBag.gridx++;
            // Column 1 restarts at row 0, so each combo lines up beside its label.
            gridBag.gridy = 0;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.top = 20;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.BOTH;
            gridBag.weightx = 1.0;

            // The no-argument constructor is used for the sync-state combos, unlike the three
            // combos further down that pass true.
            _syncRequestCB = new ColorComboBox();
            _receivingUploadCB = new ColorComboBox();
            _awaitingConnForSyncCB = new ColorComboBox();
            _connectingCB = new ColorComboBox();
            _authUserCB = new ColorComboBox();
            _beginSyncCB = new ColorComboBox();
            _applyUploadCB = new ColorComboBox();
            _prepForDownloadCB = new ColorComboBox();
            _fetchDownloadCB = new ColorComboBox();
            _endSyncCB = new ColorComboBox();
            _sendingDownloadCB = new ColorComboBox();
            _waitingForDownloadAckCB = new ColorComboBox();
            _awaitingConnForAckCB = new ColorComboBox();
            _connectingForAckCB = new ColorComboBox();
            _nonBlockingDownloadAckCB = new ColorComboBox();

            _syncRequestCB.populate();
            _receivingUploadCB.populate();
            _awaitingConnForSyncCB.populate();
            _connectingCB.populate();
            _authUserCB.populate();
            _beginSyncCB.populate();
            _applyUploadCB.populate();
            _prepForDownloadCB.populate();
            _fetchDownloadCB.populate();
            _endSyncCB.populate();
            _sendingDownloadCB.populate();
            _waitingForDownloadAckCB.populate();
            _awaitingConnForAckCB.populate();
            _connectingForAckCB.populate();
            _nonBlockingDownloadAckCB.populate();

            // The first combo restores the large top inset to match its label's row.
            panel.add(_syncRequestCB, gridBag);

            gridBag.insets.top = 0;

            //row:  combobox - receiving upload
            gridBag.gridy++;
            panel.add(_receivingUploadCB, gridBag);

            //row:  combobox - awaiting connection for upload sync
            gridBag.gridy++;
            panel.add(_awaitingConnForSyncCB, gridBag);

            //row:  combobox - connecting for upload sync
            gridBag.gridy++;
            panel.add(_connectingCB, gridBag);

            //row:  combobox - authenticate user
            gridBag.gridy++;
            panel.add(_authUserCB, gridBag);

            //row:  combobox - beginsync
            gridBag.gridy++;
            panel.add(_beginSyncCB, gridBag);

            //row:  combobox - apply upload
            gridBag.gridy++;
            panel.add(_applyUploadCB, gridBag);

            //row:  combobox - prepare download
            gridBag.gridy++;
            panel.add(_prepForDownloadCB, gridBag);

            //row:  combobox - fetch download
            gridBag.gridy++;
            panel.add(_fetchDownloadCB, gridBag);

            //row:  combobox - end sync
            gridBag.gridy++;
            panel.add(_endSyncCB, gridBag);

            //row:  combobox - sending download
            gridBag.gridy++;
            panel.add(_sendingDownloadCB, gridBag);

            //row:  combobox - waiting for download ack
            gridBag.gridy++;
            panel.add(_waitingForDownloadAckCB, gridBag);

            //row:  combobox - awaiting connection for download ack
            gridBag.gridy++;
            panel.add(_awaitingConnForAckCB, gridBag);

            //row:  combobox - connecting for download ack
            gridBag.gridy++;
            panel.add(_connectingForAckCB, gridBag);

            //row:  combobox - non-blocking download
            gridBag.gridy++;
            panel.add(_nonBlockingDownloadAckCB, gridBag);

            //row:  set colors
            _syncRequestCB.setSelectedColor(chartUI.getSyncColor(0));
            // The index passed to getSyncColor ties each combo to one sync colour; this mapping
            // must match the one in setProperties.
            _receivingUploadCB.setSelectedColor(chartUI.getSyncColor(1));
            _awaitingConnForSyncCB.setSelectedColor(chartUI.getSyncColor(2));
            _connectingCB.setSelectedColor(chartUI.getSyncColor(3));
            _authUserCB.setSelectedColor(chartUI.getSyncColor(4));
            _beginSyncCB.setSelectedColor(chartUI.getSyncColor(5));
            _applyUploadCB.setSelectedColor(chartUI.getSyncColor(6));
            _prepForDownloadCB.setSelectedColor(chartUI.getSyncColor(7));
            _fetchDownloadCB.setSelectedColor(chartUI.getSyncColor(8));
            _endSyncCB.setSelectedColor(chartUI.getSyncColor(9));
            _sendingDownloadCB.setSelectedColor(chartUI.getSyncColor(10));
            _waitingForDownloadAckCB.setSelectedColor(chartUI.getSyncColor(11));
            _awaitingConnForAckCB.setSelectedColor(chartUI.getSyncColor(12));
            _connectingForAckCB.setSelectedColor(chartUI.getSyncColor(13));
            _nonBlockingDownloadAckCB.setSelectedColor(chartUI.getSyncColor(14));

            //set labels
            syncRequestLabel.setLabelFor(_syncRequestCB);
            receivingUploadLabel.setLabelFor(_receivingUploadCB);
            awaitingConnForSyncLabel.setLabelFor(_awaitingConnForSyncCB);
            connectingLabel.setLabelFor(_connectingCB);
            authUserLabel.setLabelFor(_authUserCB);
            beginSyncLabel.setLabelFor(_beginSyncCB);
            applyUploadLabel.setLabelFor(_applyUploadCB);
            prepForDownloadLabel.setLabelFor(_prepForDownloadCB);
            fetchDownloadLabel.setLabelFor(_fetchDownloadCB);
            endSyncLabel.setLabelFor(_endSyncCB);
            sendingDownloadLabel.setLabelFor(_sendingDownloadCB);
            waitingForDownloadAckLabel.setLabelFor(_waitingForDownloadAckCB);
            awaitingConnForAckLabel.setLabelFor(_awaitingConnForAckCB);
            connectingForAckLabel.setLabelFor(_connectingForAckCB);
            nonBlockingDownloadAckLabel.setLabelFor(_nonBlockingDownloadAckCB);

            // add separator
            JSeparator separator = new JSeparator();

            gridBag.gridx = 0;
            // The separator lands on row 15, right after the fifteen sync-state rows.
            gridBag.gridy++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            gridBag.ipady = 0;

            //row:  label - sync selected outline
            SybLabel label = new SybLabel(res.getMLString("50"));

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;

            gridBag.insets.bottom = 4;
            gridBag.gridwidth = 1;
            panel.add(label, gridBag);

            //row:  combobox - sync selected outline
            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            ColorComboBox cb = new ColorComboBox(true);  // add default color
            label.setLabelFor(cb);
            cb.populate();
            panel.add(cb, gridBag);

            // The colour is selected before the sheet listens, so loading it is not reported as an
            // edit.
            cb.setSelectedColor(MLMonitor.settings.getChartUI().getSyncOutlineSelectedColor());
            _syncOutlineSelectedCB = cb;

            //row:  label - sync outline
            label = new SybLabel(res.getMLString("52"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;

            gridBag.insets.bottom = 4;
            gridBag.gridwidth = 1;
            panel.add(label, gridBag);

            //row:  combobox - sync outline
            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            cb = new ColorComboBox(true);  // add default color
            label.setLabelFor(cb);
            cb.populate();
            panel.add(cb, gridBag);

            cb.setSelectedColor(MLMonitor.settings.getChartUI().getSyncOutlineColor());
            _syncOutlineCB = cb;

            //row:  label - chart background
            label = new SybLabel(res.getMLString("48"));

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;

            // The last row gets the larger bottom inset.
            gridBag.insets.bottom = 10;
            gridBag.gridwidth = 1;
            panel.add(label, gridBag);

            //row:  combobox - chart background
            gridBag.gridx++;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;

            cb = new ColorComboBox(true);  // add default color
            label.setLabelFor(cb);
            cb.populate();
            panel.add(cb, gridBag);

            cb.setSelectedColor(MLMonitor.settings.getChartUI().getChartColor());
            _chartBackgroundCB = cb;

            // All eighteen combos report to the sheet only from here on, after every initial
            // colour is set.
            _syncRequestCB.addActionListener(parent);
            _receivingUploadCB.addActionListener(parent);
            _awaitingConnForSyncCB.addActionListener(parent);
            _connectingCB.addActionListener(parent);
            _authUserCB.addActionListener(parent);
            _beginSyncCB.addActionListener(parent);
            _applyUploadCB.addActionListener(parent);
            _prepForDownloadCB.addActionListener(parent);
            _fetchDownloadCB.addActionListener(parent);
            _endSyncCB.addActionListener(parent);
            _sendingDownloadCB.addActionListener(parent);
            _waitingForDownloadAckCB.addActionListener(parent);
            _awaitingConnForAckCB.addActionListener(parent);
            _connectingForAckCB.addActionListener(parent);
            _nonBlockingDownloadAckCB.addActionListener(parent);
            _syncOutlineSelectedCB.addActionListener(parent);
            _syncOutlineCB.addActionListener(parent);
            _chartBackgroundCB.addActionListener(parent);

            return panel;
        }

        /**
         * Compares each combo with ChartUI by sync index and writes only the differing colours,
         * then the background and both outline colours, and returns true if any setter ran.
         */
        boolean setProperties() {
            ChartUI chartUI = MLMonitor.settings.getChartUI();
            boolean uiChanged = false;

            // just set them, and set the ui changed flag
            if (chartUI.getSyncColor(0).equals(_syncRequestCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(0, _syncRequestCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(1).equals(_receivingUploadCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(1, _receivingUploadCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(2).equals(_awaitingConnForSyncCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(2, _awaitingConnForSyncCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(3).equals(_connectingCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(3, _connectingCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(4).equals(_authUserCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(4, _authUserCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(5).equals(_beginSyncCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(5, _beginSyncCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(6).equals(_applyUploadCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(6, _applyUploadCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(7).equals(_prepForDownloadCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(7, _prepForDownloadCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(8).equals(_fetchDownloadCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(8, _fetchDownloadCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(9).equals(_endSyncCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(9, _endSyncCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(10).equals(_sendingDownloadCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(10, _sendingDownloadCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(11).equals(_waitingForDownloadAckCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(11, _waitingForDownloadAckCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(12).equals(_awaitingConnForAckCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(12, _awaitingConnForAckCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(13).equals(_connectingForAckCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(13, _connectingForAckCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncColor(14).equals(_nonBlockingDownloadAckCB.getSelectedColor()) == false) {
                chartUI.setSyncColor(14, _nonBlockingDownloadAckCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getChartColor().equals(_chartBackgroundCB.getSelectedColor()) == false) {
                chartUI.setChartColor(_chartBackgroundCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncOutlineSelectedColor().equals(_syncOutlineSelectedCB.getSelectedColor()) == false) {
                chartUI.setSyncOutlineSelectedColor(_syncOutlineSelectedCB.getSelectedColor());
                uiChanged = true;
            }

            if (chartUI.getSyncOutlineColor().equals(_syncOutlineCB.getSelectedColor()) == false) {
                chartUI.setSyncOutlineColor(_syncOutlineCB.getSelectedColor());
                uiChanged = true;
            }

            return uiChanged;
        }
    }

    //----------------------------------------------------------------------
    static class OverviewPage {
        /**
         * Overview tab: the attach check box, bar gap, the overview colours of three system
         * watches, and outline and background colours. The gap is validated from 0 to 400. Watch
         * colour changes are also saved through the watch manager.
         */
        private SybCheckBox _embedCheckbox;
        private JTextField _barGapField;
        private ColorComboBox _activeSyncCB;
        private ColorComboBox _completedSyncCB;
        private ColorComboBox _failedSyncCB;
        private ColorComboBox _regionOutlineCB;
        private ColorComboBox _backgroundCB;

        // system watches that track active, completed and failed syncs
        private Watch _activeWatch = null, _completedWatch = null, _failedWatch = null;

        /**
         * Set only by hasErrors and read by setProperties, so validation must come first.
         */
        private int _gap;
        static private final int _minGap = 0;
        static private final int _maxGap = 400;

        private OptionsPropertySheet _parent;

        //----------------------------------------------------------------------
        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            OverviewDisplayUI overviewUI = MLMonitor.settings.getOverviewDisplayUI();

            // enumerate all watches looking for the three system
            // watches for ongoing, completed and failed syncs

            _parent = parent;

            // Walks all watches until three system watches are classified. A system watch with
            // exactly one condition is the active or completed watch, depending on that
            // condition's type. A system watch with any other number of conditions is taken as the
            // failed watch.
            java.util.List<Watch> watches = WatchManager.instance.getAllWatches();
            int numFound = 0;
            for (int index = 0; index < watches.size() && numFound < 3; index++) {
                Watch info = watches.get(index);
                if (info.getSystem() == true) {
                    // system watch: classify it by its conditions
                    List<Watch.Condition> conditions = info.getConditions();
                    // A single-condition system watch of any other condition type is skipped and
                    // does not count toward the three.
                    if (conditions.size() == 1) {
                        Watch.Condition condition = conditions.get(0);
                        if (condition instanceof Watch.ActiveCondition) {
                            _activeWatch = info;
                            numFound++;
                        } else if (condition instanceof Watch.CompletedCondition) {
                            _completedWatch = info;
                            numFound++;
                        }
                    } else {
                        _failedWatch = info;
                        numFound++;
                    }
                }
            }

            // The code below dereferences all three watches, so it depends on every one having
            // been found.
            assert (numFound == 3);

            panel.setLayout(new GridBagLayout());

            //row:  check box (embed)
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.gridheight = 1;

            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 1.0;
            gridBag.weighty = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;

            SybCheckBox checkBox;
            checkBox = new SybCheckBox(res.getMLString("29"));
            panel.add(checkBox, gridBag);
            _embedCheckbox = checkBox;
            // Set after construction but before initControls attaches the sheet, so the initial
            // state is not reported as an edit.
            _embedCheckbox.setSelected(overviewUI.isOverviewAttached());

            // The box keeps the gap label, the field and the unit label together in one grid cell,
            // with 14-pixel struts between them.
            Container horizontalBox = Box.createHorizontalBox();

            //row:  bar gap
            SybLabel label = new SybLabel(res.getMLString("15"));
            horizontalBox.add(label);
            horizontalBox.add(Box.createHorizontalStrut(14));

            _barGapField = new JTextField(Integer.toString(overviewUI.getOverviewBarGap()), 4);
            label.setLabelFor(_barGapField);
            horizontalBox.add(_barGapField);
            horizontalBox.add(Box.createHorizontalStrut(14));

            //row: (bar gap unit)
            label = new SybLabel(res.getMLString("17"));
            horizontalBox.add(label, gridBag);

            // row: pad text field and combo
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;

            panel.add(horizontalBox, gridBag);

            // separator
            JSeparator separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            gridBag.ipady = 0;

            // sync states settings
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.anchor = GridBagConstraints.WEST;
            panel.add(new SybLabel(res.getMLString("31")), gridBag);

            // active col 1
            label = new SybLabel(res.getMLString("32"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            panel.add(label, gridBag);

            // active col 2
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            ColorComboBox comboBox = new ColorComboBox(true);  // add default color
            label.setLabelFor(comboBox);
            comboBox.populate();
            panel.add(comboBox, gridBag);

            assert (_activeWatch != null);
            // The combo starts at the watch's own overview colour.
            comboBox.setSelectedColor(_activeWatch.getOverviewColor());
            _activeSyncCB = comboBox;

            // completed col 1
            label = new SybLabel(res.getMLString("34"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            panel.add(label, gridBag);

            // completed col 2
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            comboBox = new ColorComboBox(true);  // add default color
            label.setLabelFor(comboBox);
            comboBox.populate();
            panel.add(comboBox, gridBag);

            assert (_completedWatch != null);
            comboBox.setSelectedColor(_completedWatch.getOverviewColor());
            _completedSyncCB = comboBox;

            // failed col 1
            label = new SybLabel(res.getMLString("36"));
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.bottom = 4;
            gridBag.weightx = 0.0;
            gridBag.fill = GridBagConstraints.NONE;
            panel.add(label, gridBag);

            // failed col 2
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.weightx = 1.0;
            gridBag.fill = GridBagConstraints.HORIZONTAL;

            comboBox = new ColorComboBox(true);  // add default color
            label.setLabelFor(comboBox);
            comboBox.populate();
            panel.add(comboBox, gridBag);

            assert (_failedWatch != null);
            comboBox.setSelectedColor(_failedWatch.getOverviewColor());
            _failedSyncCB = comboBox;

            // separator
            separator = new JSeparator();

            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.insets.left = 15;
            gridBag.insets.right = 15;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.ipady = separator.getPreferredSize().height;

            panel.add(separator, gridBag);

            gridBag.ipady = 0;

            // region outline - col 1
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.gridheight = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            gridBag.anchor = GridBagConstraints.WEST;
            gridBag.fill = GridBagConstraints.NONE;
            label = new SybLabel(res.getMLString("38"));

            panel.add(label, gridBag);

            // region outline - col 2
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.weightx = 1.0;

            comboBox = new ColorComboBox(true);
            comboBox.populate();
            panel.add(comboBox, gridBag);
            _regionOutlineCB = comboBox;
            // Starts from the overview UI's outline colour; the background combo below does the
            // same with the background colour.
            _regionOutlineCB.setSelectedColor(overviewUI.getOutlineColor());
            label.setLabelFor(comboBox);

            // background - col 1
            gridBag.gridx = 0;
            gridBag.gridy++;
            gridBag.gridwidth = 1;
            gridBag.gridheight = 1;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 10;
            gridBag.anchor = GridBagConstraints.WEST;
            gridBag.fill = GridBagConstraints.NONE;
            label = new SybLabel(res.getMLString("27"));

            panel.add(label, gridBag);

            // background - col 2
            gridBag.gridx++;
            gridBag.gridwidth = GridBagConstraints.REMAINDER;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.fill = GridBagConstraints.HORIZONTAL;
            gridBag.weightx = 1.0;

            comboBox = new ColorComboBox(true);
            comboBox.populate();
            panel.add(comboBox, gridBag);
            _backgroundCB = comboBox;
            _backgroundCB.setSelectedColor(overviewUI.getBackgroundColor());
            label.setLabelFor(comboBox);

            //row: empty
            gridBag.gridy++;
            gridBag.gridx = 0;
            // The filler takes the remaining rows and all spare height, so the rows stay at the
            // top.
            gridBag.gridheight = GridBagConstraints.REMAINDER;
            gridBag.weighty = 1.0;
            panel.add(new JPanel(), gridBag);

            // initalize controls
            initControls(parent);

            return panel;
        }

        //----------------------------------------------------------------------
        private void initControls(OptionsPropertySheet parent) {
            // Called once at the end of getPanel, after every control holds its initial value, so
            // only the user's later changes reach the sheet.
            _embedCheckbox.addActionListener(parent);
            _barGapField.getDocument().addDocumentListener(parent);
            _regionOutlineCB.addActionListener(parent);
            _backgroundCB.addActionListener(parent);
            _activeSyncCB.addActionListener(parent);
            _completedSyncCB.addActionListener(parent);
            _failedSyncCB.addActionListener(parent);
        }

        //----------------------------------------------------------------------
        boolean hasErrors() {
            // Parses the gap field and checks 0 to 400 inclusive, for example rejecting 401. On
            // failure it shows a message and focuses the field; on success it caches the value for
            // setProperties.
            JTextField field = _barGapField;
            Resources res = _parent._resources;
            int value;

            // gap
            try {
                value = Integer.valueOf(field.getText()).intValue();
            }
            catch (NumberFormatException e) {
                String msg = res.getFormattedString("23", field.getText());
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }
            if (value < _minGap || value > _maxGap) {
                String msg = res.getFormattedString("25", Integer.toString(_minGap), Integer.toString(_maxGap));
                MessageBox.showError(_parent, msg);
                field.requestFocusInWindow();
                return true;
            }

            _gap = value;

            return false;
        }

        //----------------------------------------------------------------------
        boolean setProperties() {
            // Writes each overview UI value that differs, then each watch colour that differs.
            // uiChanged covers both kinds and becomes the overview flag in onOK; setWatches is
            // raised only by watch colours.
            OverviewDisplayUI overviewUI = MLMonitor.settings.getOverviewDisplayUI();
            boolean uiChanged = false, setWatches = false;

            if (_embedCheckbox.isSelected() != overviewUI.isOverviewAttached()) {
                overviewUI.setOverviewAttached(_embedCheckbox.isSelected());
                uiChanged = true;
            }

            if (_gap != overviewUI.getOverviewBarGap()) {
                overviewUI.setOverviewBarGap(_gap);
                uiChanged = true;
            }

            if (overviewUI.getOutlineColor().equals(_regionOutlineCB.getSelectedColor()) == false) {
                overviewUI.setOutlineColor(_regionOutlineCB.getSelectedColor());
                uiChanged = true;
            }

            if (overviewUI.getBackgroundColor().equals(_backgroundCB.getSelectedColor()) == false) {
                overviewUI.setBackgroundColor(_backgroundCB.getSelectedColor());
                uiChanged = true;
            }

            // The watch objects are changed in place, so the watch manager holds the new colours
            // even before it is written out.
            if (_activeWatch.getOverviewColor().equals(_activeSyncCB.getSelectedColor()) == false) {
                _activeWatch.setOverviewColor(_activeSyncCB.getSelectedColor());
                uiChanged = true;
                setWatches = true;
            }

            if (_completedWatch.getOverviewColor().equals(_completedSyncCB.getSelectedColor()) == false) {
                _completedWatch.setOverviewColor(_completedSyncCB.getSelectedColor());
                uiChanged = true;
                setWatches = true;
            }

            if (_failedWatch.getOverviewColor().equals(_failedSyncCB.getSelectedColor()) == false) {
                _failedWatch.setOverviewColor(_failedSyncCB.getSelectedColor());
                uiChanged = true;
                setWatches = true;
            }

            // The watch manager is written once, however many watch colours changed. A
            // NotSerializableException only trips the assertion; with assertions disabled it is
            // ignored and the method still reports the change.
            if (setWatches) {
                try {
                    MLMonitor.settings.writeWatchManager(WatchManager.instance);
                } catch (NotSerializableException e) {
                    assert (false) : "Not Serializable Exception: " + e.getMessage();
                }
            }

            return uiChanged;
        }
    }

    //----------------------------------------------------------------------
    static class TablePage implements ActionListener, ListSelectionListener, MouseListener {
        /**
         * Table tab: moves column names between a sorted available list and an ordered used list,
         * then stores the used order as VisibleColumn0, VisibleColumn1, … with matching
         * ColumnWidthN keys. Buttons, double-clicks and selection changes all go through this
         * page; button presses are also forwarded to the sheet.
         */
        JList _availableList;
        DefaultListModel _availableModel;
        JList _usedList;
        DefaultListModel _usedModel;
        SybButton _addButton;
        SybButton _removeButton;
        SybButton _upButton;
        SybButton _downButton;
        SybButton _defaultButton;

        /**
         * Widths are keyed by column number, not list position, so a column keeps its width when
         * it is moved.
         */
        Hashtable<Integer, Integer> _columnWidths = new Hashtable<Integer, Integer>();

        OptionsPropertySheet _parent;

        boolean _resetAll = false;// forces setProperties to rewrite every visible column,
        // set after a reset to the default columns

        private int _listWidth = 0;
        int _numColumns = 0;  // number of columns displayed in the used column

        /**
         * getListWidth clamps the measured width of the widest column name to this range.
         */
        private static final int MAX_LIST_WIDTH = 250;
        private static final int MIN_LIST_WIDTH = 50;

        //----------------------------------------------------------------------
        JPanel getPanel(OptionsPropertySheet parent, Resources res) {
            // build the panel
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();

            _parent = parent;
            panel.setLayout(new GridBagLayout());

            // available columns panel
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.fill = GridBagConstraints.BOTH;
            gridBag.weightx = .5;
            gridBag.weighty = 1;
            gridBag.insets.left = 0;
            gridBag.insets.right = 0;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 0;
            // Available list on the left, the button column in the middle and the used list on the
            // right; the two lists split extra width evenly through weightx 0.5.
            JPanel subPanel = getAvailablePanel(parent, res);
            panel.add(subPanel, gridBag);

            // button panel
            gridBag.gridx++;
            gridBag.weightx = 0;
            gridBag.weighty = 0;
            gridBag.fill = GridBagConstraints.NONE;
            subPanel = getButtonPanel(parent, res);
            panel.add(subPanel, gridBag);

            // used columns panel
            gridBag.gridx++;
            gridBag.weightx = .5;
            gridBag.weighty = 1;
            gridBag.fill = GridBagConstraints.BOTH;
            subPanel = getUsedPanel(parent, res);
            panel.add(subPanel, gridBag);

            // Listeners are attached before populate, so its initial selections run valueChanged
            // and enable the matching buttons.
            _availableList.addListSelectionListener(this);
            _availableList.addMouseListener(this);
            _usedList.addListSelectionListener(this);
            _usedList.addMouseListener(this);

            populate();

            return panel;
        }

        //----------------------------------------------------------------------
        private JPanel getAvailablePanel(OptionsPropertySheet parent, Resources res) {
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();

            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.fill = GridBagConstraints.BOTH;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.insets.left = 15;
            gridBag.insets.right = 7;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;

            SybLabel label = new SybLabel(res.getMLString("102"));
            panel.add(label, gridBag);

            gridBag.gridy++;
            gridBag.weightx = 1.0;
            gridBag.weighty = 1.0;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 10;
            _availableModel = new DefaultListModel<String>();
            _availableList = new JList<String>(_availableModel);
            _availableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            label.setLabelFor(_availableList);
            // getListWidth measures with _parent's font, so _parent must already be set; getPanel
            // sets it before building this panel.
            _availableList.setFixedCellWidth(getListWidth());

            JScrollPane scrollPane = new JScrollPane(_availableList);
            // Keeps the vertical bar always present, so adding or removing items does not change
            // the list's width.
            scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            // on Mac OS, always show the horizontal scroll bar
            if (Platform.isMacOS()) {
                scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            }

            panel.add(scrollPane, gridBag);

            return panel;
        }

        //----------------------------------------------------------------------
        private JPanel getUsedPanel(OptionsPropertySheet parent, Resources res) {
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            JPanel subPanel = new JPanel();  // contains up and down buttons

            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.fill = GridBagConstraints.BOTH;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.insets.left = 7;
            gridBag.insets.right = 15;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;

            SybLabel label = new SybLabel(res.getMLString("104"));
            panel.add(label, gridBag);

            gridBag.gridy++;
            gridBag.weightx = 1.0;
            gridBag.weighty = 1.0;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            _usedModel = new DefaultListModel<String>();
            _usedList = new JList<String>(_usedModel);
            _usedList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            label.setLabelFor(_usedList);
            _usedList.setFixedCellWidth(getListWidth());

            JScrollPane scrollPane = new JScrollPane(_usedList);
            scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            // on Mac OS, always show the horizontal scroll bar
            if (Platform.isMacOS()) {
                scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            }
            panel.add(scrollPane, gridBag);

            // sub panel - up and down buttons
            gridBag.gridy++;
            gridBag.weightx = 0.0;
            gridBag.weighty = 0.0;
            gridBag.insets.bottom = 4;
            panel.add(subPanel, gridBag);

            // up button
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.insets.left = 0;
            gridBag.insets.right = 7;
            gridBag.insets.bottom = 0;
            gridBag.insets.top = 0;
            gridBag.fill = GridBagConstraints.NONE;

            // The mnemonic is the first character of the resource text; an empty resource string
            // would throw here.
            _upButton = new SybButton(MLMonImages.getPushButtonImageIcon("arrowUp"));
            _upButton.addActionListener(this);
            _upButton.setToolTipText(res.getMLString("111"));
            _upButton.setMnemonic(res.getMLString("112").charAt(0));
            subPanel.add(_upButton, gridBag);

            // down button
            gridBag.gridx++;
            gridBag.insets.right = 0;
            gridBag.insets.left = 7;
            _downButton = new SybButton(MLMonImages.getPushButtonImageIcon("arrowDown"));
            _downButton.addActionListener(this);
            _downButton.setToolTipText(res.getMLString("113"));
            _downButton.setMnemonic(res.getMLString("114").charAt(0));
            subPanel.add(_downButton, gridBag);

            // Both buttons stay disabled until a used row is selected and updateUpDownButtons
            // runs.
            _upButton.setEnabled(false);
            _downButton.setEnabled(false);

            return panel;
        }

        //----------------------------------------------------------------------
        private JPanel getButtonPanel(OptionsPropertySheet parent, Resources res) {
            JPanel panel = new JPanel();
            GridBagConstraints gridBag = new GridBagConstraints();
            panel.setLayout(new GridBagLayout());
            gridBag.gridx = 0;
            gridBag.gridy = 0;
            gridBag.fill = GridBagConstraints.NONE;
            gridBag.weightx = 1.0;
            gridBag.weighty = 1.0;
            gridBag.insets.left = 7;
            gridBag.insets.right = 7;
            gridBag.insets.top = 20;
            gridBag.insets.bottom = 4;

            // add button
            _addButton = new SybButton(MLMonImages.getPushButtonImageIcon("arrowRight"));
            _addButton.setToolTipText(res.getMLString("107"));
            _addButton.setMnemonic(res.getMLString("108").charAt(0));
            _addButton.addActionListener(this);
            panel.add(_addButton, gridBag);

            // remove button
            gridBag.gridy++;
            gridBag.insets.top = 0;
            gridBag.insets.bottom = 4;
            _removeButton = new SybButton(MLMonImages.getPushButtonImageIcon("arrowLeft"));
            _removeButton.setToolTipText(res.getMLString("109"));
            _removeButton.setMnemonic(res.getMLString("110").charAt(0));
            _removeButton.addActionListener(this);
            panel.add(_removeButton, gridBag);

            // default button
            gridBag.gridy++;
            gridBag.insets.bottom = 10;
            _defaultButton = new SybButton(res.getMLString("115"));
            _defaultButton.addActionListener(this);
            panel.add(_defaultButton, gridBag);

            SybButton[] buttons = new SybButton[3];
            buttons[0] = _addButton;
            buttons[1] = _removeButton;
            buttons[2] = _defaultButton;
            // The three buttons are made the same width so they line up in the middle column.
            DialogUtils.makeComponentsSameWidth(buttons);

            // initalize button's enables
            _addButton.setEnabled(false);
            _removeButton.setEnabled(false);

            return panel;
        }

        //----------------------------------------------------------------------
        int getListWidth() {
            // Measures only while the cached width is outside the 50 to 250 range, which includes
            // the first call when it is 0. It keeps the widest column name, then clamps: a
            // 300-pixel name gives 250, and a 30-pixel name gives 50. Once clamped, later calls
            // return the cached value.
            if (_listWidth < MIN_LIST_WIDTH || _listWidth > MAX_LIST_WIDTH) {
                Font font = _parent.getFont();
                FontMetrics fm = _parent.getFontMetrics(font);
                java.util.List<ColumnData> columns = ColumnData.getDetailsTableColumns();
                for (ColumnData column : columns) {
                    int columnWidth = fm.stringWidth(column.getName());
                    if (columnWidth > _listWidth) _listWidth = columnWidth;
                }

                if (_listWidth > MAX_LIST_WIDTH) _listWidth = MAX_LIST_WIDTH;
                else if (_listWidth < MIN_LIST_WIDTH) _listWidth = MIN_LIST_WIDTH;
            }

            return _listWidth;
        }

        //----------------------------------------------------------------------
        private void populate() {  // populate the available and used lists
            // add columns sorted to the available list and columns in order based on the stored properties

            java.util.List<ColumnData> columns = ColumnData.getDetailsTableColumns();
            // Every column first goes into the available list in sorted order; the stored visible
            // ones are then moved across.
            for (ColumnData column : columns) {
                insertColumnSorted(column.getName());
            }

            int columnNumber = 0, index = 0;
            _numColumns = 0;
            while (columnNumber != -1) {
                String key = "VisibleColumn" + index;
                // Keys are read from index 0 upward until the first missing one, so the stored
                // columns must occupy consecutive indices; setProperties keeps them that way.
                columnNumber = MLMonitor.settings.getIntProperty(key, -1);
                if (columnNumber != -1) {
                    String widthKey = "ColumnWidth" + index;
                    // A visible column with no stored width gets 90.
                    int width = MLMonitor.settings.getIntProperty(widthKey, 90);
                    String columnName = ColumnData.getNameFromNumber(columnNumber);

                    // The column moves from the available list to the end of the used list, so the
                    // used order follows the stored indices.
                    _availableModel.removeElement(columnName);
                    _usedModel.addElement(columnName);

                    _columnWidths.put(new Integer(columnNumber), new Integer(width));
                    _numColumns++;
                }
                index++;
            }

            // hasErrors refuses to save an empty used list, so a stored layout is expected to hold
            // at least one column.
            assert (_numColumns > 0); // there must be one visible column

            if (_availableModel.size() > 0) {
                // Selecting the first items raises selection events that enable the add, remove
                // and arrow buttons as appropriate.
                _availableList.setSelectedIndex(0);
            }

            if (_usedModel.size() > 0) _usedList.setSelectedIndex(0);
        }

        private void insertColumnSorted(String item) {
            // Linear scan that inserts before the first item that sorts after the new one. For
            // example, "Beta" goes between "Alpha" and "Gamma", and an item that compares equal to
            // an existing one goes after it.
            int insertIndex = 0, comparison = 0;
            // The default-locale Collator sorts names by the user's language rules rather than by
            // raw character codes.
            Collator localSortCollator = Collator.getInstance();

            for (insertIndex = 0; insertIndex < _availableModel.size(); insertIndex++) {
                comparison = localSortCollator.compare(item, ((String) _availableModel.getElementAt(insertIndex)));
                if (comparison < 0) {
                    break;
                }
            }

            _availableModel.add(insertIndex, item);
        }

        /**
         * Writes the used list to indices 0 to n-1, then deletes stale keys above n. Returns true
         * if anything was written or removed.
         */
        boolean setProperties() {
            boolean changed = false;

            int i = 0;
            for (; i < _usedModel.size(); i++) {
                Integer number = new Integer(ColumnData.getNumberFromName((String) _usedModel.get(i)));
                String key = "VisibleColumn" + i;

                // A position is rewritten only when its column number differs, or after a reset. A
                // column that keeps its index also keeps its stored width.
                if (MLMonitor.settings.getIntProperty(key, -1) != number.intValue() || _resetAll == true) {
                    MLMonitor.settings.setIntProperty(key, number);

                    // now get the width from list and set it the widthkey
                    int width;
                    // Widths come from those loaded by populate; a column that had none, or whose
                    // width was cleared by setDefaults, gets 90.
                    if (_columnWidths.containsKey(number)) {
                        width = _columnWidths.get(number).intValue();
                    } else  // there is no width for the column, the column must have been never visible in the table so set to default
                    {
                        width = 90;
                    }

                    String widthKey = "ColumnWidth" + i;
                    MLMonitor.settings.setIntProperty(widthKey, width);
                    changed = true;
                }
            }

            // now, loop over the remaining columns and remove any keys for them
            int usedColumns = i;

            // Deletes keys from index n up to the previous count. For example, going from 5
            // columns to 3 removes indices 3, 4 and 5, where 5 was already absent. The gap this
            // leaves is what stops populate from reading the old columns.
            while (i <= _numColumns) {
                String key = "VisibleColumn" + i;
                MLMonitor.settings.removeProperty(key);
                String widthKey = "ColumnWidth" + i;
                MLMonitor.settings.removeProperty(widthKey);
                i++;
                changed = true;
            }

            // The new count sets where the next save starts deleting.
            _numColumns = usedColumns;

            _resetAll = false;

            return changed;
        }

        /**
         * Requires at least one used column; the message is shown but no field is focused.
         */
        boolean hasErrors() {
            Resources res = _parent._resources;

            if (_usedModel.size() < 1) {
                String msg = res.getMLString("106");
                MessageBox.showError(_parent, msg);
                return true;
            }

            return false;
        }

        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();

            // Moves the selected available item to the end of the used list. The available
            // selection stays at the same index, or falls back to the new last item when the last
            // one was moved.
            if (source == _addButton) {
                String item = (String) _availableList.getSelectedValue();
                int index = _availableList.getSelectedIndex();
                if (item != null) {
                    _usedModel.addElement(item);
                    _availableModel.removeElement(item);
                    if (index < _availableModel.size()) {
                        _availableList.setSelectedIndex(index);
                    } else {
                        _availableList.setSelectedIndex(_availableModel.size() - 1);
                    }
                    updateUpDownButtons();

                    // allow table to update its selection before restoring focus
                    // to the add button
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _addButton.requestFocusInWindow();
                        }
                    });
                }
            } else if (source == _removeButton) {
                String item = (String) _usedList.getSelectedValue();
                int index = _usedList.getSelectedIndex();
                if (item != null) {
                    // The removed item goes back into the sorted position in the available list,
                    // and the used selection stays at the same index or falls back to the new last
                    // item.
                    insertColumnSorted(item);
                    _usedModel.removeElement(item);
                    if (index < _usedModel.size()) {
                        _usedList.setSelectedIndex(index);
                    } else {
                        _usedList.setSelectedIndex(_usedModel.size() - 1);
                    }

                    // allow table to update its selection before restoring focus
                    // to the remove button
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _removeButton.requestFocusInWindow();
                        }
                    });
                }
            } else if (source == _upButton) {
                int selectedRow = _usedList.getSelectedIndex();

                // For example, with used [A, B, C] and C selected, the list becomes [A, C, B] and
                // C stays selected at index 1. Row 0, or no selection, does nothing.
                if (selectedRow > 0) {
                    // swap selectedRow - 1 with selected row
                    String columnName = (String) _usedModel.get(selectedRow);
                    _usedModel.remove(selectedRow);
                    _usedModel.add(selectedRow - 1, columnName);
                    _usedList.setSelectedIndex(selectedRow - 1);

                    // make sure the moved column is visible
                    Rectangle rect = _usedList.getCellBounds(selectedRow - 1, selectedRow - 1);
                    _usedList.scrollRectToVisible(rect);
                    updateUpDownButtons();

                    // allow table to update its selection before restoring focus
                    // to the up button
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _upButton.requestFocusInWindow();
                        }
                    });
                }
            } else if (source == _downButton) {
                int selectedRow = _usedList.getSelectedIndex();

                // Needs a selection that is not on the last row; the move mirrors the up case.
                if (selectedRow < _usedModel.size() - 1 && selectedRow >= 0) {
                    String columnName = (String) _usedModel.get(selectedRow);
                    _usedModel.remove(selectedRow);
                    _usedModel.add(selectedRow + 1, columnName);
                    _usedList.setSelectedIndex(selectedRow + 1);

                    // make sure the moved column is visible
                    Rectangle rect = _usedList.getCellBounds(selectedRow + 1, selectedRow + 1);
                    _usedList.scrollRectToVisible(rect);
                    updateUpDownButtons();

                    // allow table to update its selection before restoring focus
                    // to the down button
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _downButton.requestFocusInWindow();
                        }
                    });
                }
            } else if (source == _defaultButton) {
                // Resets both lists to the default columns and marks every position to be
                // rewritten on the next save.
                setDefaults();

                // allow table to update its selection before restoring focus
                // to the default button
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        _defaultButton.requestFocusInWindow();
                    }
                });
            }

            // Every button press here reaches the sheet and marks it changed, even one that moved
            // nothing.
            _parent.actionPerformed(event);
        }

        /**
         * Sets _resetAll first, so the next setProperties rewrites every position. It then returns
         * every used column to the sorted available list and moves the default columns back in
         * their default order.
         */
        void setDefaults() {
            _resetAll = true;

            // move all the columns over the available list
            while (_usedModel.getSize() > 0) {
                String item = (String) _usedModel.get(0);
                _usedModel.remove(0);
                insertColumnSorted(item);
            }

            java.util.List<ColumnData> columns = ColumnData.getDefaultColumns();
            for (ColumnData column : columns) {
                _availableModel.removeElement(column.getName());
                _usedModel.addElement(column.getName());
                // Dropping the stored widths makes setProperties write 90 for each default column.
                _columnWidths.remove(new Integer(column.getColumnNumber()));
            }
        }

        /**
         * An available selection enables Add; a used selection change updates Remove, Up and Down.
         */
        public void valueChanged(ListSelectionEvent event) {
            if (event.getSource() == _availableList) {
                boolean selected = _availableList.getSelectedIndex() != -1;
                _addButton.setEnabled(selected);
            } else if (event.getSource() == _usedList) {
                updateUpDownButtons();
            }
        }

        public void mouseClicked(MouseEvent event) {
            // Only a double-click acts, by moving the selected item to the other list. The sheet
            // is marked changed on every double-click, even when nothing moved.
            if (event.getClickCount() == 2) {
                if (event.getSource() == _availableList) {
                    int index = _availableList.getSelectedIndex();
                    Rectangle rect = _availableList.getCellBounds(index, index);

                    // The first click has already selected the row under the pointer, so this
                    // checks that the double-click landed on that item and not on the empty space
                    // below the last one.
                    if (rect.contains(event.getPoint())) {
                        String item = (String) _availableList.getSelectedValue();
                        if (item != null) {
                            _usedModel.addElement(item);
                            _availableModel.removeElement(item);
                        }
                    }
                } else if (event.getSource() == _usedList) {
                    int index = _usedList.getSelectedIndex();
                    Rectangle rect = _usedList.getCellBounds(index, index);
                    if (rect.contains(event.getPoint())) {
                        String item = (String) _usedList.getSelectedValue();
                        if (item != null) {
                            insertColumnSorted(item);
                            _usedModel.removeElement(item);
                        }
                    }
                }
                _parent.setChanged(true);
            }
        }

        public void mouseEntered(MouseEvent event) {
        }

        public void mouseExited(MouseEvent event) {
        }

        public void mousePressed(MouseEvent event) {
        }

        public void mouseReleased(MouseEvent event) {
        }

        /**
         * Remove is enabled for any used selection. Up is off on the first row and Down on the
         * last, so a single-item list disables both.
         */
        void updateUpDownButtons() {
            int index = _usedList.getSelectedIndex();
            boolean on = index != -1;
            boolean upOn = on, downOn = on;

            _removeButton.setEnabled(on);
            if (index == 0) {
                upOn = false;
            }
            if (index == _usedModel.size() - 1) {
                downOn = false;
            }

            _upButton.setEnabled(upOn);
            _downButton.setEnabled(downOn);
        }
    }
}
