package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;

import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Swing table of sync sessions. It keeps its selection in step with the other tabs through the
 * SelectionManager. It also saves the visible column order and widths as the "VisibleColumn<i>"
 * and "ColumnWidth<i>" settings.
 */
class SyncTable extends SortableTable implements SyncSessionList, MouseListener, KeyListener, AdjustmentListener {


    ////////////////////////////////////////////////////////////////////////////////////////
    //Member Variables

    // UI
    private SyncTableModel _model;      // The model.
    private JScrollPane _scroll;        // The scroll pane.
    private SelectionManager _selectionManager;     // Tracks selections between the tabs

    // Column management
    private boolean _isSelectionChanging;     // Used so selections done programatically aren't 
                                              // picked up as selections made by the user
    private Hashtable<String, TableColumn> _unusedColumns; // A list of all of the columns NOT 
                                              // currently being displayed
    private boolean _updatingColumns = false; // True if updateColumns() is currently
                                              // running. Used to capture column changes
                                              // only if they were done by the user
                                              
    // Used for scrolling    
    private int _lastSortColumn = -1;
    
    private boolean _scrollToBottom = false;  // Determines whether to autoscrolls to the new 
                                              // bottom row at the end of a refresh cycle
    private boolean _isUpdateScrolling = false; // Determines whether the code is programatically
                                              // scrolling or whether the user is scrolling
    private JScrollBar _hScroll;              // The horizontal scroll bar
    private JScrollBar _vScroll;              // The vertical scroll bar
    
    // Constants
    static final int DEFAULT_COLUMN_WIDTH = 90;

    /**
    * Constructor
    */
    SyncTable(SelectionManager selectionManager) {
        // This scroll pane wraps the table and is what getComponent() returns; fini() tears it
        // down.
        _scroll = new JScrollPane(this);
        
        // With auto-resize off, widths come only from the saved ColumnWidth settings and user
        // drags, and the horizontal bar appears when columns overflow.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  // Turn off auto-resize
        // Single selection lets every selection path below read exactly one row through
        // getSelectedRow().
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
        // Header dragging is off. columnMoved still swaps the saved settings for any move that
        // happens outside updateColumns.
        getTableHeader().setReorderingAllowed (false);  //turn off column moving
        _selectionManager = selectionManager;
        
        addMouseListener(this);        // Provides double-click support to open a SyncSession
                                       // on the general properties tab.
        addKeyListener(this);          // Provides enter-keypress support to open a SyncSession 
            
        // Holds every removed column by header text so updateColumns can re-add them in the saved
        // order.
        _unusedColumns = new Hashtable<String, TableColumn>();
        
        // These renderer keys match the classes SyncTableModel.getColumnClass returns for BIT and
        // TIMESTAMP columns.
        setDefaultRenderer(Boolean.class, new Renderers.BooleanTableCellRenderer());  
        setDefaultRenderer(Date.class, new Renderers.DateCellRenderer(
                    MLMonitor.settings.getFullDateFormat()));
        
        // Needed for double-clicking
        _scroll.addMouseListener(this);          
        // Adjustment events from the vertical bar drive _scrollToBottom; the horizontal bar only
        // needs mouse events.
        _vScroll = _scroll.getVerticalScrollBar();
        _vScroll.addMouseListener(this);
        _vScroll.addAdjustmentListener(this);
        _hScroll = _scroll.getHorizontalScrollBar();
        _hScroll.addMouseListener(this);
        
        // Mac-specific code:
        if (Platform.isMacOS()) {
            _scroll.setVerticalScrollBarPolicy
                (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            _scroll.setHorizontalScrollBarPolicy
                (JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // SyncTable methods
    
    /** Finalize for cleanup. */
    void fini() {
        // Clears the model's rows before dropping it. After this, _model, _scroll and
        // _selectionManager are null, so the table cannot be refreshed again.
        if (_model != null) {
            _model.removeData();
            _model = null;
        }
        DialogUtils.removeComponents(_scroll);
        _scroll = null;
        _selectionManager = null; 
    }

    /**
     * setWorkerData.  Standard setup for the update thread worker.
     */
    void setWorkerData(MLStatus data) {
        // Reuses the existing model and empties it first, so a new MLStatus replaces the sessions
        // rather than appending to them.
        SyncTableModel model = _model;

        if (model == null) {
            model = new SyncTableModel();
            _model = model;
        }
        else {
            model.removeData();
        }

        // Send the sessions list (if it exists) to the data model
        if (data != null) {
            // setData keeps only sessions with a non-null watch and registers no listeners on
            // them.
            model.setData(data.getSyncSessions());
        }
        else
            model.setData(null);            
            
        // Notify the JTable that a major change has occured to the table data
        // This must occur even when data == null.
        tableChanged(null);
        // tableChanged must be called after the model has its data.
        
        setModel(model);
        // Note: The model must be reset to be the current data model because any changes
        // which were made to the columns have effectively changed the model
                
        getSelectionModel().setSelectionMode(
                        ListSelectionModel.SINGLE_SELECTION);  
        // Reset so that selectSession accepts calls from other tabs after the model swap.
        _isSelectionChanging = false;
        
        // Reposition the columns.
        updateColumns();
        
        // With no data there is nothing to reselect or autoscroll, so the refresh is skipped.
        if (data != null) {
            doUpdates();
        }
    }
    
    /**
     * Keeps the selection on the same session across an add. The selected view row is mapped to
     * the model before the add and back to the view after it, because sorting may place the new
     * row above it.
     */
    void addSyncSession(SyncSession sync) {
        int row = getSelectedRow();
        
        // Convert the row number to the model's number, so that it updates the appropriate 
        //sync session
        if (row >= 0) {
            row = convertRowIndexToModel(row);
        }
        _model.addRow(sync);
        
        if (row >= 0) {
            // Convert the row number to the view's number, so that it selects the 
            // appropriate sync session
            row = convertRowIndexToView(row);
            
            // Under SINGLE_SELECTION the selection model keeps only the second index, so this
            // selects just row, not rows 0..row.
            getSelectionModel().setSelectionInterval(0, row);
        } else {
            getSelectionModel().clearSelection();
        }
    }
    
    void replaceSyncSession(SyncSession removedSync, SyncSession addedSync) {
        _model.replaceRow(removedSync, addedSync);
    }
    
    JScrollPane getComponent() {
        return _scroll;
    }
    
    /** Method from SortableTable.java. Returns if a column is sortable */
    public boolean isColumnSortable(int columnIndex)
    {
        return true;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////
    // Methods to implement SyncSessionList and ListSelectionListener

    /** Method from SortableTable.java. Called when the selection changes and passes the
        selected sync session on to the selection manager. */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);

        // Selection events can arrive before setWorkerData creates a model or after fini drops it.
        if (_model == null) return;

        // Intermediate events from a mouse drag are ignored; only the settled selection is passed
        // on.
        if (!e.getValueIsAdjusting()) {
            int index = getSelectedRow();
            // Convert the row number to the model's number, so that it returns the
            // appropriate sync session
            if (index >= 0) {
                index = convertRowIndexToModel(index);
            }
            SyncSession sync;
            // With no selection the index stays -1 and getSessionAtRow returns null, which tells
            // the SelectionManager that nothing is selected.
            sync = _model.getSessionAtRow(index);
            // Set around the callback so selectSession ignores the echo from the SelectionManager.
            _isSelectionChanging = true;
            _selectionManager.selectionChanged(SelectionManager.TABLE, sync);
            _isSelectionChanging = false;
        }
    }

    /** implementation of SyncSessionList */
    @Override
    public void selectSession(SyncSession sync) {
        
        // Make sure that this is unit is not currently handling the selection change
        if (_isSelectionChanging) {
            // Stops a selection this table just pushed to the SelectionManager from echoing back
            // and being applied again.
            return;
        }
        
        if (sync != null) {
            // Convert the row number to the view's number, so that it selects the 
            // appropriate sync session
            
            int row =_model.getIndexOfSession(sync);
            // getIndexOfSession returns 0 for a session it cannot find, so an unknown session
            // selects the first row.
            if (row >= 0) {
                row = convertRowIndexToView(row);
            }
            
            // Scrolls before selecting so the chosen row is in view; column 1 is used only for its
            // row bounds.
            scrollRectToVisible(getCellRect(row, 1, false));
            getSelectionModel().setSelectionInterval(0, row);
        }
        else {
            getSelectionModel().clearSelection();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Methods to deal with Columns
    
    public void updateColumns() {      
        
        TableColumn column;
        String name;

        TableColumnModel colModel = getColumnModel();
        // Stops columnMoved and columnMarginChanged from overwriting the saved settings while
        // columns are removed and re-added here.
        _updatingColumns = true;
     
        // Remove all columns and save them in the _unusedColumns table
        while (colModel.getColumnCount() > 0) {
            column = colModel.getColumn(0);
            
            // Add column to _unusedColumns
            name = (String)column.getHeaderValue();
            // Columns are keyed by header text. That text must equal ColumnData.getNameFromNumber
            // for the saved number, or the lookup below finds nothing.
            _unusedColumns.put(name, column);
            // Remove column from colModel
            colModel.removeColumn(column);
        }
        
        // Get the saved values and use them to reinsert the columns corresponding 
        // to these numbers
        int colNum=0;
        int index=0;
        String colName;
    
        // Read the list of visible columns until no further entry is stored
        while (colNum!=-1) {
            // Reads VisibleColumn0, VisibleColumn1, and so on up to the first missing entry. A gap
            // ends the list, so entries after it are never read.
            colName = "VisibleColumn" + index;
            colNum = MLMonitor.settings.getIntProperty
                   (colName, -1);
            
            if (colNum != -1) {
                name = ColumnData.getNameFromNumber(colNum);
                
                column = _unusedColumns.get(name);
                
                // Update the width of the column
                column.setPreferredWidth(MLMonitor.settings.getIntProperty
                            ("ColumnWidth" + index, DEFAULT_COLUMN_WIDTH)); 
        
                // Place the column in the currently displayed column list
                colModel.addColumn(column);      
            } else {
                MLMonitor.settings.removeProperty(colName);
                // If even VisibleColumn0 is missing, no layout was saved, so the default columns
                // are written to the settings and shown.
                if ((index == 0)) {
                    defaultColumns();
                }                
            }
            
            index += 1;       
        }
        _updatingColumns = false;
    }
    
    /** Restores default columns if none exist */
    private void defaultColumns() {
        // Writes VisibleColumn<i> and ColumnWidth<i> (always DEFAULT_COLUMN_WIDTH, 90) for each
        // default column, so the next updateColumns finds a saved layout.
        TableColumnModel colModel = getColumnModel();
        
        for (int index=0; index<ColumnData.getDefaultColumns().size(); index++) {
            String colName = "VisibleColumn" + index;
            MLMonitor.settings.setIntProperty(colName,
                ((ColumnData) ColumnData.getDefaultColumns().get(index)).getColumnNumber());
            colName = "ColumnWidth" + index;
            MLMonitor.settings.setIntProperty(colName, DEFAULT_COLUMN_WIDTH);
            
            // Place the column in the currently displayed column list
            colModel.addColumn(_unusedColumns.get(((ColumnData) ColumnData.getDefaultColumns().get(
                    index)).getName()));
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////
    // Update methods
 
    /**
     * doUpdates.  Refreshes the table with the latest data, keeping the selection.  
     */
    public void doUpdates() {
        // Refreshes the model while keeping the same session selected and, if the user was at the
        // bottom, keeping the view at the bottom.
        SyncSession sync = null;        // Gets the sync session to keep its selection state
        
        // The next two steps are to make sure that the the new data view takes into account
        // the fact that the user may have the view scrolled to a lower or higher part of the
        // table. We want these to remain at the current location. Additionally, when the sync 
        // session is selected it makes the table view scroll to the sync session that was 
        // selected, so we want to disable that as well.
        _isUpdateScrolling = true;
        
        if (_model.getRowCount() >= 0) {  
        
            // If the sync session was selected, then find look for it again, in case 
            // the sort order (the arraylist's order) has changed, or it remains selected
            int selectedRow = getSelectedRow();
            if (selectedRow >= 0) {
                int index = convertRowIndexToModel(selectedRow);
                // The session object is kept rather than the row number, because _model.doUpdates
                // may reorder rows.
                sync = _model.getSessionAtRow(index);
            }
        }
        
        _model.doUpdates();
                
        if (sync != null) {
            // Convert the row number to the view's number, so that it selects the
            // appropriate sync session
            
            int row =_model.getIndexOfSession(sync);
            if (row >= 0) {
                row = convertRowIndexToView(row);
                getSelectionModel().setSelectionInterval(0, row);
            } else {
                getSelectionModel().clearSelection();
            }            
        }
        
        // Make it scroll to the bottom if the last time doUpdates() was run it was at
        // the bottom and the new view by default shows from the top
        if (_scrollToBottom) {      
            //get the bounds of the last row
            Rectangle visRect = getCellRect(_model.getRowCount() - 1, 1, false);
            
            //get the visible rectangle of the view
            Rectangle rect = getVisibleRect();
            
            //Generate our rectangle with the 
            //Y and height of the last row and the X and width of the visible rectangle
            visRect = new Rectangle((int)rect.getX(), (int)visRect.getY(), (int)rect.getWidth(), 
                (int)visRect.getHeight());
            
            // Only the vertical position changes, since x and width come from the current view.
            // Example: last row at y=2000 with height 16 and view x=40 with width 600 gives (40,
            // 2000, 600, 16).
            scrollRectToVisible(visRect);
        }
        
        // From here on, scroll bar moves count as the user's and update _scrollToBottom again.
        _isUpdateScrolling = false;
    }
    
    void updateReplacementPolicy() {
        _model.updateReplacementPolicy();
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////
    // MouseListener methods
        
    @Override
    public void mouseClicked(MouseEvent e) {
        // Clicks on the header (used for sorting), on the scroll pane or on its bars never open a
        // session.
        if (e.getSource() != getTableHeader() && e.getSource() != _scroll &&
                e.getSource() != _hScroll && e.getSource() != _vScroll) {
            // Relies on the first click of the pair having already selected the row.
            if (e.getClickCount() == 2) {  // Double-click listener
                if (getSelectedRow() != -1) {
                    int index = getSelectedRow();
                    // Convert the row number to the model's number, so that it returns 
                    // the appropriate sync session
                    if (index > -1) {
                        index = convertRowIndexToModel(index);
                    }
                    SyncSession sync;
                    sync = _model.getSessionAtRow(index);
                    // A double click will open the SyncSession object and the associated
                    // property sheet.
                    SyncPropertySheet.showPropertySheet(MainWindow.getFrame(), sync);
                }
            }
        }
        requestFocusInWindow();  // Gives the table focus
        super.mouseClicked(e);   // Keeps the sortable table's sorting listener functional
    }
    
    @Override
    public void mousePressed(MouseEvent e){
        requestFocusInWindow();  // Keeps focus with the table when clicking inside it
        super.mousePressed(e);   // Keeps the sortable table's sorting listener functional
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////
    // KeyListener methods
    @Override
    public void keyTyped(KeyEvent ke){}

    @Override
    public void keyReleased(KeyEvent ke){}
    
    @Override
    public void keyPressed(KeyEvent ke){
       
       if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
               if (getSelectedRow() != -1) {
                   int index = convertRowIndexToModel(getSelectedRow());
                   SyncSession sync;
                   sync = _model.getSessionAtRow(index);
                   SyncPropertySheet.showPropertySheet(MainWindow.getFrame(), sync);
               }
               // Clearing the key code means the table's own Enter key binding, which moves the
               // selection down, no longer matches this event.
               ke.setKeyCode(KeyEvent.CHAR_UNDEFINED);  // Clears the key code   
       }
       
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////
    // Column changed methods
    
    /** Notification that the column moved position. */
    @Override
    public void columnMoved(TableColumnModelEvent evt)
    {
        // Swaps the saved column number and width between the from and to slots so the saved
        // layout follows the new order. Example: a move from 2 to 3 swaps VisibleColumn2 with
        // VisibleColumn3 and ColumnWidth2 with ColumnWidth3.
        int fromIndex = evt.getFromIndex(),
            toIndex = evt.getToIndex();
        int tempInt1;
        int tempInt2;
        int tempInt3;
        int tempInt4;

        // Only record moves made by the user, not those caused by updateColumns()
        if ((toIndex != fromIndex) && (!_updatingColumns)) {

            String colName1; //from
            String colName2; //to

            // Save the column indices from previous order
            colName2 = "VisibleColumn" + toIndex;
            tempInt1 = MLMonitor.settings.getIntProperty
                   (colName2, -1);
            colName2 = "ColumnWidth" + toIndex;
            tempInt2 = MLMonitor.settings.getIntProperty
                    (colName2, DEFAULT_COLUMN_WIDTH);

            colName1 = "VisibleColumn" + fromIndex;
            tempInt3 = MLMonitor.settings.getIntProperty
                   (colName1, -1);
            colName1 = "ColumnWidth" + fromIndex;
            tempInt4 = MLMonitor.settings.getIntProperty
                          (colName1, DEFAULT_COLUMN_WIDTH);

            // Switch the numbers
            colName1 = "VisibleColumn" + fromIndex;
            MLMonitor.settings.setIntProperty
                     (colName1, tempInt1);
            colName1 = "ColumnWidth" + fromIndex;
            MLMonitor.settings.setIntProperty
                     (colName1, tempInt2);

            colName2 = "VisibleColumn" + toIndex;
            MLMonitor.settings.setIntProperty
                     (colName2, tempInt3);
            colName2 = "ColumnWidth" + toIndex;
            MLMonitor.settings.setIntProperty
                     (colName2, tempInt4);
         }
         // Always forwarded so the table still handles the move even when nothing was saved.
         super.columnMoved(evt);
    }
    
    /** Notification that the column width changed.  */
    @Override
    public void columnMarginChanged(ChangeEvent evt)
    {
        TableColumnModel colModel = getColumnModel();

        //check _updatingColumns so that the widths
        //aren't saved again while the columns
        //are loaded into the table
        if (!_updatingColumns) {
            // Update all columns.
            int curColWidth=0;
              // Rewrites every visible column's width under its current position, keeping
              // ColumnWidth<i> paired with VisibleColumn<i>.
              for (int index=0; index<colModel.getColumnCount(); index++) {

                curColWidth = colModel.getColumn(index).getWidth();
                // Update the preferred width
                MLMonitor.settings.setIntProperty
                    ("ColumnWidth" + index, curColWidth);
            }
        }
        super.columnMarginChanged(evt);
    }
    
    /** Checks to see if the user is scrolling or if the code is scrolling. If it is the 
        user scrolling then doUpdates() should not autoscroll to the bottom on the next 
        run. */
    @Override
    public void adjustmentValueChanged(AdjustmentEvent e){
        JScrollBar sb = _scroll.getVerticalScrollBar();
        int sbValue = sb.getValue();
     
        // Adjustments caused by doUpdates itself are ignored so a refresh does not change the
        // autoscroll decision.
        if (!_isUpdateScrolling) {
            // At value 0 the flag keeps its previous state.
            if (sbValue!=0) {       //Skip when scrolled to the top
                // The scroll bar is at the bottom when its value equals the
                // maximum less the visible amount
                if (sbValue == sb.getMaximum() - sb.getVisibleAmount()) {
                    // Example: with maximum 1000 and visible amount 200, the bar is at the bottom
                    // when its value is 800.
                    _scrollToBottom = true;
                } else {
                    _scrollToBottom = false;
                }
            }
        }
    }

}
