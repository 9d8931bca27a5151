/*
 * Defines the icons, look-and-feel colours and identifiers that are shared across the plug-in.
 * Because the fields belong to an interface, they are implicitly public, static and final. The
 * images are loaded and the colours read once, when the interface is first initialized. The "new"
 * icons are the base icons with an overlay added by ImageUtils, so each one depends on the base
 * icon declared above it.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Icons, colours and ids shared by the plug-in's classes.
 * Icons ending in _L are the large (32x32) versions.
 */
interface Constants {

    // id of the plug-in for the update service
    static final String APPLICATION_ID = "ultralite1200";

    // size codes of SQLAnyImageLoader
    static final int SMALL = 1001;
    /**
     * SMALL and LARGE are passed as the second argument of every getImageIcon call below; the _L
     * icons use LARGE.
     */
    static final int LARGE = 1002;

    /**
     * Each name selects an image of the image loader, in the size given by the code passed with
     * it.
     */
    static final ImageIcon ICON_UL = SQLAnyImageLoader.getImageIcon("ultralite", SMALL);
    static final ImageIcon ICON_DATABASE = SQLAnyImageLoader.getImageIcon("database", SMALL);

    static final ImageIcon ICON_TABLE = SQLAnyImageLoader.getImageIcon("table", SMALL);
    /**
     * Built from ICON_TABLE, which must be declared first so that it is already set during
     * initialization.
     */
    static final ImageIcon ICON_NEW_TABLE = ImageUtils.addNewOverlay(ICON_TABLE);

    static final ImageIcon ICON_COLUMN = SQLAnyImageLoader.getImageIcon("column", SMALL);
    static final ImageIcon ICON_COLUMN_L = SQLAnyImageLoader.getImageIcon("column", LARGE);
    static final ImageIcon ICON_PKEY = SQLAnyImageLoader.getImageIcon("pkey", SMALL);
    static final ImageIcon ICON_PKEY_L = SQLAnyImageLoader.getImageIcon("pkey", LARGE);
    static final ImageIcon ICON_FKEY = SQLAnyImageLoader.getImageIcon("fkey", SMALL);
    static final ImageIcon ICON_FKEY_L = SQLAnyImageLoader.getImageIcon("fkey", LARGE);
    static final ImageIcon ICON_UNIQUE = SQLAnyImageLoader.getImageIcon("unique", SMALL);
    static final ImageIcon ICON_UNIQUE_L = SQLAnyImageLoader.getImageIcon("unique", LARGE);
    /**
     * The "new" variants are built only from the small icons.
     */
    static final ImageIcon ICON_NEW_FKEY = ImageUtils.addNewOverlay(ICON_FKEY);
    static final ImageIcon ICON_NEW_UNIQUE = ImageUtils.addNewOverlay(ICON_UNIQUE);

    static final ImageIcon ICON_INDEX = SQLAnyImageLoader.getImageIcon("index", SMALL);
    static final ImageIcon ICON_INDEX_L = SQLAnyImageLoader.getImageIcon("index", LARGE);
    /**
     * The index icons come in plain, primary key, foreign key and unique constraint variants, each
     * in small and large sizes.
     */
    static final ImageIcon ICON_INDEX_PKEY = SQLAnyImageLoader.getImageIcon("indexpkey", SMALL);
    static final ImageIcon ICON_INDEX_PKEY_L = SQLAnyImageLoader.getImageIcon("indexpkey", LARGE);
    static final ImageIcon ICON_INDEX_FKEY = SQLAnyImageLoader.getImageIcon("indexfkey", SMALL);
    static final ImageIcon ICON_INDEX_FKEY_L = SQLAnyImageLoader.getImageIcon("indexfkey", LARGE);
    static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT = SQLAnyImageLoader.getImageIcon("indexunique", SMALL);
    static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT_L = SQLAnyImageLoader.getImageIcon("indexunique", LARGE);
    static final ImageIcon ICON_NEW_INDEX = ImageUtils.addNewOverlay(ICON_INDEX);

    static final ImageIcon ICON_PUB = SQLAnyImageLoader.getImageIcon("publication", SMALL);
    static final ImageIcon ICON_NEW_PUB = ImageUtils.addNewOverlay(ICON_PUB);
    static final ImageIcon ICON_ARTICLE = SQLAnyImageLoader.getImageIcon("article", SMALL);
    static final ImageIcon ICON_NEW_ARTICLE = ImageUtils.addNewOverlay(ICON_ARTICLE);

    static final ImageIcon ICON_SYNC_PROFILE = SQLAnyImageLoader.getImageIcon("syncprof", SMALL);
    static final ImageIcon ICON_NEW_SYNCPROF = ImageUtils.addNewOverlay(ICON_SYNC_PROFILE);

    // sort order of an index column
    static final ImageIcon ICON_ASCENDING = SQLAnyImageLoader.getImageIcon("ascending", SMALL);
    static final ImageIcon ICON_DESCENDING = SQLAnyImageLoader.getImageIcon("descending", SMALL);

    // row states of the table (column) editor
    static final ImageIcon ICON_NEW = SQLAnyImageLoader.getImageIcon("rownew", SMALL);
    static final ImageIcon ICON_MODIFIED = SQLAnyImageLoader.getImageIcon("rowmodified", SMALL);
    static final ImageIcon ICON_DELETED = SQLAnyImageLoader.getImageIcon("rowdeleted", SMALL);

    // colours of the table editor's row header
    static final Color DISABLED_FOREGROUND_COLOR = UIManager.getColor("Label.disabledForeground");
    static final Color HEADER_FOREGROUND_COLOR = UIManager.getColor("TableHeader.foreground");
    static final Color HEADER_BACKGROUND_COLOR = UIManager.getColor("TableHeader.background");
    /**
     * Used as the foreground of selected rows in the table editor.
     */
    static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
}
