/*
 * Shows a tabbed property sheet for one sample interval with two pages. The sample page shows that
 * interval's identity, start and end times and a table of its statistics. The range page shows the
 * span of a list of intervals and a table whose value column stays blank until the calculate
 * button averages every statistic over the list. A static list of open sheets lets
 * showPropertySheet bring back an existing sheet for the same sample, matched by object identity.
 * fini removes the sheet from that list again. Components are built in display, not in the
 * constructor, and calculateRangeStats relies on the button and table fields that the range page
 * stores.
 */
package welredex.ml.monitor;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//
// A tabbed property sheet showing the statistics of a sample
// interval and of a range of sample intervals.
//
class SamplePropertySheet extends PropertySheet
                          implements ISamplePropertyResources, ActionListener {

    /* If a sample property sheet is being displayed, then propSheetList is the list
       of displayed property sheets.  Otherwise, it is null.
     */
    static ArrayList<SamplePropertySheet> propSheetList = null;

    /* Components
    */
    JPanel _samplePanel = null;
    JPanel _rangePanel = null;
    SybButton _calcButton = null;
    JTable _rangeTable = null;

    /* Graph point to show info about.
     */
    SampleInterval sample;

    /**
     * Intervals covered by the range page; its first and last elements give the shown span, and
     * its size is the divisor for the averages. get(0) in getCumulativePage means it must not be
     * empty.
     */
    List _range;

    /* Properties
     */
    private Resources _resources = Resources.getResources("SamplePropertyResources");
    /**
     * Its property count sizes the totals array built in calculateRangeStats.
     */
    SamplePropertyInfo _propInfo;

    /**
     * Digits after the decimal point used when the range page renders averaged values.
     */
    static private final int NUM_DECIMAL_DIGITS = 3;


	/**
	 * Reuses an open sheet when one exists for the same sample object. In that case the range
	 * argument is ignored: the sheet keeps the range it was built with, and only its computed
	 * averages are cleared. Otherwise a new sheet is created, registered and displayed, and the
	 * list is created lazily on first use.
	 */
	static void showPropertySheet(JFrame f, SampleInterval sample, List<SampleInterval> range) {
	    /* List exists, so there may already be a sheet for this sample,
	       go through the list and see.
	     */
	    if (propSheetList != null) {
	        int n = propSheetList.size();
	        for (int i = 0; i < n; i++) {
	            SamplePropertySheet sheet = propSheetList.get(i);
	            if (sheet.sample == sample) {
	                /* Found it: clear the range calculation and bring the
	                   sheet to the front.
	                 */
	                RangeStatsTableModel m = (RangeStatsTableModel)sheet._rangeTable.getModel();
	                // Null stats make the range model return null for every value, so the column
	                // goes blank until the user recalculates.
	                m.setStats(null);
	                sheet._calcButton.setEnabled(true);
	                sheet.toFront();
	                return;
	            }
            }
        }
        else {
            // First sample property sheet being shown.
            propSheetList = new ArrayList<SamplePropertySheet>();
        }

        /* Need to add a new sheet.
         */
        SamplePropertySheet sheet = new SamplePropertySheet(f, sample, range);
        // Registered before display so that fini can find and remove this sheet when it closes.
        propSheetList.add(sheet);
        sheet.display();
	}


	/**
	 * Hides every open sheet and empties the list through the iterator, since removing from the
	 * list directly during iteration would throw ConcurrentModificationException. The list is left
	 * empty rather than null.
	 */
	static void closePropertySheets() {
	    if (propSheetList != null) {
	        Iterator iter = propSheetList.iterator();
	        while (iter.hasNext()) {
                SamplePropertySheet sheet = (SamplePropertySheet)iter.next();
                sheet.setVisible(false);
                iter.remove();
            }
	    }
	}


	/**
	 * Only stores the inputs and fetches the shared property info; no pages exist until display is
	 * called. The title comes from key "1" of the same resource bundle.
	 */
	SamplePropertySheet(JFrame frame, SampleInterval sample, List<SampleInterval> range) {
        super(frame, Resources.getMLString("SamplePropertyResources","1"), false, 9);
        getAccessibleContext().setAccessibleDescription(_resources.getMLString("0"));
        this.sample = sample;
        _range = range;
        _propInfo = SamplePropertyInfo.getInfo();
	}


    /**
     * Both page fields must be set here, because onHelp identifies the selected tab by comparing
     * it against them.
     */
    void display() {

        // Create the pages and add them.
        _samplePanel = getSamplePage();
        _rangePanel = getCumulativePage();
        addPage(_samplePanel, _resources.getMLString("2"));
        addPage(_rangePanel, _resources.getMLString("10"));

        // Call the superclass to finish preparations and show it.
        super.display();
    }


    /**
     * Passing the same id as both ends makes the interval panel show a single number instead of a
     * from–to pair.
     */
    private JPanel getSamplePage() {
        SampleInterval sample = this.sample;

        JPanel p1 = getIntervalPanel(sample.getId(), sample.getId(),
                                     sample.getStartTime(),
                                     sample.getEndTime());
        JPanel p2 = getStatisticsPanel();
        return get2PanelPage(p1, p2);
    }


    /**
     * The start time comes from the first element and the end time from the last, so the list's
     * order decides the span shown.
     */
    private JPanel getCumulativePage() {
        SampleInterval si1 = (SampleInterval)_range.get(0);
        SampleInterval si2 = (SampleInterval)_range.get(_range.size()-1);
        JPanel p1 = getIntervalPanel(si1.getId(), si2.getId(),
                                     si1.getStartTime(),
                                     si2.getEndTime());
        JPanel p2 = getRangeStatisticsPanel();
        return get2PanelPage(p1, p2);
    }


    /**
     * Stacks p1 above p2 in one column. p2 is the only row with nonzero weighty, so it takes all
     * the extra height, and the filler row below has zero weight.
     */
    private JPanel get2PanelPage(JPanel p1, JPanel p2) {
        JPanel p = new JPanel();
        GridBagConstraints c = new GridBagConstraints();
        p.setLayout(new GridBagLayout());
        p.setBackground(SystemColor.control);

        // The panels.
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.WEST;
        c.insets.top = 20;
        c.insets.left = 15;
        c.insets.bottom = 4;
        c.insets.right = 15;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.weighty = 0.0;
        p.add(p1, c);
        // Dropping the top inset here leaves p2 just the 4-pixel bottom inset of p1 below it.
        c.gridy++;
        c.insets.top = 0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        p.add(p2, c);

        // A space at the bottom to take up the slack.
        c.gridx = 0;
        c.gridy++;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.weighty = 0.0;
        JPanel fillPanel = new JPanel();
        fillPanel.setBackground(SystemColor.control);
        p.add(fillPanel, c);
        return p;
    }


    /**
     * Builds a two-column grid with captions in column 0 and values in column 1. Equal ids show
     * one number. Otherwise the from id, the key "7" separator and the to id are joined, so ids 3
     * and 8 give "3", separator, "8". Times are formatted by the current GraphUI.
     */
    private JPanel getIntervalPanel(int fromSampleNum,
                                    int toSampleNum,
                                    long startTime,
                                    long endTime)
    {
        Resources r = _resources;
        GraphUI ui = MLMonitor.settings.getGraphUI();

        JPanel p = getTitledPanel(r.getMLString("8"));
        GridBagConstraints c = new GridBagConstraints();

        p.setLayout(new GridBagLayout());

        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets.top = 0;
        c.insets.left = 7;
        c.insets.bottom = 4;
        c.insets.right = 7;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.weighty = 0.0;
        SybLabel sampleLabel;
        SybLabel sampleSep;
        // The branches differ only in the caption key, "3" for a single sample and "4" for a
        // range.
        if (fromSampleNum == toSampleNum) {
            sampleSep = new SybLabel(r.getMLString("3"));
            p.add(sampleSep, c);
            c.gridy++;
        }
        else {
            sampleSep = new SybLabel(r.getMLString("4"));
            p.add(sampleSep, c);
            c.gridy++;
        }

        // Start time.
        SybLabel startSep = new SybLabel(r.getMLString("5"));
        p.add(startSep, c);
        c.gridy++;
        // End time.
        SybLabel endSep = new SybLabel(r.getMLString("6"));
        p.add(endSep, c);

        // The value column spans the rest of the row with weightx 1, so the values take the extra
        // width.
        c.gridx++;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        if (fromSampleNum == toSampleNum) {
            sampleLabel = new SybLabel(String.valueOf(fromSampleNum));
            sampleSep.setLabelFor(sampleLabel);
            p.add(sampleLabel, c);
        } else {
            String label = String.valueOf(fromSampleNum);
            label += r.getMLString("7");
            label += String.valueOf(toSampleNum);
            sampleLabel = new SybLabel(label);
            sampleSep.setLabelFor(sampleLabel);
            p.add(sampleLabel, c);
        }
        c.gridy++;
        SybLabel startLabel = new SybLabel(ui.getDisplayTime(startTime));
        startSep.setLabelFor(startLabel);
        p.add(startLabel, c);
        c.gridy++;
        SybLabel endLabel = new SybLabel(ui.getDisplayTime(endTime));
        endSep.setLabelFor(endLabel);
        p.add(endLabel, c);

        return p;
    }


	/**
	 * Builds a caption above a scrolled statistics table that can be sorted only by name and
	 * starts sorted by name. A null colour shows the key "16" text and a null limit shows the key
	 * "18" text, with the limit column wrapping the default Number renderer. Column widths are
	 * then derived from the table font.
	 */
	private JPanel getStatisticsPanel() {
        Resources r = _resources;
        SampleInterval sample = this.sample;
        JPanel p = new JPanel();
        GridBagConstraints c = new GridBagConstraints();
        GraphUI ui = MLMonitor.settings.getGraphUI();
        int sortableCreator[];

        SybLabel label = new SybLabel(r.getMLString("9"));
        sortableCreator = new int[] {SampleStatsTableModel.NAME_COLUMN};

        p.setLayout(new GridBagLayout());
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.WEST;
        c.insets.top = 0;
        c.insets.left = 7;
        c.insets.bottom = 4;
        c.insets.right = 7;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1.0;
        c.weighty = 0.0;
        p.add(label, c);
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;

        SampleStatsTableModel m = new SampleStatsTableModel(ui, sample, r);
        JTable t = new MLSortableTable(m);
        ((MLSortableTable)t).setSortableColumns(sortableCreator);
        t.setRowSelectionAllowed(false);
        ((MLSortableTable)t).setSortColumn(SampleStatsTableModel.NAME_COLUMN);
        t.getTableHeader().setReorderingAllowed(false);
        // Keeps the scroll pane's own preferred size tiny. Its actual space comes from the BOTH
        // fill and weight and from the panel's preferred size set below.
        Dimension d1 = new Dimension(25,15);
        t.setPreferredScrollableViewportSize(d1);
        TableColumn col = t.getColumnModel().getColumn(0);
        col.setCellRenderer(new Renderers.NullTextCellRenderer(
                                    r.getMLString("16"),
                                    new Renderers.ColorCellRenderer()));
        t.getColumnModel().getColumn(SampleStatsTableModel.LIMIT_COLUMN).
            setCellRenderer( new Renderers.NullTextCellRenderer(
                                    r.getMLString("18"),
                                    t.getDefaultRenderer(
                                        m.getColumnClass(SampleStatsTableModel.LIMIT_COLUMN))));
        p.add(new JScrollPane(t), c);
        label.setLabelFor(t);

        // The padding is three icon-text gaps plus the font ascent minus 2. For a gap of 4 and an
        // ascent of 12 this is 12 + 10 = 22 pixels added to a header's text width.
        FontMetrics fm = t.getFontMetrics(t.getFont());
        SybLabel slab = new SybLabel();
        int gap = slab.getIconTextGap();
        gap += 2*gap;
        gap += fm.getAscent() - 2;
        int w = Math.max(fm.stringWidth(r.getMLString("12")) + gap,
                         fm.stringWidth(r.getMLString("16")));
        // The colour column is fixed at the wider of its header plus padding and the hidden text,
        // and cannot be resized.
        col.setPreferredWidth(w);
        col.setMaxWidth(w);
        col.setResizable(false);
        // Value and limit columns are at least as wide as eight digits, even when their header is
        // shorter.
        w = Math.max(fm.stringWidth(r.getMLString("14")) + gap,
                     fm.stringWidth("99999999"));
        t.getColumnModel().getColumn(SampleStatsTableModel.VALUE_COLUMN).
             setPreferredWidth(w);
        w = Math.max(fm.stringWidth(r.getMLString("15")) + gap,
                     fm.stringWidth("99999999"));
        t.getColumnModel().getColumn(SampleStatsTableModel.LIMIT_COLUMN).
            setPreferredWidth(w);
        // The name column starts at its header width plus padding and grows to 105% of the widest
        // name, so a 200-pixel name gives 210.
        w = fm.stringWidth(r.getMLString("13")) + gap;
        for(int i = 0; i < m.getRowCount(); ++i) {
            String s = (String)m.getValueAt(i, SampleStatsTableModel.NAME_COLUMN);
            int sw = (int)(fm.stringWidth(s) * 1.05);
            w = (sw > w) ? sw : w;
        }
        t.getColumnModel().getColumn(SampleStatsTableModel.NAME_COLUMN).
             setPreferredWidth(w);
        p.setPreferredSize(new Dimension(300,200));

        return p;
    }


    /**
     * Mirrors getStatisticsPanel but uses the range model and a fixed-decimal renderer on the
     * value column, and adds a calculate button on a third row. The table and button are kept in
     * fields for calculateRangeStats and showPropertySheet. The sample given to the model sets the
     * row count and the inherited columns.
     */
    private JPanel getRangeStatisticsPanel() {
        Resources r = _resources;
        SampleInterval sample = this.sample;

        JPanel p = new JPanel();
        GridBagConstraints c = new GridBagConstraints();
        GraphUI ui = MLMonitor.settings.getGraphUI();
        int sortableCreator[];

        SybLabel label = new SybLabel(r.getMLString("9"));
        sortableCreator = new int[] {SampleStatsTableModel.NAME_COLUMN};

        p.setLayout(new GridBagLayout());
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.WEST;
        c.insets.top = 0;
        c.insets.left = 7;
        c.insets.bottom = 4;
        c.insets.right = 7;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1.0;
        c.weighty = 0.0;
        p.add(label, c);
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;

        RangeStatsTableModel m = new RangeStatsTableModel(ui, sample, r);
        JTable t = new MLSortableTable(m);
        ((MLSortableTable)t).setSortableColumns(sortableCreator);
        t.setRowSelectionAllowed(false);
        ((MLSortableTable)t).setSortColumn(SampleStatsTableModel.NAME_COLUMN);
        t.getTableHeader().setReorderingAllowed(false);
        Dimension d1 = new Dimension(25,15);
        t.setPreferredScrollableViewportSize(d1);
        TableColumnModel cm = t.getColumnModel();
        TableColumn col = cm.getColumn(0);
        col.setCellRenderer(new Renderers.NullTextCellRenderer(
                                    r.getMLString("16"),
                                    new Renderers.ColorCellRenderer()));
        cm.getColumn(SampleStatsTableModel.LIMIT_COLUMN).
            setCellRenderer( new Renderers.NullTextCellRenderer(
                                    r.getMLString("18"),
                                    t.getDefaultRenderer(
                                        m.getColumnClass(SampleStatsTableModel.LIMIT_COLUMN))));
        // The averages are fractional, so they are rendered with NUM_DECIMAL_DIGITS places rather
        // than the default number format.
        cm.getColumn(SampleStatsTableModel.VALUE_COLUMN).
            setCellRenderer(new Renderers.FixedDecimalCellRenderer(NUM_DECIMAL_DIGITS));
        p.add(new JScrollPane(t), c);
        label.setLabelFor(t);

        FontMetrics fm = t.getFontMetrics(t.getFont());
        SybLabel slab = new SybLabel();
        int gap = slab.getIconTextGap();
        gap += 2*gap;
        gap += fm.getAscent() - 2;
        int w = Math.max(fm.stringWidth(r.getMLString("12")) + gap,
                         fm.stringWidth(r.getMLString("16")));
        col.setPreferredWidth(w);
        col.setMaxWidth(w);
        col.setResizable(false);
        w = Math.max(fm.stringWidth(r.getMLString("14")) + gap,
                     fm.stringWidth("99999999"));
        t.getColumnModel().getColumn(SampleStatsTableModel.VALUE_COLUMN).
             setPreferredWidth(w);
        w = Math.max(fm.stringWidth(r.getMLString("15")) + gap,
                     fm.stringWidth("99999999"));
        t.getColumnModel().getColumn(SampleStatsTableModel.LIMIT_COLUMN).
            setPreferredWidth(w);
        w = fm.stringWidth(r.getMLString("13")) + gap;
        for(int i = 0; i < m.getRowCount(); ++i) {
            String s = (String)m.getValueAt(i, SampleStatsTableModel.NAME_COLUMN);
            int sw = (int)(fm.stringWidth(s) * 1.05);
            w = (sw > w) ? sw : w;
        }
        t.getColumnModel().getColumn(SampleStatsTableModel.NAME_COLUMN).
             setPreferredWidth(w);
        p.setPreferredSize(new Dimension(300,200));

        // create and add the calculate button
        SybButton button = new SybButton(r.getMLString("17"));
        // With fill NONE and the WEST anchor set earlier, the button sits at the left at its
        // natural size below the table.
        c.gridy++;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1.0;
        c.weighty = 0.0;

        // Clicks reach actionPerformed, which tells this button apart by comparing the event
        // source.
        button.addActionListener(this);
        this._calcButton = button;
        this._rangeTable = t;
        p.add(button, c);
        return p;
    }


	// Averages each statistic over the intervals of the range.
	void calculateRangeStats() {
	    // Sums statistic i of every interval into totals[i] for each index below the property
	    // count, then divides by the number of intervals. Two intervals with values 3 and 4 give
	    // 3.5. Summing into doubles means large integer statistics cannot overflow.
	    double[] totals = new double[_propInfo.getNumProperties()];

        Iterator iter = _range.iterator();
        while (iter.hasNext()) {
            SampleInterval si = (SampleInterval)iter.next();
            for(int i = 0; i < totals.length; ++i)
                totals[i] += si.getStatistic(i);
        }
        int nsi = _range.size();
        for (int i = 0; i < totals.length; i++) {
            totals[i] /= nsi;
        }

        // The button is disabled once the averages are shown. It is enabled again only when
        // showPropertySheet clears them.
        RangeStatsTableModel m = (RangeStatsTableModel)_rangeTable.getModel();
        m.setStats(totals);
        _calcButton.setEnabled(false);
	}


	/**  The ActionListener method for the buttons on this panel
	**/
	public void actionPerformed(ActionEvent e) {
        // Every event, including the calculate click, is still passed to the superclass so its own
        // buttons keep working.
        if (e.getSource() == _calcButton) {
            calculateRangeStats();
        }

        // Pass the event up to the super class
        super.actionPerformed(e);
    }


    /**
     * Picks a help context from the selected tab. Any tab other than the two pages gives no help.
     */
    void onHelp() {
        String context = null;

        JPanel p = (JPanel)_tabbedPane.getSelectedComponent();
        if (p == _samplePanel) {
            context = "HELP_MLMON_SAMPLE_INTERVAL";
        }
        else if (p == _rangePanel) {
            context = "HELP_MLMON_SAMPLE_RANGE";
        }

        if (context != null) {
            MLMonHelpManager.showHelpIndex(this, context);
        }
    }


    /**
     * Runs the superclass cleanup first, then unregisters this sheet, which must be in the list.
     * When the last sheet goes, the list is reset to null so the next showPropertySheet starts a
     * new one.
     */
    protected void fini() {
        super.fini();
        int i = propSheetList.indexOf(this);
        assert (i >= 0);
        propSheetList.remove(i);
        if (propSheetList.size() == 0) {
            propSheetList = null;
        }
    }

    /**************************************************************
     *
     * Inner classes
     *
     **************************************************************/

	// Table model for stats panel, and the parent class for the range calc panel model
	static class SampleStatsTableModel extends AbstractTableModel {
		/**
		 * Column indexes shared with the panels. The colour column's index 0 is also fetched
		 * literally when its renderer and width are set.
		 */
		static final int COLOR_COLUMN = 0;
		static final int NAME_COLUMN = 1;
		static final int VALUE_COLUMN = 2;
		static final int LIMIT_COLUMN = 3;
		static final int NUM_COLUMNS = 4;

		SamplePropertyInfo _propInfo;
		int _numProperties;

		private GraphUI _graphUI;
		/**
		 * Static, so the titles are filled once from the first model's Resources and reused by
		 * every later instance.
		 */
		private static String[] _titles;
		private SampleInterval _si;

		SampleStatsTableModel(GraphUI ui, SampleInterval si, Resources r) {
			_graphUI = ui;
			if(_titles == null) {
				_titles = new String[NUM_COLUMNS];
				_titles[NAME_COLUMN] = r.getMLString("13");
				_titles[COLOR_COLUMN] = r.getMLString("12");
				_titles[VALUE_COLUMN] = r.getMLString("14");
				_titles[LIMIT_COLUMN] = r.getMLString("15");
			}
			_si = si;
			_propInfo = SamplePropertyInfo.getInfo();
			// The row count comes from the sample's statistic count, so both pages show one row
			// per statistic of this sample.
			_numProperties = _si.getStatisticCount();
        }

		/**
		 * Value and limit report Number, so the default renderer wrapped for the limit column is
		 * the number renderer. The assert catches an unknown column index.
		 */
		public Class getColumnClass(int column) {
			Class retClass = null;
			switch(column) {
				case NAME_COLUMN:
					retClass = String.class; break;
				case VALUE_COLUMN:
					retClass = Number.class; break;
				case LIMIT_COLUMN:
					retClass = Number.class; break;
				case COLOR_COLUMN:
					retClass = Color.class; break;
            }
			assert(retClass != null);
			return retClass;
		}

		public int getColumnCount() {
			return NUM_COLUMNS;
		}

		public String getColumnName(int column) {
			return _titles[column];
		}

		public int getRowCount() {
			return _numProperties;
		}

		/**
		 * Fetches the current GraphUI on every call, so the colour cell follows the current
		 * visibility and colour of each line. A hidden line or a missing maximum yields null,
		 * which the renderers show as text.
		 */
		public Object getValueAt(int row, int col) {
			GraphUI ui = MLMonitor.settings.getGraphUI();
			if(col == NAME_COLUMN) {
				return _propInfo.getName(row);
            } else if(col == COLOR_COLUMN) {
                if (ui.getLineVisible(row)) {
    				return ui.getLineColor(row).getColor();
                }
                else {
                    return null;
                }
			} else if(col == VALUE_COLUMN) {
			    // Boxes the integer statistic so it fits the Number column class.
			    return new Integer(_si.getStatistic(row));
			} else if(col == LIMIT_COLUMN) {
				if(_propInfo.hasMaximum(row))
					return new Integer(_propInfo.getMaximum(row));
				else
					return null;
			} else {
				return null;
			}
		}
	}

    /**
     * Overrides only the value column, which stays null until averages are supplied; name, colour
     * and limit come from the parent model.
     */
    static class RangeStatsTableModel extends SampleStatsTableModel {
        double[] _stats = null;
        SamplePropertyInfo _propInfo = SamplePropertyInfo.getInfo();

        RangeStatsTableModel(GraphUI ui, SampleInterval si, Resources r) {
            super(ui, si, r);
        }

        /**
         * Firing a data change makes the table repaint at once. Passing null clears the column.
         */
        void setStats(double[] stats) {
            _stats = stats;
            fireTableDataChanged();
        }

        public Object getValueAt(int row, int col) {
            if (col == VALUE_COLUMN) {
                if (_stats == null) {
                    return null;
                }
                else {
                    // Indexes _stats by row, so the array must have at least getRowCount()
                    // entries.
                    return new Double(_stats[row]);
                }
            }
            else {
                return super.getValueAt(row, col);
            }
        }
    }
}
