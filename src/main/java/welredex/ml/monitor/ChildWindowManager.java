/*
 * Lays out and coordinates the monitor's child displays inside three nested vertical split panes
 * of the main window's child pane: an optional table, an optional graph, a chart that is always
 * created, and an optional overview that is either embedded or shown in its own window. Visibility
 * flags and divider offsets persist in the shared settings object, and toggling a display builds
 * or tears down its pane before the layout is redone. Status events fan out to whichever panes
 * exist, while selection, keyboard navigation, zoom and pause requests are routed between them.
 * Callers run initPreDisplay, then initPostDisplay once the window shows, and setRowAssigner
 * before setNewMLStatus.
 */
package welredex.ml.monitor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

class ChildWindowManager implements SelectionManager, WindowListener,
		MLStatusListener, FocusListener {
	/**
	 * Factor applied to the view duration per zoom step: zooming in divides by it and zooming out
	 * multiplies by it.
	 */
	private static final double ZOOM_SCALE = 1.5;

	// Initial slider sizes (in pixels). Only relevant if there's no
	// preference stored in the settings file.
	private static final int DEFAULT_GRAPH_OFFSET = 85;
	private static final int DEFAULT_OVERVIEW_OFFSET = 325;
	private static final int DEFAULT_CHART_OFFSET = 140;

	private MainWindow _mainWindow;
	private ChartPane _chart;
	private GraphPane _graph;
	private OverviewDisplay _overviewDisplay;
	private SyncTable _table;
	private MLStatus _status;
	private boolean _paused;

	private RowAssigner _rowAssigner;

	/**
	 * Last pane that gained focus. focusLost does not clear it, so it keeps naming that pane and
	 * decides which one gets the focus border and which one the move methods act on.
	 */
	private JComponent _focusPane;
	private Border _focusBorder;
	private Border _emptyBorder;

	private JSplitPane _splitter1;
	private JSplitPane _splitter2;
	private JSplitPane _splitter3;
	/**
	 * Divider size the split panes were created with. It is kept so that dividers hidden by
	 * setting their size to 0 can be shown again at the original size.
	 */
	private int _dividerSize;

	private int _lastKnownWindowHeight;

	// Constants for settings persistence.
	private static final String PROP_SHOW_TABLE = "ShowTable";
	private static final String PROP_SHOW_GRAPH = "ShowGraph";
	private static final String PROP_SHOW_OVERVIEW = "ShowOverview";
	private static final String PROP_GRAPH_OFFSET = "Graph.Offset";
	private static final String PROP_CHART_OFFSET = "Chart.Offset";
	private static final String PROP_OVERVIEW_OFFSET = "Overview.Offset";

	ChildWindowManager(MainWindow mainWindow) {
		_mainWindow = mainWindow;
		_paused = false;
		_focusPane = null;
	}

	/**
	 * Dispose of all the sub-components
	 */
	void fini() {
		// Locals hold the panes so that cleanupOverview, which clears _overviewDisplay, still has
		// the chart to unhook the overview from.
		SyncTable table = _table;
		ChartPane chart = _chart;
		GraphPane graph = _graph;

		// Runs first, while the chart is still known, so the overview stops listening to its
		// scrolls and the current divider offsets are written to settings.
		cleanupOverview(chart);

		if (table != null) {
			table.removeFocusListener(this);
			table.fini();
			table = null;
		}
		if (graph != null) {
			graph.removeFocusListener(this);
			graph.fini();
			graph = null;
		}

		// Detach from the chart pane last (after graph and table).
		chart.removeFocusListener(this);
		chart = null;

		_chart = null;
		_table = null;
		_graph = null;
		_overviewDisplay = null;
	}

	/**
	 * Initialize the chart, graph, and table panes based on user's saved
	 * preferences.
	 */
	void initPreDisplay() {
		Settings settings = MLMonitor.settings;

		if (settings.getBoolProperty(PROP_SHOW_TABLE, true)) {
			_table = new SyncTable(this);
			_table.addFocusListener(this);
		}

		ChartPane chart = new ChartPane();
		chart.addFocusListener(this);
		chart.initialize(this);
		_chart = chart;

		if (settings.getBoolProperty(PROP_SHOW_GRAPH, true)) {
			GraphPane graph = new GraphPane(chart);
			graph.initialize();
			graph.addFocusListener(this);
			_graph = graph;
		}
		// Needs _chart and _graph already assigned, because a new overview starts listening to
		// their scrolls.
		refreshOrRecreateOverview(); // create overview
		layoutChildren();
	}

	/**
	 * Called after the main window has been displayed.
	 */
	void initPostDisplay() {
		OverviewDisplay overview = _overviewDisplay;

		setLastKnownWindowHeight(); // remember how big the window was
		// A detached overview window is only made visible once the main window itself is on
		// screen.
		if (overview != null)
			overview.display();

		// Initial keyboard focus goes to the table when it exists, otherwise to the chart.
		if (_table != null) {
			_table.requestFocusInWindow();
		} else {
			assert _chart != null;
			_chart.requestFocusInWindow();
		}
	}

	boolean toggleTableDisplay() {
		SyncTable newTable;
		Settings settings = MLMonitor.settings;
		// The returned value is treated as the table's visibility before the toggle: when true the
		// existing table is torn down. The method returns its negation, which is the new
		// visibility.
		boolean nowShowing = settings.toggleBoolProperty(PROP_SHOW_TABLE);
		SyncTable table = _table;

		assert (table != null) == nowShowing;
		if (nowShowing) {
			table.removeFocusListener(this);
			table.fini();
			newTable = null;
		} else {
			newTable = new SyncTable(this);
			// A newly created table is filled straight away from the current status so that it
			// shows existing sessions.
			newTable.setWorkerData(_status);
			newTable.addFocusListener(this);
		}
		_table = newTable;

		// Adjust the GUI to account for the changed table visibility.
		layoutChildren();
		_mainWindow.repaint();

		if (_table != null) {
			_table.requestFocusInWindow();
		} else {
			assert _chart != null;
			_chart.requestFocusInWindow();
		}

		return !nowShowing;
	}

	boolean isTableShowing() {
		return MLMonitor.settings.getBoolProperty(PROP_SHOW_TABLE, true);
	}

	boolean toggleGraphDisplay() {
		GraphPane newGraph;
		Settings settings = MLMonitor.settings;
		boolean nowShowing = settings.toggleBoolProperty(PROP_SHOW_GRAPH);
		GraphPane graph = _graph;
		OverviewDisplay overview = _overviewDisplay;

		// Same convention as the table toggle: a true value means the graph existed and is now
		// being removed.
		assert (graph != null) == nowShowing;
		if (nowShowing) {
			graph.removeFocusListener(this);
			graph.fini();
			newGraph = null;
			// Without a graph the overview follows only the chart's scrolling.
			if (overview != null)
				overview.startListeningToScrolls(_chart, null);
		} else {
			newGraph = new GraphPane(_chart);
			newGraph.initialize();
			// A new graph takes over the current pause state and rebuilds its contents from the
			// current status.
			newGraph.setPaused(_paused);
			newGraph.restoreGraph(_status);
			newGraph.addFocusListener(this);
			if (overview != null)
				overview.startListeningToScrolls(_chart, newGraph);
		}
		_graph = newGraph;

		layoutChildren();
		_mainWindow.repaint();

		return !nowShowing;
	}

	boolean isGraphShowing() {
		return MLMonitor.settings.getBoolProperty(PROP_SHOW_GRAPH, true);
	}

	boolean toggleOverviewDisplay() {
		Settings settings = MLMonitor.settings;
		boolean nowShowing = settings.toggleBoolProperty(PROP_SHOW_OVERVIEW);

		assert (_overviewDisplay != null) == nowShowing;
		// refreshOrRecreateOverview reads the toggled flag and creates or removes the overview to
		// match it.
		redisplayOverview();

		return !nowShowing;
	}

	boolean isOverviewShowing() {
		return MLMonitor.settings.getBoolProperty(PROP_SHOW_OVERVIEW, true);
	}

	//
	// Notification methods.
	//

	void setNewMLStatus(MLStatus status) {
		// Close any open property sheets.
		SamplePropertySheet.closePropertySheets();
		SyncPropertySheet.closePropertySheets();

		// Get rid of the old connection data
		if (_status != null && status != null) {
			_chart.setWorkerData(null);
			if (_table != null)
				_table.setWorkerData(null);
			if (_overviewDisplay != null)
				_overviewDisplay.setData(null);
			if (_graph != null)
				_graph.setSampleData(null);
		}

		_status = status;
		// _rowAssigner is dereferenced here, so setRowAssigner must already have been called.
		_rowAssigner.initialize(status);

		_chart.setWorkerData(status);
		if (_table != null)
			_table.setWorkerData(status);
		if (_overviewDisplay != null)
			_overviewDisplay.setData(status);
		if (_graph != null)
			_graph.setSampleData(status);

		// Registers this object for newSyncSession, syncReplaced and sampleReceived callbacks from
		// the new status.
		if (status != null)
			status.addListener(this); // start listening for events
	}

	/**
	 * Notify all children that the display preferences changed.
	 */
	void refreshDisplay(boolean maybeOverviewChanged,
			boolean updateColumns) {
		_chart.setProperties();
		if (_graph != null)
			_graph.setProperties();
		if (maybeOverviewChanged)
			redisplayOverview();
		if (updateColumns && (_table != null))
			_table.updateColumns();
	}

	void updateReplacementPolicy() {
		if (_table != null)
			_table.updateReplacementPolicy();
	}

	/**
	 * Notify all children of a selection change.
	 */
	public void selectionChanged(int changeSource, SyncSession newSelection) {
		SyncTable table = _table;
		ChartPane chart = _chart;

		// The selection is copied only to the pane that did not originate it, which avoids sending
		// the change back to its source.
		if (changeSource == SelectionManager.TABLE) {
			chart.selectSession(newSelection);
		} else if (changeSource == SelectionManager.CHART) {
			if (table != null)
				table.selectSession(newSelection);
		} else {
			com.sybase.util.Dbg.println("*** Assertion:  unknown object source.");
		}

		_mainWindow.selectionChanged();
	}

	//
	// Selection change implementations.
	//

    public void moveFirst()
    {
    	// The chart and the table share one selection, so with either of them focused, navigation
    	// moves through the table's rows.
    	if ((_focusPane == _table) || (_focusPane == _chart))
        {
            SyncTable table = _table;
            if ( (table != null) && (table.getRowCount() > 0) )
                table.changeSelection(0, 0, false, false);
        }
        else if (_focusPane == _graph)
        {
            _graph.selectSample(_graph.getFirstSampleId());
        }
    }

    public void movePrevious()
    {
    	if ((_focusPane == _table) || (_focusPane == _chart))
        {
            SyncTable table = _table;
            if ( (table != null) && (table.getRowCount() > 0) )
            {
                // Stepping back from no selection jumps to the last row, and stepping back from
                // row 0 wraps to the last row. For example, with 5 rows, row 0 goes to row 4.
                int selRow = table.getSelectedRow();
                if (selRow == -1)
                    moveLast();
                else if (selRow == 0)
                    table.changeSelection(table.getRowCount()-1, 0, false, false);
                else
                    table.changeSelection(selRow-1, 0, false, false);
            }
        }
        else if (_focusPane == _graph)
        {
            // Graph navigation works on sample ids and wraps from below the first id to the last
            // id.
            int id = _graph.getSelection().getId() - 1;
            if (id < _graph.getFirstSampleId())
                id = _graph.getLastSampleId();
            _graph.selectSample(id);
        }
    }

    public void moveNext()
    {
    	if ((_focusPane == _table) || (_focusPane == _chart))
        {
            SyncTable table = _table;
            if ( (table != null) && (table.getRowCount() > 0) )
            {
                int selRow = table.getSelectedRow();
                // Mirrors movePrevious: with no selection it goes to the first row, and from the
                // last row it wraps to row 0.
                if (selRow == -1)
                    moveFirst();
                else if (selRow == table.getRowCount()-1)
                    table.changeSelection(0, 0, false, false);
                else
                    table.changeSelection(selRow+1, 0, false, false);
            }
        }
        else if (_focusPane == _graph)
        {
            int id = _graph.getSelection().getId() + 1;
            if (id > _graph.getLastSampleId())
                id = _graph.getFirstSampleId();
            _graph.selectSample(id);
        }
    }

    public void moveLast()
    {
    	if ((_focusPane == _table) || (_focusPane == _chart))
        {
            SyncTable table = _table;
            if ( (table != null) && (table.getRowCount() > 0) )
                table.changeSelection(table.getRowCount()-1, 0, false, false);
        }
        else if (_focusPane == _graph)
        {
            _graph.selectSample(_graph.getLastSampleId());
        }
    }

	//
	// Private methods
	//

	/**
	 * If the overview is now visible, create it if necessary. If the overview
	 * is currently being shown, refresh it. If necessary, recreate it if the
	 * embedding location is wrong. Return true if the overview has just been
	 * created and/or restarted.
	 */
	private boolean refreshOrRecreateOverview() {
		ChartPane chart = _chart;
		GraphPane graph = _graph;
		OverviewDisplay overview = _overviewDisplay;
		Settings settings = MLMonitor.settings;
		// Whether the settings want the overview embedded in a split pane or shown as its own
		// window.
		boolean embed = settings.getOverviewDisplayUI().isOverviewAttached();
		boolean created = false;

		if (settings.getBoolProperty(PROP_SHOW_OVERVIEW, true)) {
			if (overview == null) {
				created = true;
			} else if (embed != overview.isEmbedded()) {
				cleanupOverview(chart);
				created = true;
			}

			if (created) {
				if (embed) {
					overview = new OverviewPane();
				} else {
					overview = new OverviewWindow(_mainWindow);
					((OverviewWindow) overview).addWindowListener(this);
				}

				// A row assigner may not exist yet during start-up, and setRowAssigner passes it
				// on to the overview later.
				if (_rowAssigner != null)
					overview.setRowAssigner(_rowAssigner);
				overview.startListeningToScrolls(chart, graph);
			} else {
				overview.getComponent().repaint();
			}
		} else if (overview != null) {
			cleanupOverview(chart);
			overview = null;
			// Removing the overview also counts as a change, so callers redo the layout.
			created = true;
		}

		_overviewDisplay = overview;
		return created;
	}

	/**
	 * Recreate the overview display if necessary.
	 */
	private void redisplayOverview() {
		OverviewDisplay overview;

		// Layout and repainting happen only when the overview was created, replaced or removed. A
		// plain refresh has already repainted inside refreshOrRecreateOverview.
		if (refreshOrRecreateOverview()) {
			overview = _overviewDisplay;
			if (overview != null) {
				layoutChildren();
				if (!overview.isEmbedded())
					overview.display(); // make visible
				overview.setData(_status);
			} else {
				layoutChildren();
			}
			// Paints the whole main window at once so the changed layout appears immediately.
			_mainWindow.paintAll(_mainWindow.getGraphics());
		}
	}

	private void cleanupOverview(ChartPane chart) {
		OverviewDisplay overview = _overviewDisplay;

		// Divider offsets are saved before the overview is removed, while its split still shows
		// the divider.
		writeSplitLocations();
		if (overview != null) {
			if (chart != null) {
				overview.stopListeningToScrolls(chart);
			}
			overview.getComponent().removeFocusListener(this);
			overview.fini(this);
			overview = null;
			_overviewDisplay = null;
		}
	}

	/**
	 * Re-layout our children within the child window pane.
	 */
	private void layoutChildren() {
		// The split panes are built only once. Later layouts only swap components in and out of
		// them.
		if (_splitter1 == null || _splitter2 == null || _splitter3 == null) {
			createSplitPanes();
		}

		addControls();
		setBorders();
	}

	private void createSplitPanes() {
		Container childWindowPane = _mainWindow.getChildWindowPane();

		// Clears anything previously placed in the child pane before the split hierarchy is
		// installed.
		childWindowPane.removeAll();

		_splitter1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false,
				null, null);
		_splitter1.setBorder(null);

		// Nesting: _splitter3 holds _splitter2 above the overview, _splitter2 holds _splitter1
		// above the chart, and _splitter1 holds the table above the graph.
		_splitter2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, _splitter1,
				_chart);
		_splitter2.setBorder(null);

		_splitter3 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false,
				_splitter2, null);

		_dividerSize = _splitter1.getDividerSize();

		// With a weight of 0, extra height goes to the bottom component (the graph, or the chart),
		// and with 1.0 it goes to the top (everything above the overview).
		_splitter1.setResizeWeight(0);
		_splitter2.setResizeWeight(0);
		_splitter3.setResizeWeight(1.0);

		childWindowPane.add(_splitter3, BorderLayout.CENTER);
	}

	private void addControls() {
		SyncTable table = _table;
		boolean shouldShowTable = (table != null);
		GraphPane graph = _graph;
		boolean shouldShowGraph = (graph != null);
		OverviewDisplay overview = _overviewDisplay;
		boolean shouldShowOverview = (overview != null)
				&& (overview.isEmbedded());
		Settings settings = MLMonitor.settings;

		JSplitPane split1 = _splitter1;
		JSplitPane split2 = _splitter2;
		JSplitPane split3 = _splitter3;

		if (shouldShowOverview) {
			// Add the overview to the bottommost split.
			if (split3.getBottomComponent() == null) {
				split3.setBottomComponent(overview.getComponent());
				split3.setDividerSize(_dividerSize);
				split3.setDividerLocation(settings.getIntProperty(
						PROP_OVERVIEW_OFFSET, DEFAULT_OVERVIEW_OFFSET));
			}
		} else {
			// Remove the overview from the bottommost split.
			if (split3.getBottomComponent() != null) {
				int divLocation = split3.getDividerLocation();
				// The overview stays in place when the divider location is -1, so only a real
				// position is stored and the component is removed only then.
				if (divLocation > -1) {
					settings.setIntProperty(PROP_OVERVIEW_OFFSET,
							divLocation);
					split3.setBottomComponent(null);
				}
			}
			split3.setDividerSize(0);
		}

		// Either the table or the graph keeps the first split attached above the chart. When both
		// are hidden, the chart takes the whole area.
		if (shouldShowTable || shouldShowGraph) {
			// Add the second and first "row" of child displays.
			if (split2.getTopComponent() == null) {
				split2.setTopComponent(split1);
			}
			// Unlike the other splits, this offset is reapplied on every layout while the row is
			// visible.
			split2.setDividerLocation(settings.getIntProperty(
					PROP_CHART_OFFSET, DEFAULT_CHART_OFFSET));
			split2.setDividerSize(_dividerSize);
		} else {
			// Remove both "rows" of child displays (just leaving the chart
			// on top).
			if (split2.getTopComponent() != null) {
				int divLocation = split2.getDividerLocation();
				if (divLocation > -1) {
					settings.setIntProperty(PROP_CHART_OFFSET,
							divLocation);
					split2.setTopComponent(null);
				}
			}
			split2.setDividerSize(0);
		}

		if (shouldShowGraph) {
			if (split1.getBottomComponent() == null) {
				split1.setBottomComponent(graph);
				split1.setDividerSize(_dividerSize);
				split1.setDividerLocation(settings.getIntProperty(
						PROP_GRAPH_OFFSET, DEFAULT_GRAPH_OFFSET));
			}
		} else {
			if (split1.getBottomComponent() != null) {
				// Remove this graph from the first sub-split, and remember
				// where the slide was located
				if (split1.getTopComponent() != null) {
					int divLocation = split1.getDividerLocation();
					if (divLocation > -1) {
						settings.setIntProperty(PROP_GRAPH_OFFSET,
								divLocation);
					}
				}
				split1.setBottomComponent(null);
			}
			split1.setDividerSize(0);
		}

		if (shouldShowTable) {
			if (split1.getTopComponent() == null) {
				// With a graph already present, inserting the table restores the shared
				// table/graph offset.
				split1.setTopComponent(table.getComponent());
				split1.setDividerSize(_dividerSize);
				split1.setDividerLocation(settings.getIntProperty(
						PROP_GRAPH_OFFSET, DEFAULT_GRAPH_OFFSET));
			}
		} else {
			if (split1.getTopComponent() != null) {
				// Remove this table from the first sub-split.
				if (split1.getBottomComponent() != null) {
					int divLocation = split1.getDividerLocation();
					if (divLocation > -1) {
						settings.setIntProperty(PROP_GRAPH_OFFSET,
								divLocation);
					}
				}
				split1.setTopComponent(null);
			}
			split1.setDividerSize(0);
		}
	}

	/**
	 * Re-apply borders to all sub-components.
	 */
	private void setBorders() {
		if (_focusBorder == null) {
			// The chart is the bottom component of _splitter2. Its original border is wrapped once
			// with a 2-pixel matte in the highlight colour for focus, or in the control colour
			// otherwise.
			Border interBorder = ((JComponent) _splitter2.getBottomComponent())
					.getBorder();
			_focusBorder = new CompoundBorder(interBorder, BorderFactory
					.createMatteBorder(2, 2, 2, 2, SystemColor.textHighlight));
			_emptyBorder = new CompoundBorder(interBorder, BorderFactory
					.createMatteBorder(2, 2, 2, 2, SystemColor.control));
		}

		// Every pane first gets the plain border, and then only the focused pane is given the
		// highlight.
		if (_table != null)
			_table.getComponent().setBorder(_emptyBorder);
		if (_graph != null)
			_graph.setBorder(_emptyBorder);
		_chart.setBorder(_emptyBorder);

		// The table's border goes on the component returned by getComponent rather than on the
		// table object itself.
		if (_focusPane == _table && _table != null) {
			_table.getComponent().setBorder(_focusBorder);
		} else if (_focusPane != null) {
			_focusPane.setBorder(_focusBorder);
		}
	}

	private void writeSplitLocations() {
		JSplitPane split1 = _splitter1;
		JSplitPane split2 = _splitter2;
		JSplitPane split3 = _splitter3;
		Settings settings = MLMonitor.settings;

		// Only splits whose divider is visible are persisted, because addControls sets the size of
		// hidden dividers to 0.
		if (split1 != null && split1.getDividerSize() != 0)
			settings.setIntProperty(PROP_GRAPH_OFFSET, split1
					.getDividerLocation());

		if (split2 != null && split2.getDividerSize() != 0)
			settings.setIntProperty(PROP_CHART_OFFSET, split2
					.getDividerLocation());

		if (split3 != null && split3.getDividerSize() != 0)
			settings.setIntProperty(PROP_OVERVIEW_OFFSET, split3
					.getDividerLocation());

		// This is a good place to hook in and record the current window size
		setLastKnownWindowHeight();
	}

	/**
	 * Record the current height of the outermost existing split pane (or of
	 * the chart, if there is none).
	 */
	private void setLastKnownWindowHeight() {
		// Uses the outermost split that exists, since it covers the whole child area.
		if (_splitter3 != null)
			_lastKnownWindowHeight = _splitter3.getHeight();
		else if (_splitter2 != null)
			_lastKnownWindowHeight = _splitter2.getHeight();
		else if (_splitter1 != null)
			_lastKnownWindowHeight = _splitter1.getHeight();
		else
			// Should never get here, but if we do...
			_lastKnownWindowHeight = _chart.getHeight();
	}

	//
	// Getters and setters.
	//

	public boolean getPaused() {
		return _paused;
	}

	public void setPaused(boolean paused) {
		_chart.setPaused(paused);
		if (_graph != null)
			_graph.setPaused(paused);
		_paused = paused;
	}

	public void setRowAssigner(RowAssigner rowAssigner) {
		_rowAssigner = rowAssigner;
		// Initialised with the current status, which is null before any status has been set.
		rowAssigner.initialize(_status);
		if (_overviewDisplay != null)
			_overviewDisplay.setRowAssigner(rowAssigner);
		_chart.setRowAssigner(rowAssigner);
	}

	//
	// WindowListener interface implementation
	//

	public void windowClosing(WindowEvent e) {
		// Called for the detached overview window. The main window handles its closing.
		_mainWindow.closeOverviewWindow();
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	//
	// MLStatusListener interface implementation
	//

	public void newSyncSession(SyncSession syncSession) {
		// Each session goes to the watch list first, then to the chart, then to the table if there
		// is one.
		WatchManager.instance.updateSyncSession(syncSession); // Watch list
		_chart.addSyncSession(syncSession);
		if (_table != null)
			_table.addSyncSession(syncSession);
	}

	public void syncReplaced(SyncSession oldSync, SyncSession newSync) {
		WatchManager.instance.updateSyncSession(newSync); // Watch list
		// The chart simply adds the replacement, while the table swaps the old row for the new
		// one.
		_chart.addSyncSession(newSync);
		if (_table != null)
			_table.replaceSyncSession(oldSync, newSync);
	}

	public void sampleReceived(long sampleEndTime) {
		_chart.updateGUI(sampleEndTime);
		if (_overviewDisplay != null)
			_overviewDisplay.refreshDisplay();
		if (_table != null)
			_table.doUpdates();

		if (_graph != null) {
			// Needs _status to be set and to hold at least one interval whenever a graph exists.
			SampleInterval sampInt = null;
			List intervals = _status.getSampleIntervals();
			// Only a single sample interval is handed to the graph. Start
			// with the last interval as the guess.
			int guessIndex = intervals.size() - 1;
			sampInt = (SampleInterval) intervals.get(guessIndex);
			if (sampInt.getEndTime() != sampleEndTime) {
				// The last interval doesn't match the sample time; walk
				// backwards while the intervals end after the sample time.
				guessIndex--;
				while ((guessIndex > 0)
						&& (sampInt.getEndTime() > sampleEndTime)) {
					sampInt = (SampleInterval) intervals.get(guessIndex);
					guessIndex--;
				}
				if (sampInt.getEndTime() != sampleEndTime) {
				}
			}

			// Give the graph the single sample interval and have it update
			// itself.
			_graph.addSampleInterval(sampInt);
			_graph.updateGUI(sampleEndTime);
		}

		// Zooming is possible once any sample has arrived.
		_mainWindow.enableZoomItems(true);
	}

	//
	// Methods used for zooming.
	//

	long getViewStartTime() {
		return _chart.getViewStartTime();
	}

	long getViewDuration() {
		return _chart.getViewDuration();
	}

	long getMinimumDuration() {
		return _chart.getMinimumDuration();
	}

	void moveViewTo(long viewStart, long viewDuration) {
		_chart.moveViewTo(viewStart, viewDuration);
		if (_graph != null)
			_graph.moveViewTo(viewStart, viewDuration);
	}

	void updateTable() {
		if (_table != null)
			_table.doUpdates();
	}

	boolean zoomIn() {
		boolean atLimit = false;
		long viewDuration = getViewDuration();
		// Zooming keeps the centre of the view fixed. For example, start 1000 and duration 900
		// give a middle of 1450.
		long oldMiddle = getViewStartTime() + viewDuration / 2;
		long minDuration = getMinimumDuration();
		// For example, 900 / 1.5 = 600, giving a new start of 1150. With a minimum of 700 the
		// duration is clamped to 700, the start becomes 1100, and the method reports the limit.
		long newDuration = (long) (viewDuration / ZOOM_SCALE);
		if (newDuration < minDuration) {
			newDuration = minDuration;
			atLimit = true;
		}
		moveViewTo(oldMiddle - newDuration / 2, newDuration);
		return atLimit;
	}

	boolean zoomOut() {
		boolean atLimit = false;
		long viewStart;
		long viewDuration = getViewDuration();
		long oldMiddle = getViewStartTime() + viewDuration / 2;
		long newDuration = viewDuration;

		// Keep track of some basic integer overflow issues.
		if (newDuration < Long.MAX_VALUE / ZOOM_SCALE) {
			newDuration *= ZOOM_SCALE;
		}

		// For example, start 1000 and duration 600 (middle 1300) become duration 900 and start
		// 850. If the status starts at 900, the start is clamped to 900.
		viewStart = oldMiddle - newDuration / 2;

		if (viewStart < _status.getStartTime())
			viewStart = _status.getStartTime();

		// Continuing the example, with a status end of 1700 the span 900 + 900 overshoots, so the
		// duration shrinks to 800. Because the start equals the status start, the full range is
		// shown and the limit is reported.
		if (viewStart + newDuration > _status.getEndTime()) {
			newDuration = _status.getEndTime() - viewStart;
			if (viewStart == _status.getStartTime())
				atLimit = true;
		}

		moveViewTo(viewStart, newDuration);
		return atLimit;
	}

	/**
	 * Zoom in on the currently selected session.
	 */
	void zoomSelected() {
		SyncSession selection = _chart.getSelection();
		assert selection != null;
		// Pads each side by 1/40 of the session. For example, a session of 4000 starting at 5000
		// gives a view from 4900 lasting 4200.
		long chartPad = selection.getDuration() / 40;
		moveViewTo(selection.getStartTime() - chartPad,
				selection.getDuration() + 2 * chartPad);
	}

	/**
	 * Check to see whether a sync session is selected in the chart.
	 */
	boolean syncSelected() {
		return _chart.getSelection() != null;
	}

	//
	// FocusListener interface implementation
	//

	public void focusGained(FocusEvent e) {
		// The source is assumed to be one of the panes this object registered on.
		JComponent component = (JComponent) e.getSource();
		if (component == _table)
			_table.getComponent().setBorder(_focusBorder);
		else
			component.setBorder(_focusBorder);
		// Only focus gain updates _focusPane, which layoutChildren's setBorders and the move
		// methods rely on.
		_focusPane = component;
	}

	public void focusLost(FocusEvent e) {
		JComponent component = (JComponent) e.getSource();
		if (component == _table)
			_table.getComponent().setBorder(_emptyBorder);
		else
			component.setBorder(_emptyBorder);
	}

}
