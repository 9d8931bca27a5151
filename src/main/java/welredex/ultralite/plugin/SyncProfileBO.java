/*
 * Presents one synchronization profile as an item under a SyncProfileSetBO in the management tree,
 * giving its icon, column texts and a cached context menu, and sending menu commands to the
 * synchronize wizard, the properties dialog or cut, copy and delete. Deleting removes the profile
 * from the database first and only then removes the tree item. A search runs through a Searcher,
 * which tests the profile for the text, reports a SearchHit to the viewer support when it matches
 * and always signals completion. SearchHit.getContext fills the path elements that SearchHit.show
 * later walks, so show relies on getContext having been called first.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCViewerSupport7;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.util.SwingWorker;

import welredex.ultralite.SyncProfile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

//////////////////////////////////////////////////////////////////////////////
//
// SyncProfileBO ...
//
//////////////////////////////////////////////////////////////////////////////
class SyncProfileBO extends SQLAnyBaseItem implements SCSearch {
    ////////////////////////////////////////////////////////////////////////////
    // CONSTANTS
    ////////////////////////////////////////////////////////////////////////////

    private static final char PATH_DELIM = '/';

    // Ids for menu items
    static final int MENU_SYNCHRONIZE = 3001;


    ////////////////////////////////////////////////////////////////////////////
    // MEMBER VARIABLES
    ////////////////////////////////////////////////////////////////////////////

    private SyncProfileSetBO _parentBO;
    /**
     * The model object behind this item; releaseResources sets it to null, so no method here may
     * be called after release.
     */
    private SyncProfile _syncProfile;

    ////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ////////////////////////////////////////////////////////////////////////////

    static String getDisplayName(SyncProfile syncProfile) {
        // The display name is just the profile name; it is used both for the super constructor and
        // for column 1.
        return syncProfile.getName();
    }


    SyncProfileBO(
        SyncProfileSetBO parentBO,
        SyncProfile syncProfile
    ) {
        // The profile is wrapped in a ULScriptable for the base item, alongside the display name
        // and the parent.
        super(getDisplayName(syncProfile), parentBO, new ULScriptable(syncProfile));
        _parentBO = parentBO;
        _syncProfile = syncProfile;
    }


    ////////////////////////////////////////////////////////////////////////////
    // TO BE INHERITED
    ////////////////////////////////////////////////////////////////////////////

    SyncProfileSetBO getSyncProfileSetBO() {
        return _parentBO;
    }


    SyncProfile getSyncProfile() {
        return _syncProfile;
    }


    // ---- Capabilities Methods ----


    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
        if (confirm) {
            // If the user cancels the confirmation dialog, nothing is deleted.
            if (!DeleteObjectsDialog.showDialog(frame, items) ) {
                return;
            }
        }
        try {
            // Each item must be a SyncProfileBO, or the cast throws. The first SQLException ends
            // the loop: items before it stay deleted, and the failing item and those after it stay
            // in the tree.
            int count = items.size();
            for (int i = 0; i < count; i++) {
                SyncProfileBO current = (SyncProfileBO) items.get(i);
                SyncProfile syncProfile = current.getSyncProfile();
                // The database row is deleted before the tree item is removed, so a failed delete
                // leaves the item visible.
                syncProfile.delete();
                current.remove();
            }
        }
        catch (SQLException e) {
            // The error is reported against this item's database, whichever selected item failed.
            Support.handleSQLException(
                frame,
                e,
                _syncProfile.getDatabase(),
                Support.getString("SYNCPROF_ERRM_DELETE_FAILED")
            );
        }
    }



    // ---- SCItem3 Methods ----

    public Icon getImage(boolean open) {
        return Constants.ICON_SYNC_PROFILE;
    }


    /**
     * Column 0 is the item's display name, column 1 the profile name and column 2 the profile
     * string; any other index gives an empty string.
     */
    public String getDisplayName(int columnIndex) {
        switch (columnIndex) {
            case 0 : {
                return getDisplayName();
            }
            case 1 : {
                return getDisplayName(_syncProfile);
            }
            case 2 : {
                return _syncProfile.getProfileString();
            }
        }
        return "";
    }


    public SCMenu getContextMenu(boolean singleSelection, Enumeration selectedObjects) {
        // The menu is built on the first call and cached, so later calls return the same menu
        // whatever the selection arguments are.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(
            MENU_SYNCHRONIZE,
            Support.getString("SYNCPROF_CTXT_MENU_SYNC"),
            Support.getString("SYNCPROF_MHNT_SYNC")
        ));
        _contextMenu.addItem(new SQLAnyMenuItem());
        // Ids 101, 102, 106 and 107 are the literal values that onCommand switches on; changing
        // one here means changing it there too.
        _contextMenu.addItem(new SQLAnyMenuItem(
            101,
            Support.ICON_CUT,
            Support.getString("SYNCPROF_CTXT_MENU_CUT"),
            Support.getString("MHNT_CUT")
        ));
        _contextMenu.addItem(new SQLAnyMenuItem(
            102,
            Support.ICON_COPY,
            Support.getString("SYNCPROF_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")
        ));
        _contextMenu.addItem(new SQLAnyMenuItem(
            106,
            Support.ICON_DELETE,
            Support.getString("SYNCPROF_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE")
        ));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES,
            Support.getString("SYNCPROF_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")
        ));

        return _contextMenu;
    }


    public int getEnabledViewerToolBarButtons(Enumeration selectedObjects) {
        // The same value is returned for every selection.
        return 108;
    }


    public void onCommand(
        JFrame frame,
        int id,
        Enumeration selectedObjects,
        int window
    ) {
        switch (id) {
            case MENU_SYNCHRONIZE : {
                // The wizard is given the profile's own database together with the profile to
                // synchronize.
                SyncDatabaseWizard.showDialog(
                    frame,
                    _syncProfile.getDatabase(),
                    _syncProfile
                );
                break;
            }
            case 107 :
            // Id 100 is handled the same way as the Properties menu item (107).
            case 100 : {
                SyncProfileProperties.showDialog(frame, this);
                break;
            }
            case 101 : {
                cutItems(frame, selectedObjects);
                break;
            }
            case 102 : {
                copyItems(frame, selectedObjects);
                break;
            }
            case 106 : {
                deleteItems(frame, selectedObjects);
                break;
            }
            default:
                break;
        }
    }


    public SCItem4 getDuplicateItem() {
        try {
            // Wraps the duplicated model in a new item under the same parent set. On an
            // SQLException the error is shown and null is returned.
            SyncProfile syncProfile = _syncProfile.duplicate();
            return new SyncProfileBO(_parentBO, syncProfile);
        }
        catch (SQLException e) {
            Support.handleSQLException(
                e,
                _syncProfile.getDatabase(),
                Support.getString("ERRM_COPY_FAILED")
            );
            return null;
        }
    }


    //--------------------------------------------------------------------------
    // MISCELLANEOUS
    //--------------------------------------------------------------------------

    public void releaseResources() {
        // References are cleared before the base release runs.
        _parentBO = null;
        _syncProfile = null;
        super.releaseResources();
    }


    //--------------------------------------------------------------------------
    // SEARCHING AND FINDING CAPABILITIES
    //--------------------------------------------------------------------------

    private Searcher _searcher = null;

    public SCSearchOption[] getSCSearchOptions() {
        return null;
    }

    public void searchOptionChange(int[] checked) {
    }

    /**
     * Options and types are ignored. The result reaches the viewer support later from
     * Searcher.finished, so the false returned here does not report a match.
     */
    public boolean search(String target, int[] options, String[] types) {
        _searcher = new Searcher(this, target);
        _searcher.start();
        return false;
    }

    public void stopSearch() {
        // Does nothing once the search has finished, because finished clears _searcher.
        if(_searcher != null) {
            _searcher.interrupt();
        }
    }

    /**
    Search working thread.
    */
    static class Searcher extends SwingWorker {
        private SyncProfileBO _syncProfileBO;
        private String _text;
        /**
         * Set by construct and read by finished.
         */
        private boolean _matches;

        Searcher(SyncProfileBO syncProfileBO, String text) {
            _syncProfileBO = syncProfileBO;
            _text = text;
            _matches = false;
        }

        public Object construct() {
            SyncProfile syncProfile = _syncProfileBO.getSyncProfile();
            // The match is computed before the thread priority is lowered, so the priority change
            // does not affect the matching itself.
            _matches = syncProfile.search(_text);
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);
            return null;
        }

        public void finished() {
            SCViewerSupport7 viewerSupport = Support.getViewerSupport();

            // A hit is added only on a match, but searchComplete is reported either way.
            if (_matches) {
                SearchHit hit = new SearchHit(_syncProfileBO);
                viewerSupport.addSearchHits(new SCSearchHit[] {hit});
            }
            viewerSupport.searchComplete(_syncProfileBO);
            // Clearing the back reference keeps a later stopSearch from interrupting a search that
            // has already finished.
            _syncProfileBO._searcher = null;
        }
    }

    /**
    Search hit handler.
    */
    static class SearchHit implements SCSearchHit {
        private SyncProfileBO _syncProfileBO;
        /**
         * Filled by getContext and read by show; until getContext runs, _contextSize stays 0.
         */
        private String[] _context = null;
        private int _contextSize = 0;

        SearchHit(SyncProfileBO syncProfileBO) {
            _syncProfileBO = syncProfileBO;
        }

        public Icon getIcon() {
            return Constants.ICON_ARTICLE;
        }

        public String getName() {
            return _syncProfileBO.getDisplayName();
        }

        public Comparable getComparable() {
            return null;
        }

        public String getType() {
            return Support.getString("TABP_SYNCPROFS");
        }

        public String[] getContext() {
            // Splits the parent set's full display name at each '/'. For "A/B/C": offset 0 finds
            // '/' at 1 and adds "A", offset 2 finds '/' at 3 and adds "B", then offset 4 finds
            // none and the loop ends.
            ArrayList stringVec = new ArrayList();
            // Split the parent's full display name into its path elements.
            SyncProfileSetBO syncProfileSetBO =
                _syncProfileBO.getSyncProfileSetBO();
            String fullDisplayName = syncProfileSetBO.getFullDisplayName();
            int offset = 0;
            for (; ; ) {
                int delim = fullDisplayName.indexOf(PATH_DELIM, offset);
                if (delim == -1) {
                    break;
                }
                String subString = fullDisplayName.substring(offset, delim);
                offset = delim + 1;
                stringVec.add(subString);
            }

            // Adds the text after the last '/', or the whole name if there is none; a trailing '/'
            // adds an empty last element.
            stringVec.add(fullDisplayName.substring(offset, fullDisplayName.length()));
            _context = (String[])stringVec.toArray(new String[stringVec.size()]);
            _contextSize = stringVec.size();
            return _context;
        }

        public boolean show() {
            Object owner = null;
            // Walking starts from the ProviderBO ancestor; without one, show fails at once.
            SQLAnyBaseContainer current = (SQLAnyBaseContainer)
                _syncProfileBO.getAncestor(ProviderBO.class);
            if (current == null) {
                return false;
            }
            // Starts at element 1, so element 0 of the context is never looked up. Each later
            // element must name a container below the current one, which is expanded and selected
            // in turn; any miss ends with false. With _contextSize 0 the loop is skipped.
            for (int i = 1; i < _contextSize; i++) {
                owner = current.findItem(_context[i]);
                if (!(owner instanceof SQLAnyBaseContainer)) {
                    return false;
                }
                current = (SQLAnyBaseContainer) owner;
                current.expand();
                current.select();
            }

            // The result is whether this item could be selected in the last container reached.
            return current.selectListItem(_syncProfileBO);
        }

        public void releaseResources() {
            _syncProfileBO = null;
            _context = null;
        }
    }

}
