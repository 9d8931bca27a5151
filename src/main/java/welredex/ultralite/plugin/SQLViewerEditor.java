/*
 * An editor that uses a DBSQLViewer as its customizer host and clears that host and its reference
 * when released.
 */
package welredex.ultralite.plugin;

import com.sybase.central.editor.SCEditor;

class SQLViewerEditor extends SCEditor {

    // Construction

    SQLViewerEditor(DBSQLViewer viewer) {
        _viewer = viewer;

        setCustomizerHost(viewer);
    }

    // Implementation

    void releaseResources() {
        setCustomizerHost(null);

        _viewer = null;
    }

    DBSQLViewer _viewer;
}
