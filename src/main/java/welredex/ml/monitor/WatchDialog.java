package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.text.Collator;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

/**
 * This class provides a dialog for creating/editing watches
 * The watch dialog consists of 3 panels
 * Name Panel     : Contains the name field
 * Condition Panel: Contains the table with conditions, and condition manipulation controls 
 * Display Panel  : Contains the display settings (pattern,color)
 */
class WatchDialog extends BaseDialog implements IWatchDialogResources, DocumentListener {

    // Kinds of value the selected condition property takes
    private static final int PROPERTY_TYPE_ENUM     = 0;
    private static final int PROPERTY_TYPE_DATE     = 1;
    private static final int PROPERTY_TYPE_STRING   = 2;
    private static final int PROPERTY_TYPE_INTEGER  = 3;

    protected Resources _resources = Resources.getResources("WatchDialogResources");
    protected SimpleDateFormat _dateFormat;

    /**
     * These labels fill the value combo. Their order there fixes the index that a condition
     * stores.
     */
    String _yesStr;
    String _noStr;
    String _noneStr;
    String _nonblockingStr;

    protected SybComboBox _comboProperty;
    protected SybComboBox _comboOperator;
    protected SybComboBox _comboValue;
    protected JTextField  _textValue;
    protected SybButton   _buttonAdd;
    protected SybButton   _buttonRemove;

    protected Watch       _watch;
    protected Watch       _result;

    protected JTextField  _textName;
    protected JTable      _tableConditions;
    protected WatchConditionTableModel 
                          _conditionModel;

    protected int   _propertyType;
    protected ColorComboBox 
                        _color;
    protected PatternComboBox
                        _pattern;

    protected TimeUnitComboBox
                        _comboUnit;
                        
    /**
     * Maps a position in the property combo to a column number. getPropertyList fills it, so it
     * only matches the combo built in the same layout pass.
     */
    protected TreeMap<Integer,Integer>       
                        _propertyMap;

    /**
     * Constructor
     * 
     * @param dialog - parent dialog
     */
    public WatchDialog(Dialog dialog) {
        // Built with the edit title; showNewDialog replaces it, so only edit mode shows this one.
        super(dialog, Resources.getMLString("WatchDialogResources","1"),true);
        getAccessibleContext().setAccessibleDescription(_resources.getMLString("58"));
        _dateFormat = new SimpleDateFormat();
        // This one pattern both prefills start time values and parses them back in
        // getNewCondition.
        _dateFormat.applyPattern(MLMonitor.settings.getFullDateFormat());

        Resources resources = Resources.getResources("GeneralResources");
        _yesStr         = resources.getMLString("35");
        _noStr          = resources.getMLString("36");
        _noneStr        = resources.getMLString("63");
        _nonblockingStr = resources.getMLString("64");

        // Map of indexes in combo to column numbers
        _propertyMap = new TreeMap<Integer,Integer>();

        // -1 matches no PROPERTY_TYPE_ constant. The first property choice therefore always counts
        // as a type change and resets the value field.
        _propertyType = -1;
    }

    /**
     * Display a new watch dialog
     * 
     * @return the created watch or null if the dialog was cancelled
     */
    Watch showNewDialog() {

        setTitle(_resources.getMLString("2"));
        // The empty name is intended: onOK will not close until the user types one.
        _watch = new Watch("");

        // Used by Help mechanism
        _helpId = "HELP_MLMON_NEW_WATCH";
        
        // Create the dialog        
        layoutControl();

        display();

        return _result;               
    }

    /**
     * Display the watch dialog in edit mode
     * 
     * @param watch - watch to edit
     * @return true if OK was pressed
     */        
    boolean showEditDialog(Watch watch) {

        // No copy is taken. On OK the passed watch itself is changed and becomes _result.
        _watch = watch;

        // Used by Help mechanism
        _helpId = "HELP_MLMON_EDIT_WATCH";

        // Create the dialog        
        layoutControl();

        display();

        // _result is set only once onOK has accepted the input, and onCancel clears it.
        return _result != null;
    }

    /**
     * Get the id of the selected column
     * 
     * @return the id (returns 0 if nothing selected)
     */
    protected int getSelectedProperty() {
        
        // With nothing selected the index is -1, which is never a key in the map, so this returns
        // 0.
        Object prop = _propertyMap.get(new Integer(_comboProperty.getSelectedIndex()));
        if (prop == null) {
            return 0;
        }
        
        return ((Integer)prop).intValue();       
    }

    /**
     * Get the list of property names that can be used in conditions
     * 
     * @return sorted list of property names
     */
    protected String[] getPropertyList() {        
        Resources.getResources("CSVFileResources");   

        // Create the list of properties 
        String[] items = new String[ColumnData.getDetailsTableColumns().size()];
        
        // Build a map that will sort the combo content
        TreeMap<String,Integer> map = new TreeMap<String,Integer>(Collator.getInstance());
        // The collator orders names by locale rules rather than by char code. Names that are equal
        // under the collator share one key, and the later column number wins.
        for (ColumnData column : ColumnData.getDetailsTableColumns()) {
            map.put(column.getName(), new Integer(column.getColumnNumber()));
        }
        
        // Fill the combo content and the index to column map in sorted order
        String  name;
        Integer column;
        int i = 0;
        // Drains the map from its first key, so combo index i holds the i-th name in collator
        // order. For names "Active", "Duration" and "User" the map gets keys 0, 1 and 2, pointing
        // at those columns' numbers.
        while (map.size() > 0) {
            name = (String)map.firstKey();
            column = (Integer)map.remove(name);            
            items[i] = name;            
            _propertyMap.put(new Integer(i),column);
            i++;
        }
        
        return( items );
    }
    
    /**
     * Build the watch display panel
     */        
    protected JPanel getDisplayPanel() {

        JPanel panel = getTitledPanel(_resources.getMLString("24"));

        // constraints for controls
        GridBagConstraints mainGridBagConstraints = new GridBagConstraints();
        // List of components to size
        JComponent[] components = new JComponent[2];
        
        panel.setLayout(new GridBagLayout());
        
        mainGridBagConstraints.gridx = 0;
        mainGridBagConstraints.gridy = 0;
        mainGridBagConstraints.weightx = 0;       
        mainGridBagConstraints.insets.left = 7;mainGridBagConstraints.insets.top = 0;mainGridBagConstraints.insets.right = 7;mainGridBagConstraints.insets.bottom = 4;        
        mainGridBagConstraints.anchor = GridBagConstraints.WEST;

        SybLabel labelPattern = new SybLabel(_resources.getMLString("25"));
        panel.add(labelPattern, mainGridBagConstraints);

        mainGridBagConstraints.gridy++;
        SybLabel labelColor = new SybLabel(_resources.getMLString("26"));
        panel.add(labelColor, mainGridBagConstraints);

        mainGridBagConstraints.gridx++;
        mainGridBagConstraints.gridy = 0;
        mainGridBagConstraints.weightx = 1;                
        _pattern = new PatternComboBox();
        // Both combos start from the watch's stored values, so edit mode shows the current display
        // settings.
        _pattern.setSelectedPattern(_watch.getDisplayPattern());
        labelPattern.setLabelFor(_pattern);
        panel.add(_pattern, mainGridBagConstraints);


        mainGridBagConstraints.gridy++;        
        _color = new ColorComboBox();
        _color.populate();
        _color.setSelectedColor(_watch.getOverviewColor());
        labelColor.setLabelFor(_color);
        panel.add(_color, mainGridBagConstraints);

        // Make combo-boxes the same size
        components[0] = _pattern;
        components[1] = _color;
        DialogUtils.makeComponentsSameWidth(components);

        return panel;
    }
    
    /**
     * Build the watch condition panel
     */        
    protected JPanel getConditionsPanel() {

        JPanel panel = getTitledPanel(_resources.getMLString("6"));

        // constraints for controls
        GridBagConstraints mainGridBagConstraints = new GridBagConstraints();
        // constraints for buttons
        GridBagConstraints buttonsGridBagConstraints = new GridBagConstraints();
        // List of components to size
        SybButton[] buttons = new SybButton[2];
        // List of components to size
        JComponent[] components = new JComponent[4];

          
        panel.setLayout(new GridBagLayout());
        
        mainGridBagConstraints.gridx = 0;
        mainGridBagConstraints.gridy = 0;
        // The table spans every column and takes all spare height, so the condition list grows
        // when the dialog is resized.
        mainGridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        mainGridBagConstraints.fill = GridBagConstraints.BOTH;
        mainGridBagConstraints.weightx = 1.;
        mainGridBagConstraints.weighty = 1.;

        mainGridBagConstraints.insets.left = 7;mainGridBagConstraints.insets.top = 0;mainGridBagConstraints.insets.right = 7;mainGridBagConstraints.insets.bottom = 4;                

        // create table and population it with data from the condition model
        JTable table = new JTable();
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // The model keeps its own copy of the conditions, and nothing reaches the watch until
        // onOK.
        _conditionModel = new WatchConditionTableModel(_watch.getConditions());
        table.setModel(_conditionModel);
        table.setPreferredScrollableViewportSize(new Dimension(400,150));
        _tableConditions = table;
        
        JScrollPane scrollPane = new JScrollPane(table);        
        
	    if (Platform.isMacOS()) {
			scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
        panel.add(scrollPane, mainGridBagConstraints);

        /*************************************************/

        // Add controls for building a condition
        mainGridBagConstraints.gridy++;        
        mainGridBagConstraints.gridwidth = 1;                
        mainGridBagConstraints.fill = GridBagConstraints.NONE;
        mainGridBagConstraints.anchor = GridBagConstraints.WEST;
        mainGridBagConstraints.weightx = 0.0;
        mainGridBagConstraints.weighty = 0.0;

        SybLabel labelCombo = new SybLabel(_resources.getMLString("5"));
        panel.add(labelCombo, mainGridBagConstraints);

        // Operator label        
        mainGridBagConstraints.gridy++;        
        SybLabel labelOperator = new SybLabel(_resources.getMLString("7"));
        panel.add(labelOperator, mainGridBagConstraints);

        // Value label
        mainGridBagConstraints.gridy++;
        SybLabel labelValue = new SybLabel(_resources.getMLString("8"));
        panel.add(labelValue, mainGridBagConstraints);

        // Combo Field for properties
        mainGridBagConstraints.gridx++;        
        // Back to row 1 so that each field lines up with its label in column 0.
        mainGridBagConstraints.gridy = 1;        
        _comboProperty = new SybComboBox(getPropertyList());
        _comboProperty.addActionListener(this);
        labelCombo.setLabelFor(_comboProperty);
        panel.add(_comboProperty, mainGridBagConstraints);

        // Combo Field for operator
        mainGridBagConstraints.gridy++;        
        _comboOperator = new SybComboBox();
        labelOperator.setLabelFor(_comboOperator);
        panel.add(_comboOperator, mainGridBagConstraints);
        _comboOperator.setEnabled(false);
        
        // Text Field for value
        mainGridBagConstraints.gridy++;        
        _textValue = new JTextField(20);
        labelValue.setLabelFor(_textValue);
        _textValue.getDocument().addDocumentListener(this);
        panel.add(_textValue, mainGridBagConstraints);
        _textValue.setEnabled(false);

        // Combo Field for value if value is bool
        _comboValue = new SybComboBox();
        // Shares the value cell with _textValue. The two are toggled so that only one shows for a
        // given property.
        panel.add(_comboValue, mainGridBagConstraints);
        _comboValue.setVisible(false);
        
        // Combo for date unit if value is the duration
        mainGridBagConstraints.gridx++;
        mainGridBagConstraints.weightx = 1.0;        
        // No left inset, so the unit combo sits right beside the value field.
        mainGridBagConstraints.insets.left = 0;
        _comboUnit = new TimeUnitComboBox();
        _comboUnit.setVisible(false);
        panel.add(_comboUnit, mainGridBagConstraints);

        // Add filler so that the unit column keeps its width when the unit combo is hidden
        mainGridBagConstraints.gridy--;
        // This strut sits in the operator row of the unit column. It holds the column's width
        // while the unit combo is hidden, so the layout does not shift when the combo appears.
        panel.add(Box.createHorizontalStrut(_comboUnit.getPreferredSize().width), mainGridBagConstraints);
        mainGridBagConstraints.gridy++;

        // Make combo-boxes the same size
        components[0] = _comboProperty;
        components[1] = _comboOperator;
        components[2] = _textValue;
        components[3] = _comboValue;
        DialogUtils.makeComponentsSameWidth(components);

        /*******************************************/

        // Add buttons
        
        _buttonAdd = new SybButton(_resources.getMLString("3"));
        _buttonAdd.addActionListener(this);

        _buttonRemove = new SybButton(_resources.getMLString("4"));
        _buttonRemove.addActionListener(this);

        buttons[0] = _buttonAdd;
        buttons[1] = _buttonRemove;

        DialogUtils.makeComponentsSameWidth(buttons);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());

        buttonsGridBagConstraints.gridx = 0;
        buttonsGridBagConstraints.gridy = 0;
        buttonsGridBagConstraints.weightx = 1.0;
        buttonsGridBagConstraints.anchor = GridBagConstraints.EAST;
        buttonsGridBagConstraints.insets.left = 7;buttonsGridBagConstraints.insets.top = 0;buttonsGridBagConstraints.insets.right = 7;buttonsGridBagConstraints.insets.bottom = 4;        
        buttonPanel.add(buttons[0], buttonsGridBagConstraints);

        buttonsGridBagConstraints.gridy++;
        buttonPanel.add(buttons[1], buttonsGridBagConstraints);

        mainGridBagConstraints.gridx++;
        // The button panel starts at the property row and fills every remaining row and column to
        // the right.
        mainGridBagConstraints.gridy = 1;
        mainGridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;       
        mainGridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        mainGridBagConstraints.fill = GridBagConstraints.BOTH;        
        panel.add(buttonPanel, mainGridBagConstraints);

        // Start with no property selected
        _comboProperty.setSelectedIndex(-1);
        
        // Set the table to the first item if there are rows
        if (_tableConditions.getRowCount() > 0) {
            _tableConditions.changeSelection(0,0,false,false);
        }
        
        // Nothing can be added until a property is chosen
        _buttonAdd.setEnabled(false);
        
        // If in edit mode disable name and conditions if this is a built-in watch
        if (_watch.getSystem()) {
            // _textName must already exist here, because layoutControl creates it before calling
            // this method. With the property combo disabled, the value controls stay disabled, so
            // a built-in watch keeps its conditions.
            _textName.setEditable(false);
            _buttonRemove.setEnabled(false);
            _comboProperty.setEnabled(false);
        }
        return panel;
    }
    
    /**
     * Build this control
     */        
    protected void layoutControl() {
        
        // Default component
        Container cPane = getContentPane();

        // Define constraints and layout for contentPane (top level)
        GridBagConstraints contentPaneGridBagConstraints = new GridBagConstraints();
        // List of components to size
        SybButton[] buttons = new SybButton[3];
                
        cPane.setLayout(new GridBagLayout());

        /*************************************************/
        // Add the name field
        contentPaneGridBagConstraints.gridx = 0;
        contentPaneGridBagConstraints.gridy = 0;
        // A top inset of 20 applies only to the name row; the sub-panels reset it to 0.
        contentPaneGridBagConstraints.insets.left = 15;contentPaneGridBagConstraints.insets.top = 20;contentPaneGridBagConstraints.insets.right = 7;contentPaneGridBagConstraints.insets.bottom = 4;
        SybLabel nameLabel = new SybLabel(_resources.getMLString("19"));
        cPane.add(nameLabel, contentPaneGridBagConstraints);
        
        contentPaneGridBagConstraints.gridx++;
        contentPaneGridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        contentPaneGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        contentPaneGridBagConstraints.weightx = 1.0;
        contentPaneGridBagConstraints.insets.left = 7;contentPaneGridBagConstraints.insets.right = 15;
        _textName = new JTextField(_watch.getName());
        nameLabel.setLabelFor(_textName);
        cPane.add(_textName, contentPaneGridBagConstraints);

        /****************************************/
        // Add sub-panels

        contentPaneGridBagConstraints.gridx = 0;
        contentPaneGridBagConstraints.gridy++;
        contentPaneGridBagConstraints.fill = GridBagConstraints.BOTH;
        contentPaneGridBagConstraints.weighty = 1;
        contentPaneGridBagConstraints.insets.left = 15;contentPaneGridBagConstraints.insets.top = 0;
        // getConditionsPanel reads _textName for built-in watches, so the name field has to be
        // created first.
        cPane.add(getConditionsPanel(), contentPaneGridBagConstraints);

        contentPaneGridBagConstraints.gridy++;
        contentPaneGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        contentPaneGridBagConstraints.weighty = 0.0;        
        cPane.add(getDisplayPanel(), contentPaneGridBagConstraints);


        /************************************************/

        
        // Add buttons

        contentPaneGridBagConstraints.gridy++;
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttons[0] = getOKButton();
        buttons[1] = getCancelButton();
        buttons[2] = getHelpButton();

        DialogUtils.makeComponentsSameWidth(buttons);

        buttonPanel.add(buttons[0]);
        buttonPanel.add(buttons[1]);
        buttonPanel.add(buttons[2]);

        cPane.add(buttonPanel, contentPaneGridBagConstraints);

        // Make default button the OK button
        getRootPane().setDefaultButton(buttons[0]);
    }

    /**
     * Clear the result and call base class
     */
    @Override
    boolean onCancel() {
        // Cleared so that showNewDialog returns null and showEditDialog returns false.
        _result = null;
        return super.onCancel();
    }

    /**
     * Action fired when OK is pressed.
     */
    @Override
    boolean onOK() {

        // Make sure we have a name
       if (_textName.getText().equals("")) {
            MessageBox.showError(this,_resources.getMLString("27"));
            _textName.requestFocus();
            return false;
       }

       // Make sure we have atleast one condition
       if (_tableConditions.getRowCount() == 0) {
            MessageBox.showError(this,_resources.getMLString("28"));
            _tableConditions.requestFocus();
            return false;
       }
         
       // Build the watch (name+conditions)
       _watch.setName(_textName.getText());
       // The watch is written only after both checks pass, so a rejected OK leaves it unchanged.
       _watch.setConditions(_conditionModel.getConditions());
       _watch.setDisplayPattern(_pattern.getSelectedPattern());
       _watch.setOverviewColor(_color.getSelectedColor());
              
       // Set result
       _result = _watch;       
       // _result is the same object as _watch, and callers treat a non-null value as the accept
       // flag.
       return true;        
    }
    

    /**
     * This class represents the model for the conditions table
     */
    private static class WatchConditionTableModel extends AbstractTableModel {

        private ArrayList<Watch.Condition> _conditions; // List of conditons in table
        private Resources _resources = Resources.getResources("WatchDialogResources");      // Resources

        /**
         * Constructor
         */
        WatchConditionTableModel(List<Watch.Condition> conditions) {
            // A separate list, so adding and removing rows does not touch the watch's own list.
            // The Condition objects themselves are shared.
            _conditions = new ArrayList<Watch.Condition>();
            _conditions.addAll(conditions);            
        }
                
        /**
         * Number of rows
         * 
         * @return the number of rows
         */
        @Override
        public int getRowCount() {
            return _conditions.size();
        }

        /**
         * Number of columns
         * 
         * @return the number of columns
         */
        @Override
        public int getColumnCount() { 
            // Fixed at three (property, operator and value), matching getColumnName and
            // getValueAt.
            return 3;
        }

        /**
         * Get the title of a column.
         * 
         * @param column - column id
         * @return the column title
         */
        @Override
        public String getColumnName(int column) {

            String resourceId = null;

            switch(column) {

            case 0:
                resourceId = "16";
                break;
            case 1:
                resourceId = "17";
                break;
            case 2:
                resourceId = "18";
                break;
            }

            return _resources.getMLString(resourceId);
        }
        
        /**
         * Get the value for the specified cell.
         * 
         * @param rowIndex - row id
         * @param colIndex - column id
         * @return the value
         */
        @Override
        public Object getValueAt(int rowIndex, int colIndex) {
            Watch.Condition cd = (Watch.Condition)_conditions.get(rowIndex);
                
            switch (colIndex) {
            case 0:
                return cd.getPropertyString();
            case 1:
                return cd.getOperatorString();
            case 2:
                return cd.getValue();
            }
            return null;
        }
    
        /**
         * Remove a row from the table
         * 
         * @param index - record index
         */
        void remove(int index) {
            // getSelectedRow gives -1 when nothing is selected; that case is ignored here.
            if (index > -1) {
                _conditions.remove(index);
                fireTableRowsDeleted(index, index);
            }
        }
        
        /**
         * Add a row to the table.
         * If the row differs from any of the rows already in the table the row will be appended.
         * 
         * @param cd - condition
         */
        void add(Watch.Condition cd) {
            // indexOf compares with Condition.equals. An equal condition is dropped without any
            // message or event.
            if (_conditions.indexOf(cd) == -1) {
                _conditions.add(cd);
                // The new row is always last, so the insert event covers only index size()-1.
                fireTableRowsInserted(_conditions.size()-1,_conditions.size() - 1);
            }
        }

        /**
         * Get the list of conditions
         * 
         * @return condition list
         */
        List<Watch.Condition> getConditions() {
            return _conditions;            
        }
    }

    /**
     * Create a new condition based on the data entered by user.
     * 
     * @return the condition object (null if condition cannot be created)
     */
    Watch.Condition getNewCondition() {

        // The text is read even for enum properties, where it is ignored. Those take their value
        // from _comboValue, so only text-backed types require a non-empty field. A failed check
        // returns null and leaves the inputs for correction.
        String strValue = _textValue.getText();

        // Create and return a condition object
        // Return null if property is None
        int colNum = getSelectedProperty();

        Watch.Condition cond = null;
        
        // Don't create a condition if no property is selected
        if (colNum == 0) {
            return cond;
        }

        // A value is required unless the property is chosen from a list
        if (_propertyType != PROPERTY_TYPE_ENUM && strValue.equals("")) {
            MessageBox.showError(this, _resources.getMLString("21"));
            _textValue.requestFocus();
        } else {        
            // This is an index into the operator combo. 0 is "equal" and 1 is "not equal"; for
            // strings 2 to 4 are contains, starts with and ends with; for numbers and dates 2 and
            // 3 are less than and greater than. actionPerformed adds them in that order.
            int operator = _comboOperator.getSelectedIndex();

            if (colNum >= ColumnData.FIRST_BOOL_COLUMN && colNum <= ColumnData.LAST_BOOL_COLUMN) {
                // Index 1 is the yes entry, because the combo holds no first and then yes.
                boolean val = _comboValue.getSelectedIndex() == 1;
                if (colNum == ColumnData.ACTIVE.getColumnNumber()) {
                    cond = new Watch.ActiveCondition(operator,val);
                } else {
                    cond = new Watch.CompletedCondition(operator,val);
                }
            } else if (colNum == ColumnData.ACK.getColumnNumber()) {
                // Retrieve index in combo
                int val = _comboValue.getSelectedIndex();
                // Index 0 is none and 1 is nonblocking, in the order actionPerformed adds them.
                cond = new Watch.DownloadAckCondition(operator,val);
                } else if (colNum >= ColumnData.FIRST_STRING_COLUMN && colNum <= ColumnData.LAST_STRING_COLUMN) {

                if (colNum == ColumnData.REMOTEID.getColumnNumber()) {
                    cond = new Watch.RemoteIDCondition(operator,strValue);
                } else if (colNum == ColumnData.VERSION.getColumnNumber()) {
                    cond = new Watch.VersionCondition(operator,strValue);
                } else if (colNum == ColumnData.USER.getColumnNumber()) {
                    cond = new Watch.UserCondition(operator,strValue);
                }
            } else if (colNum == ColumnData.START_TIME.getColumnNumber()) {
                // This ParsePosition overload returns null instead of throwing. It stops at the
                // end of the date, so trailing text is ignored.
                Date dtValue = _dateFormat.parse(strValue, new ParsePosition(0));
                if (dtValue != null) {
                    cond = new Watch.StartTimeCondition(operator,dtValue.getTime());
                } else {
                    MessageBox.showError(this, _resources.getFormattedString("23", strValue));
                    _textValue.requestFocus();
                }
            } else {
                // Long.valueOf throws NumberFormatException for empty text, stray characters or
                // values beyond the long range; the catch below reports it.
                try {
                    // get the number to use in query and apply multiplier (for durartion)
                    long number = Long.valueOf(strValue);
                    
                    // The unit combo is visible only for duration and phase columns, so only their
                    // values get the multiplier. For example, a multiplier of 1000 turns 5 into
                    // 5000. The product is not range-checked.
                    if (_comboUnit.isVisible()) {
                        number = _comboUnit.getSelectedUnit() * number;
                    }

                    if (colNum == ColumnData.DURATION.getColumnNumber()) {
                        cond = new Watch.DurationCondition(operator,number);
                    } else if (colNum == ColumnData.ID.getColumnNumber()) {
                        cond = new Watch.SyncIDCondition(operator,number);
                    } else if (colNum >= ColumnData.FIRST_PHASE_COLUMN && colNum <= ColumnData.LAST_PHASE_COLUMN) {
                        // Phase conditions take a zero-based phase index: FIRST_PHASE_COLUMN gives
                        // 0 and the next column gives 1.
                        cond = new Watch.PhaseDurationCondition(colNum - ColumnData.FIRST_PHASE_COLUMN,operator,number);
                    } else if (colNum >= ColumnData.FIRST_STAT_COLUMN && colNum <= ColumnData.LAST_STAT_COLUMN) {
                        // The cast keeps only the low 32 bits of the parsed long.
                        cond = new Watch.StatCondition(colNum - ColumnData.FIRST_STAT_COLUMN,operator,(int)number);
                    }
                } catch (NumberFormatException nfe) {
                    MessageBox.showError(this, _resources.getFormattedString("22", strValue));
                    _textValue.requestFocus();
                }
            }
        }

        return cond;
    }

    /**
     * Action fired when the user type in the Text Field
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        
    }

    /**
     * Action fired when the user type in the Text Field
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        // Add follows the text only for text-backed properties. For enum properties the field is
        // hidden and Add stays enabled whatever it holds.
        if (_textValue.isVisible()) {
            _buttonAdd.setEnabled(!_textValue.getText().equals(""));
        }

    }

    /**
     * Action fired when the user type in the Text Field
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        if (_textValue.isVisible()) {
            _buttonAdd.setEnabled(!_textValue.getText().equals(""));
        }
    }   

    /**
     * Perform the specified action.
     * 
     * @param e - The action 
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Check if this is from the property combo.
        // This happens when the user changes the property
        if (e.getSource() == _comboProperty) {

            int selectedColumn = getSelectedProperty();

            // If no selected column the disable the operator
            if (selectedColumn == 0) {
                _comboOperator.setEnabled(false);
                _comboValue.setVisible(false);
                _textValue.setEnabled(false);
            } else {
                _comboOperator.setEnabled(true);
                
                // Recreate the content of the operator list
                _comboOperator.removeAllItems();
                // These two entries are shared by every type and always sit at indexes 0 and 1.
                // getNewCondition stores the selected index, so the order of addItem calls decides
                // the meaning of a stored condition.
                _comboOperator.addItem(_resources.getMLString("9"));
                _comboOperator.addItem(_resources.getMLString("10"));

                // Compared below to decide whether the value field is reset.
                int oldType = _propertyType;
                // Set the value panel accordingly (Text, ComboBox Bool, or ComboBox other)
                if (selectedColumn >= ColumnData.FIRST_BOOL_COLUMN && selectedColumn <= ColumnData.LAST_BOOL_COLUMN) {
                    _propertyType = PROPERTY_TYPE_ENUM;
                    _textValue.setVisible(false);
                    _comboValue.removeAllItems();
                    _comboValue.setVisible(true);
                    _comboValue.addItem(_noStr);
                    _comboValue.addItem(_yesStr);
                    _buttonAdd.setEnabled(true);
                } else if (selectedColumn == ColumnData.ACK.getColumnNumber()) {
                    _propertyType = PROPERTY_TYPE_ENUM;
                    _textValue.setVisible(false);
                    _comboValue.removeAllItems();
                    _comboValue.setVisible(true);
                    _comboValue.addItem(_noneStr);
                    _comboValue.addItem(_nonblockingStr);
                    _buttonAdd.setEnabled(true);        
                } else if (selectedColumn >= ColumnData.FIRST_STRING_COLUMN && selectedColumn <= ColumnData.LAST_STRING_COLUMN) {
                    _comboOperator.addItem(_resources.getMLString("11"));
                    _comboOperator.addItem(_resources.getMLString("12"));
                    _comboOperator.addItem(_resources.getMLString("13"));                    
                    _comboValue.setVisible(false);
                    _textValue.setEnabled(true);
                    _textValue.setVisible(true);
                    // Text can survive from the previous property of the same type, so Add may
                    // start out enabled.
                    _buttonAdd.setEnabled(!_textValue.getText().equals(""));
                    _propertyType = PROPERTY_TYPE_STRING;
                } else {
                    _comboOperator.addItem(_resources.getMLString("14"));
                    _comboOperator.addItem(_resources.getMLString("15"));
                    _comboValue.setVisible(false);
                    _textValue.setEnabled(true);
                    _textValue.setVisible(true);

                    if (selectedColumn == ColumnData.START_TIME.getColumnNumber()) {
                        _propertyType = PROPERTY_TYPE_DATE;
                    } else {
                        _propertyType = PROPERTY_TYPE_INTEGER;
                    }
                    _buttonAdd.setEnabled(!_textValue.getText().equals(""));
                }

                // True when the user changed mode
                if (_propertyType != oldType) {
                    // Switching between two properties of the same type keeps the value already
                    // entered.
                    if (_propertyType == PROPERTY_TYPE_STRING) {
                        _textValue.setText("");
                    } else if (_propertyType == PROPERTY_TYPE_INTEGER) {
                        _textValue.setText("");
                    } else if (_propertyType == PROPERTY_TYPE_DATE) {
                        // Default to the current time
                        Date now = new Date(System.currentTimeMillis());
                        // Prefilled with the same format that getNewCondition parses with, so the
                        // default parses back.
                        _textValue.setText(_dateFormat.format(now));
                    } else if (_propertyType == PROPERTY_TYPE_ENUM) {                    
                        // Set the combobox to the first item
                        _comboValue.setSelectedIndex(0);
                    }
                }

                // Only these columns take a time unit, and getNewCondition checks the combo's
                // visibility to decide whether to apply the multiplier.
                if (selectedColumn == ColumnData.DURATION.getColumnNumber()
                        ||
                        (selectedColumn >= ColumnData.FIRST_PHASE_COLUMN && selectedColumn <= ColumnData.LAST_PHASE_COLUMN)) {
                    _comboUnit.setVisible(true);
                } else {
                    _comboUnit.setVisible(false);
                }    
            }
        } else if (e.getSource() == _buttonAdd) { // Add condition to table
            Watch.Condition cond = getNewCondition();
            
            // No condition if property is none or the value is invalid
            if (cond != null) {
                _conditionModel.add(cond);
            }
            
            // Set the table to the first item if there are rows
            if (_tableConditions.getRowCount() == 1) {
                // Exactly one row means the first condition has just gone in. Later additions
                // leave the selection where it is.
                _tableConditions.changeSelection(0,0,false,false);
            }

        } else if (e.getSource() == _buttonRemove) { // Remove a condition from table
            int index = _tableConditions.getSelectedRow();
            _conditionModel.remove(index);
            // Selects the row that moved into the removed slot. With 3 rows, removing row 0
            // selects the new row 0, while removing row 2 leaves nothing selected.
            if (index < _tableConditions.getRowCount()) {
                _tableConditions.changeSelection(index,index,false,false);
            }
        } else {
            // Pass anything else to base class
            super.actionPerformed(e);
        }
    }
    
}
