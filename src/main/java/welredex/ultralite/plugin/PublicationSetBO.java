/*
 * Represents the publications folder under one database in the management tree, with one
 * PublicationBO child for each publication in that database's PublicationSet. populate reads the
 * set once per opening, guarded by isOpened. Menus, toolbar buttons and the details panel are
 * built on first request and cached in inherited fields. onCommand dispatches by id: paste
 * commands accept PublicationBO or DBPublication items, NEW_PUB opens the creation wizard, and
 * unrecognised ids go to the provider's common-task handler. A DBPublication is first converted
 * into a new Publication and checked for conflicts before the duplicate dialog is shown.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import welredex.ultralite.Publication;
import welredex.ultralite.PublicationSet;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

//----------------------------------------------------------------------------
class PublicationSetBO extends SQLAnyBaseContainer {
  //--------------------------------------------------------------------------
  static final int COL_NAME = 1;

  /**
   * Command ids shared by the creation menu, the toolbar and the task items, and matched in
   * onCommand.
   */
  static final int NEW_PUB = 3001;
  static final int HELP_ON_PUBS = 3002;
  static final int WORK_WITH_DB = 3003;

  //--------------------------------------------------------------------------
  static final String[] PASTABLE_CLASS_NAMES = {
    "welredex.ultralite.plugin.PublicationBO", // 0
    "com.sybase.sqlanywhere.db.DBPublication", }; // 1

  //--------------------------------------------------------------------------
  private DatabaseBO      _databaseBO;
  /**
   * The database's publication set, read like a cursor: open, then hasNext and next, then close.
   */
  private PublicationSet  _publications;

  /**
   * Kept so that its enabled state can be recomputed each time the context menu is requested.
   */
  private SQLAnyMenuItem _pasteMenuItem;

  /**
   * Built on the first getSCTaskLists call. After that only the entry at DB_LIST is replaced.
   */
  private DefaultSCTaskList[]
    _taskLists = null;

  // index of the connected-databases task list
  private static final int DB_LIST = 1;

  //--------------------------------------------------------------------------
  PublicationSetBO(DatabaseBO databaseBO) {
    super(Support.getString("PUB_FOLD_FLDR_PUBLICATIONS"), true, databaseBO);
    _databaseBO = databaseBO;
    _publications = databaseBO.getDatabase().getPublications();

    // A single Name column is declared. getDisplayName(int) answers for it and for column 0.
    setHeadingInfo(new SQLAnyHeader[] {
        Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", COL_NAME, 150) },
      new int[] { COL_NAME }, COL_NAME);
  }

  //--------------------------------------------------------------------------
  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  //--------------------------------------------------------------------------
  PublicationSet getPublications() {
    return _publications;
  }

  //--------------------------------------------------------------------------
  public boolean pasteItem(JFrame parent, Object item,
    ObjectRef pastedItem) {
    // A publication node is handed straight to the duplicate dialog, along with the pastedItem
    // reference.
    if (item instanceof PublicationBO) {
      return PublicationDuplicateDialog.showDialog(parent,
          (PublicationBO)item, _databaseBO, pastedItem);
    }

    if (item instanceof DBPublication) {
      ArrayList conflicts = null;
      Publication publication = null;
      DBPublication toPaste = (DBPublication)item;

      try {
        // A DBPublication is copied into a new Publication bound to this folder's database. The
        // returned list holds the objects that conflicted during the copy.
        publication = new Publication(_databaseBO.getDatabase());
        conflicts = publication.initPublicationFromDBPublication(toPaste);
      }
      catch (SQLException x) {
        // If the copy fails, the error is shown against this database and nothing is pasted.
        Support.handleSQLException(parent, x, _databaseBO.getDatabase(),
          Support.getString("PUB_ERRM_PASTE_ASA_PUB_FAILED"));

        return false;
      }

      // With no conflicts the warning dialog is skipped. Otherwise the paste goes ahead only if
      // PasteObjectsDialog returns true, and that dialog is also told whether the copied
      // publication is valid.
      if ((conflicts.size() == 0) || PasteObjectsDialog.showDialog(parent,
        conflicts, MessageText.format(Support.getString(
            "PASTE_OBJECTS_DLG_PUB_WARNING"),
          new Object[] { publication.getName() }),
        publication.isValid())) {
        // The new publication is wrapped in a node under this folder and goes through the same
        // duplicate dialog as a pasted node.
        boolean retval = PublicationDuplicateDialog.showDialog(
            parent,
            new PublicationBO(this, publication),
            _databaseBO,
            pastedItem);

        return retval;
      }
      else
        return false;
    }

    // Items of any other type are not pasted.
    return false;
  }

  //--------------------------------------------------------------------------
  public boolean open() {
    // Opening an already-opened folder does nothing and succeeds.
    if (isOpened())
      return true;

    try {
      populate();

      return true;
    }
    catch (SQLAnyException x) {
      // Load errors are reported here and turned into a false return.
      Support.handleSQLAnyException(x, _publications.getDatabase());

      return false;
    }
  }

  //--------------------------------------------------------------------------
  public void populate() throws SQLAnyException {
    // populate also returns early when the folder is opened, so children are never added twice.
    if (isOpened())
      return;

    // Existing children are cleared before the set is read again.
    clearItems();

    try {
      _publications.open();

      while (_publications.hasNext()) {
        Publication publication = _publications.next();

        addItem(new PublicationBO(this, publication));
      }

      _publications.close();
    }
    catch (SQLException x) {
      // The SQLException is wrapped with a load-failure message. setOpened is not reached, so a
      // later open tries to load again.
      throw new SQLAnyException(Support.getString(
          "PUB_ERRM_LOAD_SET_FAILED"), x);
    }

    // The folder is marked opened only after every publication has been added.
    setOpened(true);
  }

  //--------------------------------------------------------------------------
  public SCProfile getSCProfile() {
    // return the profile for this plug-in
    return Support.getProfile();
  }

  //--------------------------------------------------------------------------
  public SCMenu getCreationMenu() {
    // Built once and reused on later calls.
    if (_creationMenu != null)
      return _creationMenu;

    _creationMenu = new SQLAnyMenu();

    _creationMenu.addItem(new SQLAnyMenuItem(NEW_PUB,
        Constants.ICON_NEW_PUB,
        Support.getString("PUB_TABP_CREA_MENE_PUBLICATION"),
        Support.getString("CREA_MHNT_NEW_PUBLICATION")));

    return _creationMenu;
  }

  //--------------------------------------------------------------------------
  public SCToolBarButton[] getCreationToolBarButtons() {
    // The button array is created once and cached like the creation menu.
    if (_creationToolBar != null)
      return _creationToolBar;

    _creationToolBar = new SQLAnyToolBarButton[] {
        new SQLAnyToolBarButton(NEW_PUB,
          Constants.ICON_NEW_PUB,
          Support.getString("CREA_TTIP_NEW_PUBLICATION")) };

    return _creationToolBar;
  }

  //--------------------------------------------------------------------------
  public Object[] getDetailsPanels(JFrame parent) {
    // The details panel array is created once and cached.
    if (_detailsPanels != null)
      return _detailsPanels;

    _detailsPanels = new Object[] {
        Support.createDetailsListPanel(Support.getString("TABP_PUBLICATIONS")) };

    return _detailsPanels;
  }

  //--------------------------------------------------------------------------
  public SCTaskList[] getSCTaskLists() {
    DefaultSCTaskList dbTasklist = null;
    DefaultSCTaskList tasklist = null;
    DefaultSCTaskList othertasklist = null;

    // The design list and the other-tasks list are created only on the first call. The
    // connected-databases list is fetched again on every call.
    if (_taskLists == null) {
      tasklist = new DefaultSCTaskList(Support.getString("TSKL_PUB_DESIGN"),
          new SCTaskItem[] {
            new DefaultSCTaskItem(NEW_PUB,
              Support.getString("TASK_CREATE_PUB"),
              ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("publication",
                  1001)),
              null) },
        null, true);
    }

    dbTasklist =
        ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.
        getDatabase());

    if (_taskLists == null) {
      othertasklist = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
          new DefaultSCTaskItem(WORK_WITH_DB,
            MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
              new Object[] { _databaseBO.getDatabase().
                getName() }),
            _databaseBO.getImage(true),
            null),
          new DefaultSCTaskItem(HELP_ON_PUBS,
            Support.getString("TASK_HELP_ON_PUBS"),
            SQLAnyImageLoader.getImageIcon("help16", 
            1006),
            null), });
    }

    if (_taskLists == null) {
      _taskLists = (new DefaultSCTaskList[] { tasklist, dbTasklist,
            othertasklist });
    }
    else {
      // The expanded state of the previous database list is carried over to its replacement. If
      // the user had expanded it, the new list starts expanded.
      boolean wasOpen = _taskLists[DB_LIST].isExpanded();
      _taskLists[DB_LIST] = dbTasklist;
      _taskLists[DB_LIST].setInitiallyExpanded(wasOpen);
    }

    return _taskLists;
  }

  //--------------------------------------------------------------------------
  public Icon getImage(boolean open) {
    // The folder shows the same icon whether it is open or closed.
    return Constants.ICON_PUB;
  }

  //--------------------------------------------------------------------------
  public String getDisplayName(int column) {
    // Columns 0 and COL_NAME (1) both give the folder name; any other column, for example 2, gives
    // "".
    return ((column == 0) || (column == COL_NAME)) ? getDisplayName() : "";
  }

  //--------------------------------------------------------------------------
  public SCMenu getContextMenu(boolean menuBar, Enumeration items) {
    if (_contextMenu == null) {
      _contextMenu = new SQLAnyMenu();
      // Id 103 is one of the paste ids that onCommand handles.
      _pasteMenuItem = new SQLAnyMenuItem(103,
          Support.ICON_PASTE,
          Support.getString("PUB_FOLD_CTXT_MENU_PASTE"),
          Support.getString("MHNT_PASTE"));

      _contextMenu.addItem(_pasteMenuItem);
    }

    // The paste item is enabled only when the current items match PASTABLE_CLASS_NAMES, and this
    // is checked again on every request.
    _pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));

    return _contextMenu;
  }

  //--------------------------------------------------------------------------
  public int getEnabledViewerToolBarButtons(Enumeration items) {
    // Starting from an empty mask, only the paste button can be enabled, and only for pastable
    // items.
    return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
  }

  //--------------------------------------------------------------------------
  public void onCommand(JFrame parent, int command, Enumeration items,
    int viewid) {
    switch (command) {
      // paste commands
      case 103:
      case 104:
      case 105:
        try {
          // Failures from pasting are shown to the user and are not propagated.
          pasteItems(parent, items, PASTABLE_CLASS_NAMES);
        }
        catch (SQLAnyException x) {
          Support.showSQLAnyException(parent, x);
        }

        break;

      case NEW_PUB:
        PublicationWizard.showDialog(parent, this, (byte) 2);

        break;

      case HELP_ON_PUBS:
        Support.showHelpIndex("HELP_UL_PUB_TASK",
          parent,
          true);

        break;

      case WORK_WITH_DB:
        // The database node is selected first, and then the viewer is switched to its Contents
        // tab.
        _databaseBO.select();

        Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.
          getString("TABP_CONTENTS"));

        break;

      default:
        // Any other command id goes to the provider's common-task handler, together with the
        // cached task lists and the DB_LIST index.
        Support.getProviderBO().onCommonTask(parent, command, viewid,
          _taskLists, DB_LIST);

        break;
    }
  }

  //--------------------------------------------------------------------------
  public int queryDropItems(int dropOperator, DataFlavor[] flavors,
    Enumeration items) {
    // Returns 1 when every item is pastable, otherwise 0. The drop operator and the data flavors
    // are not consulted.
    return arePastable(items, PASTABLE_CLASS_NAMES) ? 1 : 0;
  }

  //--------------------------------------------------------------------------
  public String getItemScript() {
    return null;
  }

  //--------------------------------------------------------------------------
  public void releaseResources() {
    // References are dropped before the base container releases its own resources.
    _databaseBO = null;
    _publications = null;
    _pasteMenuItem = null;

    super.releaseResources();
  }
} // End of PublicationSetBO class.
