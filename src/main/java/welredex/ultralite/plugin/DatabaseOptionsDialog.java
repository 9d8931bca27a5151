/*
 * Shows a modal dialog that lists a database's options in a two-column table and lets the user set
 * or reset the selected option. showDialog builds the dialog support and installs the controller.
 * The controller's constructor loads the option array and then creates the single page, which lays
 * out the components and fills the table from that shared array. Each row keeps its DatabaseOption
 * as user data in column 0, so setOption and enableComponents read the option back from the
 * selected row. Button clicks go through actionPerformed and selection changes through
 * valueChanged; both refresh the value field and the enabled state.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.DelegatingFocusTraversalPolicy;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.DatabaseOption;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *  Dialog for displaying, viewing, and changing UltraLite options.
 */
class DatabaseOptionsDialog extends SQLAnyBaseDialogController
{
    /**
     * Shows the dialog for the given database.
     *
     * @param   parent  an AWT window.
     * @param   bo      the database business object.
     * @return  true if the dialog was completed; false otherwise.
     */
    static boolean showDialog(Window parent, DatabaseBO bo)
    {
        SCDialogSupport support = Support.createDialogSupport(parent);

        try 
        {
            // The controller constructor can throw SQLAnyException while it reads the options or
            // builds the page; that exception lands in the catch below rather than reaching the
            // caller.
            support.setDialogController(new DatabaseOptionsDialog(support, bo));        

            support.setTitle(Support.getString("DATABASE_OPTIONS_DLG_WINT"));
            support.setResizable(true);
            // Standard dialog buttons are switched off because the page supplies its own Close
            // button, which onInitDialog makes the default button.
            support.setStandardButtons(false);
            support.setModal(true);
            // The result of render is what the caller gets as the completion flag.
            return support.render();
        }
        catch (SQLAnyException e) {
            // After the error has been reported against the database, control falls through and
            // the method returns false.
            Support.handleSQLAnyException(parent, e, bo.getDatabase());
        }
        
        return false;
    }

    /**
     * Constructs a dialog.
     *
     * @param   dialogSupport   dialog support for this dialog.
     * @param   bo              the database business object whose options are displayed.
     */
    DatabaseOptionsDialog(SCDialogSupport dialogSupport, DatabaseBO bo) throws SQLAnyException
    {
        // The single page slot is filled only after the fields below are assigned, because the
        // page constructor runs _init, which reads _databaseBO and _options.
        super(dialogSupport, new SCPageController[1]);

        _databaseBO = bo;
        _database = _databaseBO.getDatabase();
        _options = bo.getDatabase().getDatabaseOptions(true);
                
        // The page is an inner class, so it shares _databaseBO, _database and _options with this
        // controller.
        _pageControllers[0] = _optionPage = new DatabaseOptionsPage(dialogSupport);
    }

    /**
     * Returns true without doing any work, since Set Now and Reset Now apply each change as soon
     * as they are clicked.
     */
    public boolean deploy()
    {
        return true;
    }

    public boolean cancel()
    {
        return true;
    }

    /**
     * Truncates text to a max displayable length and adds ellipses (...).
     *
     * @param   text    text to be truncated.
     * @return  the truncated text.
     */
    private static String trunc(String text)
    {
        // For example, a 200-character value becomes its first 128 characters plus "...", which is
        // 131 characters in all. Null, or text of 128 characters or fewer, is returned unchanged.
        if (text != null && text.length() > OPTION_MAX_DISPLAY_LEN) {
            text = text.substring(0, OPTION_MAX_DISPLAY_LEN) + "...";
        }

        return text;
    }

    // Drops references held by the dialog.
    public void releaseResources()
    {
        // Clears the references this controller holds, then defers to the base class for the rest
        // of the cleanup.
        _databaseBO = null;
        _database = null;
        _optionPage = null;

        super.releaseResources();
    }

    // Member variables.
    private DatabaseBO _databaseBO;
    private Database _database;
    private DatabaseOptionsPage _optionPage;
    private DatabaseOption[] _options;
    /**
     * The number of characters trunc keeps before it appends the ellipsis.
     */
    private static final int OPTION_MAX_DISPLAY_LEN = 128;

    /**
     * The only page of the dialog: the options table, a value field, and Set Now, Reset Now, Help,
     * Refresh and Close buttons, laid out with grid-bag rows and columns.
     */
    class DatabaseOptionsPage extends SQLAnyBasePropertiesPageController 
        implements ActionListener, ListSelectionListener
    {
        DatabaseOptionsPage(SCDialogSupport dialogSupport) throws SQLAnyException 
        {
            super(dialogSupport, Support.getString("TABP_COLUMNS"));

            // Row 0 holds the description label. A width of 0 is GridBagConstraints.REMAINDER, so
            // the label spans the whole row.
            _panel.add(optionsMultiLineLabel, 
                0, 
                0,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // subPanel is reused as a scratch reference for three separate sub-panels. Each one is
            // added to _panel before the next one replaces it.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            nameTextLabel = new SybLabel();
            nameLabel = new SybLabel();
            subPanel.add(nameTextLabel, 
                0, 
                0,
                1, 
                1, 
                0.0, 
                0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel.add(nameLabel, 
                1, 
                0, 
                1, 
                1, 
                0.0, 
                0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The glue has a horizontal weight of 1.0, so it takes up any extra width and keeps
            // the database caption and name packed on the left.
            subPanel.add(Box.createGlue(),
                2, 
                0,
                1, 
                1, 
                1.0,
                0.0,
                GridBagConstraints.CENTER,     
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            // The caption-and-name row sits in column 0 of row 1, next to the Close button in
            // column 1.
            _panel.add(subPanel,
                0, 
                1,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            closeButton = new SybButton(Support.getString("BTTN_CLOSE"));
            _panel.add(closeButton, 
                1, 
                1, 
                1, 
                1, 
                0.0, 
                0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            // Single selection guarantees that getSelectedRow points to the one option that every
            // button acts on.
            _optionsTable = new SQLAnyTable();
            _optionsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _optionsTable.getScrollPane().setPreferredSize(new Dimension(300,200));
            // The table gets both weights and BOTH fill, so it grows when the resizable dialog is
            // enlarged.
            subPanel.add(_optionsTable.getScrollPane(), 
                0, 
                0,
                0,
                1, 
                1.0, 
                1.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            valueTextField = new SQLAnyTextField();
            valueTextField.setPreferredWidth(150);

            valueTextLabel = new SybLabel(Support.getString("DATABASE_OPTIONS_DLG_LBCM_VALUE"));
            valueTextLabel.setLabelFor(valueTextField);
                        
            subPanel.add(valueTextLabel, 
                0, 
                1,
                1, 
                1, 
                0.0, 
                0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel.add(valueTextField, 
                1, 
                1,
                1, 
                1, 
                1.0, 
                0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // This panel has weight 1.0 in both directions, so the table and value field take most
            // of any extra space in row 2.
            _panel.add(subPanel,
                0, 
                2,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            // These buttons are stacked vertically in a column to the right of the table.
            setNowButton = new SybButton(Support.getString("DATABASE_OPTIONS_DLG_BTTN_SET_NOW"));
            _resetNowButton = new SybButton(Support.getString("DATABASE_OPTIONS_DLG_BTTN_RESET_NOW"));
            helpButton = new SybButton(Support.getString("BTTN_HELP"));
            refreshButton = new SybButton(Support.getString("BTTN_REFRESH"));
            
            subPanel.add(setNowButton, 
                0, 
                0, 
                1, 
                1, 
                0.0, 
                0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            subPanel.add(_resetNowButton, 
                0, 
                1, 
                1, 
                1, 
                0.0, 
                0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            subPanel.add(helpButton, 
                0, 
                2, 
                1, 
                1, 
                0.0, 
                0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel.add(refreshButton, 
                0, 
                3, 
                1, 
                1, 
                0.0, 
                0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Vertical glue with weight 1.0 pushes the four buttons to the top of their column.
            subPanel.add(Box.createGlue(),
                0, 
                4,
                1, 
                1, 
                0.0,
                1.0,
                GridBagConstraints.CENTER,     
                GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _panel.add(subPanel,
                1, 
                2,
                1,
                1,
                0.0,
                1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // _init runs last because it fills labels and the table and attaches listeners to
            // components created above.
            _init();

        }
        private void _init() throws SQLAnyException 
        {
            // Apply table format.
            String[] columns = new String[] {Support.getString("TBLH_OPTION"), 
                                             Support.getString("TBLH_SETTING")};
            
            String[] toolTips = new String[] {Support.getString("TBLH_OPTION_TTIP"),
                                              Support.getString("TBLH_SETTING_TTIP")};
            
            // The two widths add up to 296, just under the scroll pane's preferred width of 300.
            int[] widths = new int[] {120, 176};
            
            // Starts from an empty model with zero rows, which populateOptionsTable then fills.
            _optionsTable.setModel(
                new SQLAnyTableModel(columns, 0));
            _optionsTable.setColumnToolTips(toolTips);
            _optionsTable.setColumnWidths(widths);
            nameTextLabel.setText(Support.getString("LABC_DATABASE"));
            nameLabel.setText(_databaseBO.getDatabase().getName());    
            populateOptionsTable();
            
            // This page is the single listener for all five buttons and for table selection;
            // actionPerformed and valueChanged tell the sources apart.
            closeButton.addActionListener(this);
            _optionsTable.addListSelectionListener(this);
            setNowButton.addActionListener(this);
            _resetNowButton.addActionListener(this);
            helpButton.addActionListener(this);
            refreshButton.addActionListener(this);
        }

        /**
         * Enables the components that depend on the selected option.
         */
        public void enableComponents()
        {
            // getSelectedRow returns -1 when no row is selected. In that case Set Now, Reset Now
            // and the value controls are disabled, and Refresh stays enabled.
            int selRow = _optionsTable.getSelectedRow();
            boolean selected = selRow != -1;
            refreshButton.setEnabled(true);
            if (selected) {     
                // Column 0 holds a SQLAnyTextUserData, and its user data is the DatabaseOption
                // itself. Reset Now is enabled only when that option reports it can be reset.
                DatabaseOption option = (DatabaseOption)_optionsTable.getUserDataAt(selRow, 0);
                _resetNowButton.setEnabled(option.isResettable());
            }
            else
            {
                _resetNowButton.setEnabled(false);
                
            }
            setNowButton.setEnabled(selected);
            valueTextLabel.setEnabled(selected);
            valueTextField.setEnabled(selected);
        }
        
        private void refreshValueTextField()
        {
            int selRow = _optionsTable.getSelectedRow();
            // Copies the setting shown in column 1 into the field, or clears the field when
            // nothing is selected.
            valueTextField.setText(selRow != -1 ? _optionsTable.getTextAt(selRow, 1) : "");
        }
        
        /**
         * Rebuilds the table the same way _init does. Installing a fresh empty model drops the old
         * rows; without that, populateOptionsTable would append a second copy of every option.
         */
        private void _refreshOptionTable()
        {
            String[] columns = new String[] {Support.getString("TBLH_OPTION"), 
                    Support.getString("TBLH_SETTING")};

			String[] toolTips = new String[] {Support.getString("TBLH_OPTION_TTIP"),
					Support.getString("TBLH_SETTING_TTIP")};
			
			int[] widths = new int[] {120, 176};

			_optionsTable.setModel(
					new SQLAnyTableModel(columns, 0));
			_optionsTable.setColumnToolTips(toolTips);
			_optionsTable.setColumnWidths(widths);
			nameTextLabel.setText(Support.getString("LABC_DATABASE"));
			nameLabel.setText(_databaseBO.getDatabase().getName());    
			
			// Fetches the options again into the shared _options field before populating, because
			// populateOptionsTable reads that field rather than taking a parameter.
			_options = _database.getDatabaseOptions(true);
			populateOptionsTable(); 
        }
        
        /**
         * Applies a value to the selected option: modify=true sends the trimmed field text, so "
         * 100 " becomes "100", and modify=false sends null for Reset Now. With no selection it
         * returns without doing anything.
         */
        private void setOption(boolean modify)
        {
            int selRow = _optionsTable.getSelectedRow();
            if (selRow == -1) {
                return;
            }
            DatabaseOption option = (DatabaseOption)_optionsTable.getUserDataAt(selRow, 0);
            String desiredValue;
            if (modify) {
                desiredValue = valueTextField.getText().trim();
            }
            else {
                desiredValue = null;
            }
            try {
                option.setOptionValue(desiredValue);
                // The cell is filled by reading getOptionValue back, so the table shows the value
                // the option reports and not necessarily the text the user typed.
                _optionsTable.setValueAt(option.getOptionValue(), selRow, 1);
            } catch (SQLException ex) {
                // If setting fails, an error dialog is shown and the cell keeps its old value. The
                // value field and the buttons are still refreshed below in either case.
                Support.showError(getJDialog(), 
                    Support.getString("DATABASE_ERRM_SET_OPTION_FAILED"));
            }
            refreshValueTextField();
            enableComponents();
        }

        private void populateOptionsTable()
        {
            // Adds one row per option, in array order: column 0 is the option name with the option
            // attached, and column 1 is its value. An empty array leaves the table empty.
            for (int i = 0; i < _options.length; ++i) {
                Object[] row = new Object[] {
                  new SQLAnyTextUserData(_options[i].getOptionName(), _options[i]),
                  _options[i].getOptionValue()};
                  _optionsTable.addRow(row);           
            }
        }
        
        /**
         * Called when dialog is initialized.
         */
        public void onInitDialog()
        {
            super.onInitDialog();
            // Makes Enter close the dialog by making Close the default button.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(closeButton);
        }

        /**
         * Called when the page is about to become the active page.
         */
        public boolean onSetActive()
        {
            // Set custom focus traversal policy.
            JDialog dialog = _dialogSupport.getJDialog();
            // The existing policy is wrapped, so any component not handled below keeps its normal
            // focus order.
            FocusTraversalPolicy policy = dialog.getFocusTraversalPolicy();
            dialog.setFocusTraversalPolicy(new DelegatingFocusTraversalPolicy(policy) 
                {
                    // Forward order is table, value field, Close, then Set Now (or Help if Set Now
                    // is disabled), Reset Now and Help. Any other component is passed to the
                    // wrapped policy.
                    public Component getComponentAfter(Container container, Component c)
                    {
                        Component next = c;
                        if (c == _optionsTable) {
                            next = valueTextField;
                        }
                        else if (c == valueTextField) {
                            next = closeButton;
                        }
                        else if (c == closeButton) {
                            next = setNowButton.isEnabled() ?
                                setNowButton : helpButton;
                        }   
                        else if (c == setNowButton) {
                            next = _resetNowButton;
                        }
						else if (c == _resetNowButton) {
							next = helpButton;
						} 
						else {
							next = super.getComponentAfter(container, c);
						}

						return next;
					}

					// Backward order mirrors the forward order: Help goes to Reset Now when it is
					// enabled and otherwise to Close. Reset Now goes to Set Now, then Close, value
					// field and table.
					public Component getComponentBefore(Container container, Component c) 
					{
						Component prev = c;
						if (c == helpButton) {
							prev = _resetNowButton.isEnabled()
							? (Component) _resetNowButton : closeButton;
						} else if (c == _resetNowButton) {
							prev = setNowButton;
						} else if (c == setNowButton) {
							prev = closeButton;
						}
						else if (c == closeButton) {
							prev = valueTextField;
						}
						else if (c == valueTextField) {
						    prev = _optionsTable;
						} 
						else {
							prev = super.getComponentBefore(container, c);
						}
						return prev;
					}
				});

            return super.onSetActive();
        }
        
        /**
         * Called when user clicks the help tab.
         */
        public void showHelp(boolean modal)
        {
            // Opens help using the topic key for this dialog, in a modal or non-modal way as the
            // caller asks.
            Support.showHelpIndex("HELP_UL_USER_OPTIONS_DLG_DATABASE", _dialogSupport, modal);
        }

        // Releases the options table.
        public void releaseResources()
        {
            // The table is destroyed before the base class releases the rest of the page.
            _optionsTable.destroy();

            super.releaseResources();
        }


        // ActionListener interface ============================================
        
        public void actionPerformed(ActionEvent event)
        {
            // Sources are compared by identity against the button fields, because one listener
            // serves all the buttons.
            Object src = event.getSource();
            if (src == closeButton) {
                // Closes with true and then releases the dialog support's resources, which also
                // runs this page's releaseResources.
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
            else if (src == setNowButton){
                setOption(true);
            }
            else if (src == _resetNowButton)
            {
                setOption(false);
            }
            else if (src == helpButton)
            {
                onHelp();
            }
            else if (src == refreshButton)
            {
                // Fetches the options again and rebuilds the table.
                _refreshOptionTable();
            }
        }
        
       
        
        // ListSelectionListener interface =====================================

        public void valueChanged(ListSelectionEvent event)
        {
            // The field is refreshed before the enabled state is recomputed, so both reflect the
            // newly selected row.
            refreshValueTextField();
            enableComponents();
        }

        // Member variables.
        SybMultiLineLabel optionsMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE"));
        SybLabel nameTextLabel;
        SybLabel nameLabel;
        /**
         * Each row pairs an option, stored as user data in column 0, with its current value in
         * column 1.
         */
        SQLAnyTable _optionsTable;
        SybButton closeButton;
        SybButton setNowButton;
        SybButton _resetNowButton;
        SybButton helpButton;
        SybButton refreshButton;
        SybLabel valueTextLabel;
        SQLAnyTextField valueTextField;
        /**
         * Reused for the three sub-panels the constructor builds in turn. Once the constructor
         * finishes it refers to the button column.
         */
        SQLAnyGridBagPanel subPanel;
        SybLabel showTextLabel;
        SybButton newButton;


    }
}
