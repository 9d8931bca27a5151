/*
 * Draws an entity-relationship diagram of one database as a details panel. onOpen builds the graph
 * component once. onSetActive rebuilds its model from the database's table and foreign-key
 * information when the refresh flag is set, filtering tables by a list saved in the profile and
 * restoring a saved node layout. onKillActive writes that layout back under a per-database profile
 * key. The inner details container handles the print and choose-tables commands (3021, 3022) and
 * forwards all others to the outer container. The node and connection components add "go to" popup
 * items that select the matching table or constraint elsewhere in the viewer.
 */
package welredex.ultralite.plugin;

import com.sybase.JGraph.Connection;
import com.sybase.JGraph.ConnectionComponent;
import com.sybase.JGraph.DbColumnProperties;
import com.sybase.JGraph.DbNodeComponent;
import com.sybase.JGraph.DbNodeRenderer;
import com.sybase.JGraph.DbTableProperties;
import com.sybase.JGraph.DefaultConnectionComponent;
import com.sybase.JGraph.DefaultConnectionRenderer;
import com.sybase.JGraph.DefaultModel;
import com.sybase.JGraph.JGraph;
import com.sybase.JGraph.Node;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybMenuItem;

import welredex.ultralite.Database;
import welredex.ultralite.ERDiagramColumn;
import welredex.ultralite.ERDiagramForeignKey;
import welredex.ultralite.ERDiagramTable;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

class ERDiagramDetailsPanel extends JPanel
    implements SCDetailsPanel4, ActionListener {

  /**
   * Captured in onOpen and used to forward unhandled commands and context-menu requests.
   */
  private SCContainer5 _container = null;
  private DatabaseBO _databaseBO = null;
  private Database _database = null;
  private boolean _isOpen = false;
  /**
   * Starts true so the first activation loads the diagram. setRefresh and onOpen set it again, and
   * onSetActive clears it only after both loads succeed.
   */
  private boolean _needsRefresh = true;
  private JGraph _graph = null;
  private DefaultModel _model = null;
  private ERDetailsContainer _erDetailsContainer =
      new ERDetailsContainer(Support.getString("TABP_ER_DIAGRAM"), null);
  /**
   * Command id 3022 is the same id that ERDetailsContainer.onCommand treats as "choose tables" and
   * that the bound popup item sends.
   */
  private SQLAnyToolBarButton _chooseTablesToolBarButton =
	  new SQLAnyToolBarButton(
	  3022,
      SQLAnyImageLoader.getImageIcon("erdiagram", 1000),
      Support.getString("TTIP_CHOOSE_TABLES"));
  /**
   * Command id 3021 is handled by ERDetailsContainer.onCommand as printing the graph.
   */
  private SQLAnyToolBarButton _printToolBarButton =
	  new SQLAnyToolBarButton(
	  3021,
      SQLAnyImageLoader.getImageIcon("print", 1000),
      Support.getString("EDIT_TTIP_PRINT"));
  /**
   * Popup items that the graph adds to its menus. Index 0 is matched in actionPerformed and
   * triggers the choose-tables command.
   */
  private SybMenuItem[] _boundMenuItems = {
      new SybMenuItem(Support.getString("DATABASE_CTXT_MENE_CHOOSE_TABLES"))
  };

  /**
   * Appended to the database name to form the profile key for the saved layout, e.g. database
   * "sales" gives the key "sales_ERDiagramLayout".
   */
  private static final String ER_DIAGRAM_LAYOUT = "_ERDiagramLayout";

  ERDiagramDetailsPanel(DatabaseBO databaseBO) {
    super();
    _databaseBO = databaseBO;
    _database = databaseBO.getDatabase();

    _boundMenuItems[0].addActionListener(this);
  }

  public boolean needsRefresh() {
    return _needsRefresh;
  }

  public void setRefresh() {
    _needsRefresh = true;
  }

  /**
   * The container is recorded on every call, but the graph is built only while _isOpen is false.
   * gridwidth and gridheight 0 equal GridBagConstraints.REMAINDER, and with weights of 1.0 and
   * BOTH fill the graph takes the whole panel.
   */
  public void onOpen(SCContainer container) {
    _container = (SCContainer5)container;
    if (!_isOpen) {
      GridBagLayout gridBag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();

      setLayout(gridBag);
      c.anchor = GridBagConstraints.NORTHWEST;
      c.fill = GridBagConstraints.BOTH;
      c.gridheight = 0;
      c.gridwidth = 0;
      c.gridx = 0;
      c.gridy = 0;
      c.ipadx = 0;
      c.ipady = 0;
      c.weightx = 1.0;
      c.weighty = 1.0;

      _model = new DefaultModel();
      _graph = new JGraph(false);
      _graph.setModel(_model);
      _graph.setEditable(false);
      _graph.setNodeRenderer(new ERDbNodeRenderer());
      _graph.setConnectionRenderer(new ERConnectionRenderer());
      _graph.setBoundPopupMenuItems(_boundMenuItems);
      add(_graph, c);
      _isOpen = true;
      _needsRefresh = true;
    }
  }

  public String getPanelName() {
    return Support.getString("TABP_ER_DIAGRAM");
  }

  public boolean onKillActiveNotification() {
    return true;
  }

  public JComponent getJComponent() {
    return this;
  }

  public SCDetailsContainer getSCDetailsContainer() {
    return _erDetailsContainer;
  }

  /**
   * Without the refresh flag nothing is reloaded and the graph only regains focus.
   */
  public void onSetActive() {
    if (_needsRefresh) {
      ArrayList tableList = new ArrayList();
      // The model is cleared first so a reload does not add a second node for each table.
      _model.clear();

      //check the profile to see what tables to show
      String tables = Support.getProfile().readString(_database.getName() + 
          "_PreviousERDiagramTables");

      // An absent or empty saved list leaves tableList empty, and an empty list means every table
      // is shown.
      if (tables != null && tables.length() > 0) {
        tableList = SQLAnyUtils.parseProfileStringListIntoArrayList(tables);
      }

      try {
        Iterator erTables = _database.getERDiagramInformation();
        while (erTables.hasNext()) {
          ERDiagramTable table = (ERDiagramTable)erTables.next();
          ArrayList columns = table.getColumns();
          int columnCount = columns.size();

          // Example: if the saved list holds only ORDERS, only the ORDERS node is added. If the
          // list is empty, every table passes.
          if (tableList.contains(table.getName()) || tableList.isEmpty()) {
            DbColumnProperties[] dbColumnProperties =
                new DbColumnProperties[columnCount];
	    for (int i = 0; i < columnCount; ++i) {
	      ERDiagramColumn column = (ERDiagramColumn)columns.get(i);
	      dbColumnProperties[i] =
		  new DbColumnProperties(column.getName(),
					 column.getDisplayDataType(),
					 column.isInPrimaryKey());
	    }
	    // Create a new JGraph "Node" which we will be adding to our "Graph"
	    DbTableProperties dbTableProperties =
                new DbTableProperties(table.getName(), dbColumnProperties);
        // The foreign-key pass below looks nodes up by table name, so a table filtered out here
        // has no node.
        _model.addNode(dbTableProperties);
          }
        }
      }
      catch (SQLException ex) {
        // Returning here leaves _needsRefresh true, so the next activation tries the whole load
        // again.
        Support.handleSQLException(ex, _database,
                                   Support.getString("TABLE_ERRM_LOAD_SET_FAILED")
	  );
        return;
      }

      try {
	Iterator erFKeys = _database.getERDiagramConnections();
	while (erFKeys.hasNext()) {
	  ERDiagramForeignKey foreignKey = (ERDiagramForeignKey)erFKeys.next();

	  // Fetch the 2 nodes associated with this connection
	  Node fromNode = _model.getNode(foreignKey.getForeignTableName());
	  Node toNode = _model.getNode(foreignKey.getPrimaryTableName());

          // A foreign key is skipped when either of its tables was filtered out, so hiding a table
          // also hides its links.
          if (fromNode != null && toNode != null) {
            _model.addConnection(fromNode, toNode, foreignKey.getName());
          }
        }
      }
      catch (SQLException ex) {
        Support.handleSQLException(ex, _database, Support.getString("FKEY_ERRM_LOAD_SET_FAILED"));
        return;
      }

      try {
        // Every failure to restore the layout is ignored, so the diagram is still shown without
        // the saved positions.
        _graph.setNodeLayout(Support.getProfile().readString(_database.getName() + ER_DIAGRAM_LAYOUT));
      } catch (IOException ex1) {
      } catch (ParserConfigurationException ex1) {
      } catch (SAXException ex1) {
      } catch (Exception ex) {
      }
      
      _needsRefresh = false;
    }

    _graph.requestFocus();
  }

  /**
   * Saves the layout on each deactivation so the next onSetActive can restore it. Before onOpen,
   * _graph is null and nothing is written. Serialization errors are ignored.
   */
  public void onKillActive() {
    if (_graph != null) {
      try {
	Support.getProfile().writeString(_database.getName() + 
					 ER_DIAGRAM_LAYOUT,
					 _graph.getNodeLayout());
      }
      catch (ParserConfigurationException e) {
      }
      catch (TransformerException e) {
      }
    }

  }

  public void setViewerManager(SCViewerManager viewerManager) {
    // do nothing
  }

  public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
    // do nothing
  }

  public void releaseResources() {
    // do nothing
  }

  public void setPanelName(String name) {
    // do nothing
  }

  /**
   * Reloading is driven by setRefresh and onSetActive instead.
   */
  public void refresh() {
    // do nothing
  }

  public void redisplayItem(SCItem item) {
    // do nothing
  }

  public void addItem(SCItem item) {
    // do nothing
  }

  public void deleteItem(SCItem item) {
    // do nothing
  }

  public void selectFirstItem() {
    // do nothing
  }

  public void selectAllItems() {
    // do nothing
  }

  public void invertSelectedItems() {
    // do nothing
  }

  /**
   * The popup item goes through the same onCommand path as the toolbar button, using the viewer
   * frame as the dialog parent.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == _boundMenuItems[0]) {
      _erDetailsContainer.onCommand(
          Support.getViewerFrame(), 3022, null, 0);
    }
  }

  /**
   * Releases the toolbar buttons, the details container, and the graph and model (these two only
   * if onOpen built them). It then drops every reference and unhooks the popup item. _isOpen is
   * reset so a later onOpen would build a new graph.
   */
  void releaseAllResources() {
    _chooseTablesToolBarButton.releaseResources();
    _chooseTablesToolBarButton = null;

    _printToolBarButton.releaseResources();
    _printToolBarButton = null;

    _isOpen = false;
    _container = null;

    if (_graph != null) {
      _graph.destroy();
      _model.destroy();
    }

    if (_erDetailsContainer != null) {
      _erDetailsContainer.releaseResources();
      _erDetailsContainer = null;
    }

    _graph = null;
    _model = null;
    _databaseBO = null;
    _database = null;
    _boundMenuItems[0].removeActionListener(this);
    _boundMenuItems = null;

    DialogUtils.removeComponents(this);
  }

  class ERDetailsContainer
      extends SQLAnyBaseDetailsContainer {

    ERDetailsContainer(String name, SQLAnyBaseContainer container) {
      super(name, container);
    }

    /**
     * Ids 3021 and 3022 are handled here, and any other id goes to the outer container captured in
     * onOpen.
     */
    public void onCommand(JFrame frame, int cmdId, Enumeration items,
                          int index) {

      switch (cmdId) {
      case 3021:
        // The database name is used both as the print title and as the title for the printing
        // dialog.
        _graph.print(frame, _database.getName(),
                     PrintingDialog.create(frame, _database.getName(),
                                           _graph));
        break;
      case 3022:
        boolean success = ChooseTablesDialog.showDialog(frame, _database);
        // The database object is refreshed only when the dialog reports success.
        if (success) {
          _databaseBO.refresh();
        }
        break;
      default:
        _container.onCommand(frame, cmdId, items, index);
        break;
      }
    }

    public SCToolBarButton[] getContextToolBarButtons() {
      return new SCToolBarButton[] {
          _chooseTablesToolBarButton,
          _printToolBarButton};
    }

    /**
     * Both commands are always reported as enabled.
     */
    public int[] getEnabledContextCmdIds() {
      return new int[] {
          3021,
          3022
      };
    }
    
    public SCMenu getContextMenu(boolean top, Enumeration items) {
      return _container.getContextMenu(top, items);
    }

    public SCProfile getSCProfile() {
      return Support.getProfile();
    }
  }

  /**
   * Creates a new component for each connection the graph renders.
   */
  private class ERConnectionRenderer
      extends DefaultConnectionRenderer {

    /**
     * Get the connection renderer for connection.
     * @return A ConnectionComponent for rendering the connection.
     */
    public ConnectionComponent getConnectionRendererComponent(
        Connection connection, Component fromComponent, Component toComponent) {

      // Returns an instance of a renderer defined below
      return new ERConnectionComponent(connection, fromComponent, toComponent);
    }
  }

  private class ERConnectionComponent
      extends DefaultConnectionComponent implements ActionListener {

    private SybMenuItem _gotoMenuItem =
        new SybMenuItem(Support.getString("ER_DIAGRAM_MENU_GO_TO_FKEY"));

    public ERConnectionComponent(Connection connection, Component fromComponent,
                                 Component toComponent) {
      super(connection, fromComponent, toComponent);
      _gotoMenuItem.addActionListener(this);
    }

    /**
     * Expands the database node so its table set is filled, then finds the table on the
     * connection's origin. That origin is the foreign table, because onSetActive passes the
     * foreign table as the from node. The method then selects that table, switches to the
     * constraints tab and selects the constraint named by the connection's user object, which is
     * the foreign-key name given to addConnection.
     */
    public void open() {
      TableSetBO tableSet = null;
      TableBO tableBO = null;

      try {
        _databaseBO.expand();

        tableSet = _databaseBO.getTableSetBO();
	DbTableProperties props = (DbTableProperties)getAssociatedConnection().getOrigin().getUserObject();
        tableBO = (TableBO)tableSet.getItem(props.getName());

        // If the table is no longer in the table set, nothing is selected and no error is shown.
        if (tableBO != null) {
          tableSet.expand();
          tableBO.select();

          Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_CONSTRAINTS"));

          String constraintName = getAssociatedConnection().getUserObject().toString();
          tableBO.getConstraintSetBO().selectListItem(constraintName);
        }
      }
      catch (SQLAnyException ex) {
        Support.handleSQLAnyException(ex, _database);
      }
    }

    /**
     * The separator and go-to item are appended before the base class receives the menu.
     */
    public void setPopup(JPopupMenu jpopupmenu) {
      jpopupmenu.addSeparator();
      jpopupmenu.add(_gotoMenuItem);
      super.setPopup(jpopupmenu);
    }

    public void destroy() {
      super.destroy();
      _gotoMenuItem.removeActionListener(this);
      _gotoMenuItem = null;
    }

    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == _gotoMenuItem) {
        open();
      }
    }
  }

  private class ERDbNodeRenderer
      extends DbNodeRenderer {

    /**
     * Get this node renderer component.
     *
     * @return A NodeComponent for rendering the specified node.
     */
    public Component getNodeRendererComponent(JGraph jgraph, Node node) {
      return new ERDbNodeComponent(node);
    }
  }

  /**
   * Node component for one table, whose popup gains a go-to-table item.
   */
  private class ERDbNodeComponent
      extends DbNodeComponent implements ActionListener {

    private SybMenuItem _gotoMenuItem =
        new SybMenuItem(Support.getString("ER_DIAGRAM_MENU_GO_TO_TABLE"));

    public ERDbNodeComponent(Node node) {
      super(node);
      _gotoMenuItem.addActionListener(this);
    }

    /**
     * Same lookup as the connection's open, using the node's own table name, but it stops after
     * selecting the table.
     */
    public void open() {
      TableSetBO tableSet;
      TableBO tableBO;

      try {
        _databaseBO.expand();

        tableSet = _databaseBO.getTableSetBO();
        tableBO = (TableBO)tableSet.getItem(((DbTableProperties)
                   getAssociatedNode().getUserObject()).getName());

        if (tableBO != null) {
          tableSet.expand();
          tableBO.select();
        }
      }
      catch (SQLAnyException ex) {
        Support.handleSQLAnyException(ex, _database);
      }
    }

    public void setPopup(JPopupMenu jpopupmenu) {
      jpopupmenu.addSeparator();
      jpopupmenu.add(_gotoMenuItem);
      super.setPopup(jpopupmenu);
    }

    /**
     * The null check lets a repeated destroy skip removing the listener again.
     */
    public void destroy() {
      if (_gotoMenuItem != null) {
        _gotoMenuItem.removeActionListener(this);
        _gotoMenuItem = null;
      }
      super.destroy();
    }

    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == _gotoMenuItem) {
        open();
      }
    }
  }
}
