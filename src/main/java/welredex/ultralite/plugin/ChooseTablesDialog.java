/*
 * Shows a modal dialog in which the user picks which tables of a database appear in its ER
 * diagram, and keeps that choice in the profile under a key built from the database name. The page
 * lists every table from the database's ER diagram information on the left and the current choice
 * on the right, seeded from the saved choice or, when none is saved, from all tables. Add, the
 * Insert key or a double click copies tables to the right-hand list without duplicates; Remove,
 * the Delete key or a double click drops them from it. List listeners are detached while the lists
 * are edited and reattached afterwards, _enableComponents enables OK only while the chosen list is
 * not empty, and deploy writes the chosen names back to the profile.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.ERDiagramTable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lets users choose the tables of the ER diagram; the choice is kept in the profile.
 */
class ChooseTablesDialog extends SQLAnyBaseDialogController {
  /**
   * Suffix appended to the database name to form the profile key, e.g. a database named demo reads
   * and writes demo_PreviousERDiagramTables.
   */
  public static final String TABLES_CHOSEN = "_PreviousERDiagramTables";


  /**
   * Shows the "Choose Tables" dialog.
   */
  static boolean showDialog(Window window, Database database) {
    SCDialogSupport dialog = Support.createDialogSupport(window);
    try {
      dialog.setDialogController(new ChooseTablesDialog(dialog, database));
    }
    catch( SQLAnyException ex ) {
      // If the controller cannot be built, the exception is shown and false returned without
      // rendering anything.
      Support.showSQLAnyException(window, ex);
      return false;
    }

    dialog.setTitle(Support.getString("CHOOSE_TABLES_DLG_WINT"));
    dialog.setResizable(true);
    dialog.setStandardButtons(true);
    dialog.setHelpButton(false);
    dialog.setModal(true);

    // Returns whatever render reports; the choice itself is persisted by the page's deploy, not
    // returned here.
    return dialog.render();
  }



  ChooseTablesDialog(SCDialogSupport support, Database database) throws SQLAnyException {
    super(
        support,
        new SCPageController[1]
      );
    // The page reads the saved choice and the database tables while it is being built.
    _pageControllers[0] = new ChooseTablesDialogPage(support, database);
  }


  static class ChooseTablesDialogPage
    extends SQLAnyBasePageController
    implements ActionListener, ListSelectionListener, MouseListener
  {
    /**
     * Source of the table names and of the profile key; cleared in releaseResources.
     */
    private Database _db;
    /**
     * Kept so that releaseResources can drop the actions together with their action-map entries.
     */
    private AddAction _addAction;
    private DeleteAction _deleteAction;

    /**
     * Always holds every table, chosen or not; adding copies names from it without removing them.
     */
    SQLAnyList availableTablesList;
    SybButton addButton;
    SybButton removeButton;
    /**
     * Tables to show in the diagram; deploy saves exactly what this list holds, in its order.
     */
    SQLAnyList selectedTablesList;

    SQLAnyGridBagPanel subPanel;
    SybMultiLineLabel tablesTextMultiLineLabel;
    SybLabel availableTablesTextLabel;
    SybLabel selectedTablesTextLabel;

    ChooseTablesDialogPage(SCDialogSupport support, Database database) throws SQLAnyException {
      super(support);
      _db = database;

/*
 *    Dialog Layout:
 *
 *          "Available Tables" List Box                               "Selected Tables" List Box
 *      -----------------------------------------           -----------------------------------------
 *      |                                       |           |                                       |
 *      |                                       |    Add    |                                       |
 *      |                                       |           |                                       |
 *      |           List of                    |           |           List of                    |
 *      |           available tables            |           |           tables chosen               |
 *      |           displayed                   |           |           for the diagram             |
 *      |           here                        |           |           displayed                   |
 *      |                                       |           |           here                        |
 *      |                                       |  Remove   |                                       |
 *      |                                       |           |                                       |
 *      ------------------------------------------          |                                       |
 *                                                          |                                       |
 *                                                          |                                       |
 *                                                          |                                       |
 *                                                          |                                       |
 *                                                           -----------------------------------------
 */

      // Multi-Line Label Descriptor
      tablesTextMultiLineLabel = new SybMultiLineLabel(
          Support.getString("CHOOSE_DATABASE_DLG_LABL") );
      _panel.add(   tablesTextMultiLineLabel,
                    1, 0,
                    0, 1,
                    1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS,
                    0, 0
                );

      // Available Tables list
      subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      availableTablesList = new SQLAnyList();
      availableTablesList.getScrollPane().setPreferredSize(new Dimension(125, 100));

      // Label for Available field
      availableTablesTextLabel = new SybLabel(
                        Support.getString("CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC"));
      availableTablesTextLabel.setLabelFor(availableTablesList);
      subPanel.add(availableTablesTextLabel,
                     0, 0,
                     0, 1,
                     0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_FIRST,
                     0, 0);
      subPanel.add(   availableTablesList.getScrollPane(),
                      0, 1,
                      0, 0,
                      1.0, 1.0,
                      GridBagConstraints.WEST, GridBagConstraints.BOTH,
                      SQLAnyPanelConstants.INSETS,
                      0, 0 );
      // subPanel is reassigned for each of the three columns; each panel is added to _panel before
      // the field is reused, so only the last one stays referenced by the field.
      _panel.add( subPanel,
                  1, 1,
                  1, 1,
                  0.5, 1.0,
                  GridBagConstraints.WEST, GridBagConstraints.BOTH,
                  SQLAnyPanelConstants.INSETS_NONE,
                  0, 0 );

      // Add and Remove buttons
      subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      addButton = new SybButton( Support.getString("CHOOSE_DATABASE_DLG_ADD_BTTN") );
      removeButton = new SybButton( Support.getString("CHOOSE_DATABASE_DLG_REMOVE_BTTN") );
      subPanel.add( addButton,
                     0, 0,
                     1, 1,
                     0.0, 0.5,
                     GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );
      subPanel.add( removeButton,
                     0, 1,
                     1, 1,
                     0.0, 0.5,
                     GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );
      _panel.add( subPanel,
                  2, 1,
                  1, 1,
                  0.0, 1.0,
                  GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                  SQLAnyPanelConstants.INSETS_NONE,
                  0, 0 );

      // Selected Tables list
      subPanel=  new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      selectedTablesList = new SQLAnyList();
      selectedTablesList.getScrollPane().setPreferredSize(new Dimension(125, 100));

      // Label for Selected Table, field
      selectedTablesTextLabel = new SybLabel( Support.getString(
                        "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC") );
      selectedTablesTextLabel.setLabelFor(selectedTablesList);
      subPanel.add( selectedTablesTextLabel,
                     0, 0,
                     0, 1,
                     0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_FIRST,
                     0, 0 );
      subPanel.add( selectedTablesList.getScrollPane(),
                     0, 1,
                     0, 0,
                     1.0, 1.0,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );
      _panel.add( subPanel,
                  3, 1,
                  2, 1,
                  0.5, 1.0,
                  GridBagConstraints.WEST, GridBagConstraints.BOTH,
                  SQLAnyPanelConstants.INSETS_NONE,
                  0, 0 );

      // _init runs last because it fills the lists and attaches listeners and key bindings to
      // components created above.
      _init();
    }

    private void _init() throws SQLAnyException {
      // This is a method that :
      // - gets the tables for the database.
      ArrayList tablesList = new ArrayList();
      // A missing (null) or empty saved value leaves tablesList empty, which below selects all
      // tables.
      String tablesToAdd = Support.getProfile().readString(_db.getName() +
                                                                     TABLES_CHOSEN);

      if ( tablesToAdd != null && tablesToAdd.length() > 0 ) {
        tablesList = SQLAnyUtils.parseProfileStringListIntoArrayList(tablesToAdd);
      }

      availableTablesList.clear();

      // All tables themselves; with no saved choice, every table is selected
      try {
        String tableName;
        Iterator itTables = _db.getERDiagramInformation();

        while ( itTables.hasNext() ) {
          tableName = ((ERDiagramTable)itTables.next()).getName();
          availableTablesList.addItem(
                              new SQLAnyIconTextData( Constants.ICON_TABLE, tableName ) );

          // An empty saved list selects every table, so on first use all tables start chosen;
          // otherwise only names that match a saved name exactly are chosen, e.g. saved [A, C]
          // with tables A, B, C puts A and C on the right. Saved names no longer in the database
          // are ignored.
          if (tablesList.contains(tableName) || tablesList.isEmpty()) {
            selectedTablesList.addItem(
                                new SQLAnyIconTextData( Constants.ICON_TABLE, tableName ) );
          }
        }
      }
      catch (SQLException ex) {
        // The method returns early here, before any button, list listener or key binding is
        // installed.
        Support.handleSQLException(ex, _db,
            Support.getString("TABLE_ERRM_LOAD_SET_FAILED"));
        return;
      }

      addButton.addActionListener(this);
      removeButton.addActionListener(this);
      // Listeners are attached only after both lists are filled, so the initial fill triggers no
      // handler.
      _listenToTables(true);

      // Create and map actions for shortcut keys for Add/Remove
      _addAction = new AddAction();
      _deleteAction = new DeleteAction();

      InputMap imap = availableTablesList.getInputMap();
      ActionMap amap = availableTablesList.getActionMap();

      // Insert on the available list runs the same code as Add; Delete on the selected list runs
      // the same code as Remove.
      imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "addItem");
      amap.put("addItem", _addAction);

      InputMap imap2 = selectedTablesList.getInputMap();
      ActionMap amap2 = selectedTablesList.getActionMap();

      imap2.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteItem");
      amap2.put("deleteItem", _deleteAction);
    }

    public boolean deploy() {
      // deploy() method:
      //       saves off stateful information

      // Save the names of the selected tables to the profile
      int len = selectedTablesList.getItemCount();
      ArrayList v = new ArrayList(len);
      for (int i = 0; i < len; i++) {
        v.add(((SQLAnyIconTextData)selectedTablesList.getValueAt(i)).toString());
      }

      Support.getProfile().writeString(_db.getName() + TABLES_CHOSEN,
              SQLAnyUtils.buildProfileStringList(v));
      return true;
    } // deploy()

    /**
     * Attaches or detaches this page as selection and mouse listener on both lists at once;
     * callers pair false with true around edits so list events from those edits are not handled
     * midway.
     */
    private void _listenToTables(boolean listen) {
      if(listen) {
        availableTablesList.addListSelectionListener(this);
        selectedTablesList.addListSelectionListener(this);
        availableTablesList.addMouseListener(this);
        selectedTablesList.addMouseListener(this);
      }
      else
      {
        availableTablesList.removeListSelectionListener(this);
        selectedTablesList.removeListSelectionListener(this);
        availableTablesList.removeMouseListener(this);
        selectedTablesList.removeMouseListener(this);
      }
    }

    /**
     * Copies every selected name in the available list to the selected list, leaving the available
     * list unchanged.
     */
    private void _addColumns() {
      // Loop through the source list and for each selection, add it to the destination list
      // unless it is already there.
      int selIndices[] = availableTablesList.getSelectedIndices();
      int index;
      int len = selIndices.length;
      String tableName;
      // Listeners stay off during the loop, and _enableComponents runs once at the end instead.
      _listenToTables(false);

      for (int i = 0; i < len; i++) {
        tableName = availableTablesList.getTextAt(selIndices[i]);

        // Find it in the other list
        if ((index = selectedTablesList.findItem(tableName)) == -1) {
          selectedTablesList.addItem(
                          new SQLAnyIconTextData( Constants.ICON_TABLE, tableName ) );
        } // not found, so add it
      } // for selIndices.len

      _listenToTables(true);

      _enableComponents();
    } // _addColumns()

    /**
     * Deletes the selected rows of the selected list; the tables remain in the available list and
     * can be added again.
     */
    private void _removeColumns() {
      // Remove each selected item from the destination list.
      // Traverse in reverse order so that the remaining indices stay valid.
      int selIndices[] = selectedTablesList.getSelectedIndices();
      _listenToTables(false);

      // With selected indices [1, 3], removing 3 first leaves index 1 pointing at the same row;
      // going forward would remove 1 and shift the old row 3 to 2, deleting the wrong item.
      for (int i = selIndices.length - 1; i >= 0; i--) {
        selectedTablesList.removeItem(selIndices[i]);
      } // for selIndices.len

      _listenToTables(true);

      _enableComponents();
    } // _removeColumns()

    private void _enableComponents() {
      // OK is only allowed while at least one table is selected.
      int selectedTables = selectedTablesList.getItemCount();
      boolean sourceSelected = !availableTablesList.isSelectionEmpty();
      boolean destSelected = !selectedTablesList.isSelectionEmpty();

      addButton.setEnabled( sourceSelected );
      removeButton.setEnabled( destSelected );
      setOkButtonEnabled( selectedTables > 0 );
    }

    public void releaseResources() {
      addButton.removeActionListener(this);
      removeButton.removeActionListener(this);
      _listenToTables(false);
      // Listeners and key actions are dropped and the database released before the base class
      // releases the rest.
      availableTablesList.getActionMap().remove("addItem");
      _addAction = null;
      selectedTablesList.getActionMap().remove("deleteItem");
      _deleteAction = null;
      _db = null;

      super.releaseResources();
    } // releaseResources()

    /**
     * Buttons go straight to the same methods that the keys and double clicks use.
     */
    public void actionPerformed(ActionEvent evt) {
      Object src = evt.getSource();

      if( src == addButton ) {
        _addColumns();
      }
      else if( src == removeButton ) {
        _removeColumns();
      }
    } // actionPerformed

    public void valueChanged(ListSelectionEvent evt) {
      _enableComponents();
    } // valueChanged

    public void mouseClicked(MouseEvent e) {
      // Listeners are detached first so the setSelectedIndex below does not run valueChanged;
      // _addColumns or _removeColumns reattaches them, and the else branch does so for single
      // clicks.
      _listenToTables(false);
      if (e.getSource() == availableTablesList &&
            e.getClickCount() == 2 ) {
        // The row under the pointer replaces the current selection, so the double-clicked table is
        // the one added.
        int index = availableTablesList.locationToIndex(
                            e.getPoint());
        availableTablesList.setSelectedIndex(index);
        _addColumns();
      }
      else if (e.getSource() == selectedTablesList &&
                 e.getClickCount() == 2 ) {
        int index = selectedTablesList.locationToIndex(
                            e.getPoint());
        // Same for the selected list: the double-clicked row becomes the selection and is removed.
        selectedTablesList.setSelectedIndex(index);
        _removeColumns();
      }
      else {
        _listenToTables(true);
      }
    }

    /**
     * Only clicks are handled; the other mouse callbacks do nothing.
     */
    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {}

    /**
     * Bound to Insert on the available list; runs the same path as the Add button.
     */
    class AddAction extends AbstractAction {
      public void actionPerformed(ActionEvent ae) {
        _addColumns();
      }
    }

    /**
     * Bound to Delete on the selected list; runs the same path as the Remove button.
     */
    class DeleteAction extends AbstractAction {
      public void actionPerformed(ActionEvent ae) {
        _removeColumns();
      }
    }
  } // ChooseTablesDialogPage class
}
