/*
 * Shows a disabled placeholder button until a database is added, then swaps it for a bottom-tabbed
 * pane that holds one DatabasePage per added database. Statements and removals are routed to the
 * page whose database is the same object as the argument. Removing the last page detaches the pane
 * and restores the placeholder. The most recently constructed panel is kept in a static field for
 * getInstance until releaseResources clears it.
 */
package welredex.ultralite.plugin;

import welredex.ultralite.Database;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

class DesignDetails extends JPanel {
    /**
     * Acts as a label: it is disabled, borderless and unfocusable, and it is a child of the panel
     * only while no tab exists.
     */
    private JButton _unconnectedLabel = null;
    private JTabbedPane _tabbedPane = null;
    /**
     * Set by each constructor call, so getInstance returns the last panel built, or null once
     * releaseResources has run.
     */
    private static DesignDetails _instance = null;

    DesignDetails() {
	super();
        createUI();
	_instance = this;
    }

    static DesignDetails getInstance() {
	return _instance;
    }

    private void createUI() {
	setLayout(new BorderLayout());

	_unconnectedLabel = new JButton(Support.getString("SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER"));
	_unconnectedLabel.setEnabled(false);
	_unconnectedLabel.setBorderPainted(false);
	_unconnectedLabel.setFocusable(false);

	add(_unconnectedLabel , BorderLayout.CENTER);
    }

    /**
     * Adds a new tab on every call with no duplicate check, so adding the same database twice
     * gives two tabs.
     */
    void addDatabase(Database db) {
	createTabbedPane();
	DatabasePage dp = new DatabasePage(db);
	_tabbedPane.addTab(dp.getTitle(), Constants.ICON_DATABASE, dp, null);
    }

    void removeDatabase(Database db) {
	if (_tabbedPane != null) {
	    int count = _tabbedPane.getTabCount();
	    for (int i = 0; i < count; i++) {
		Component page = _tabbedPane.getComponentAt(i);
		if (page != null) {
		    if (page instanceof DatabasePage) {
			DatabasePage dp = (DatabasePage)page;
			// Pages are matched by reference identity, not equals. The break stops after the first
			// match, so the loop never reads indexes that the removal has shifted.
			if (dp.getDatabase() == db) {
			    _tabbedPane.remove(page);
			    dp.releaseResources();
			    break;
			}
		    }
		}
	    }

	    // The emptied pane is only detached, not discarded, and createTabbedPane re-attaches it on
	    // the next addDatabase.
	    if (_tabbedPane.getTabCount() == 0) {
		remove(_tabbedPane);
		add(_unconnectedLabel);
	    }
	}
    }

    /**
     * Does nothing when no pane exists yet or no page holds this exact database object.
     */
    void addStatementForDatabase(String statement, Database db) {
	if (_tabbedPane != null) {
	    int count = _tabbedPane.getTabCount();
	    for (int i = 0; i < count; i++) {
		Component page = _tabbedPane.getComponentAt(i);
		if (page != null) {
		    if (page instanceof DatabasePage) {
			DatabasePage dp = (DatabasePage)page;
			if (dp.getDatabase() == db) {
			    dp.addStatement(statement);
			    break;
			}
		    }
		}
	    }
	}
    }

    void releaseResources() {
	_unconnectedLabel = null;
	_tabbedPane = null;
	_instance = null;
    }

    /**
     * Removing the placeholder when it is not a child has no effect. An existing pane with tabs is
     * still attached, so only an empty, detached pane is re-added.
     */
    private void createTabbedPane() {
	remove(_unconnectedLabel);
	if (_tabbedPane == null) {
	    _tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
	    add(_tabbedPane);
	}
	else if (_tabbedPane.getTabCount() == 0) {
	    add(_tabbedPane);
	}
    }

    /**
     * Both focus methods forward to the tab pane. With no pane, requestFocus does nothing and
     * requestFocusInWindow reports false.
     */
    public void requestFocus() {
	if (_tabbedPane != null) {
	    _tabbedPane.requestFocus();
	}
    }

    public boolean requestFocusInWindow() {
	if (_tabbedPane != null) {
	    return _tabbedPane.requestFocusInWindow();
	}
	return false;
    }
}
