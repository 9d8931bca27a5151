/*
 * Builds a two-tab property dialog for one monitored log, using the values of an MLStatus.
 * display() creates a General page of caption and value labels and a Statistics page holding a
 * sortable table. It keeps both panels in fields, adds them as tabs and then shows the sheet
 * through the parent class. The nested table model gives one row per sample property, with names
 * and maxima from SamplePropertyInfo and averages from the status object. onHelp compares the
 * selected tab with the stored panels, so it only finds a topic after display() has run.
 */
package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

class LogPropertySheet extends PropertySheet implements ILogPropertyResources
{
	LogPropertySheet( MainWindow mwin, MLStatus sts ) {
		// The title uses the static Resources lookup because the _resources field initializer has
		// not yet run while the superclass constructor call is being evaluated.
		super( MainWindow.getFrame(),
		       Resources.getMLString( "LogPropertyResources", "1" ), false, 9 );

		getAccessibleContext().setAccessibleDescription( _resources.getMLString( "9" ) );
		_mainWindow = mwin;
		_logFile = sts;
	}

	/**
	 * Both pages are built and kept in fields before super.display(), since onHelp identifies the
	 * current tab by reference to these exact panels.
	 */
	void display() {
		_generalPanel = getGeneralPage();
		_statsPanel = getStatisticsPage();

		addPage( _generalPanel, _resources.getMLString ( "7" ) );
		addPage( _statsPanel, _resources.getMLString ( "10" ) );

		super.display();
	}

	private JPanel getGeneralPage() {
		JPanel generalPanel = new JPanel();
		GridBagConstraints con = new GridBagConstraints();
		Resources rb = _resources;

		// Captions pair with values by index. The five labelKeys go with name, server version,
		// language, session count and replaced count, and the three sessionKeys with start time,
		// end time and duration, so a new row needs its key and its value added at matching
		// positions.
		String[] labelKeys = {"2", "16", "17", "3", "8"};
		String[] sessionKeys = {"4", "5", "6"};
		SybLabel labmain[] = new SybLabel[labelKeys.length + sessionKeys.length];
		SybLabel igmain = null;
		MLStatus sts = _logFile;
		int i = 0;
		String val = null;
		Date d = new Date();
		// One Date is reused for both timestamps, formatted with the configured full date pattern.
		SimpleDateFormat df = new SimpleDateFormat( MLMonitor.settings.getFullDateFormat() );

		generalPanel.setLayout( new GridBagLayout() );

		con.gridx = 0;
		con.gridy = 0;
		con.gridwidth = 1;
		con.gridheight = 1;

		// Only the first row of each column gets the 20-pixel top inset; each loop resets it to 0
		// after the first caption.
		con.insets.left = 15;
		con.insets.top = 20;
		con.insets.right = 7;
		con.insets.bottom = 4;
		con.fill = GridBagConstraints.HORIZONTAL;
		con.anchor = GridBagConstraints.NORTHWEST;
		con.weightx = 0.0;
		con.weighty = 0.0;

		for ( i = 0; i < labelKeys.length; i++ ) {
			labmain[i] = new SybLabel( rb.getMLString( labelKeys[i] ));
			generalPanel.add( labmain[i], con );
			con.insets.top = 0;
			con.gridy++;
		}

		// Skips row 5 (labelKeys.length), which the separator takes, so the session captions land
		// in rows 6 to 8.
		con.gridy++;
		for ( i = 0; i < sessionKeys.length; i++ ) {
			labmain[i + labelKeys.length] = new SybLabel( rb.getMLString( sessionKeys[i] ));
			generalPanel.add( labmain[i + labelKeys.length], con );
			con.gridy++;
		}

		// Values go in column 1 in the same row order, and i steps through labmain so each value
		// is linked to its caption with setLabelFor.
		i = 0;
		con.gridy = 0;
		con.gridx = 1;
		con.insets.left = 7;
		con.insets.right = 15;
		con.insets.top = 20;

		igmain = new SybLabel( sts.getName() );
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		con.insets.top = 0;
		val = sts.getServerVersion();
		// An empty version is shown as is; any other is prefixed with resource text "18" and a
		// space.
		if(val.equals("")) {
			igmain = new SybLabel(val);
		}
		else {
			igmain = new SybLabel( rb.getMLString("18") + " " + val );
		}
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		con.insets.top = 0;
		igmain = new SybLabel( sts.getServerLanguage() );
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		igmain = new SybLabel( Integer.toString( sts.getSyncSessionCount() ) );
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		igmain = new SybLabel( Integer.toString( sts.getReplacedCount() ) );
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );

		// Jumps from row 4 to row 6, past the separator row, so the time values line up with the
		// session captions.
		con.gridy += 2;
		i++;
		// The start and end times go to Date.setTime, so they are read as milliseconds since the
		// epoch.
		d.setTime( sts.getStartTime() );
		igmain = new SybLabel( df.format( d ));
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		d.setTime( sts.getEndTime() );
		igmain = new SybLabel( df.format( d ) );
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );
		con.gridy++;

		i++;
		igmain = new SybLabel( TimeUtility.getDisplayDuration( sts.getDuration() ));
		labmain[i].setLabelFor( igmain );
		generalPanel.add( igmain, con );

		// Keeps the last value row, 8, for placing the filler panel.
		i = con.gridy;

		JSeparator hert1 = new JSeparator();
		con.gridx = 0;
		// The separator spans all columns in row 5, between the general captions and the session
		// captions.
		con.gridy = labelKeys.length;
		con.gridwidth = GridBagConstraints.REMAINDER;
		con.ipady = (int) hert1.getPreferredSize().height;
		con.insets.left = 15;
		con.insets.right = 15;
		con.insets.top = 0;
		con.insets.bottom = 4;
		con.fill = GridBagConstraints.HORIZONTAL;
		con.weightx = 1.0;
		con.ipady = 10;

		generalPanel.add( hert1, con );

		// The filler panel has the page's only nonzero vertical weight, so extra height goes to it
		// instead of spreading out the rows above.
		con.gridy = i++;
		con.gridheight = GridBagConstraints.REMAINDER;
		con.weighty = 1.0;
		con.fill = GridBagConstraints.BOTH;

		JPanel paddingPanel = new JPanel();
		generalPanel.add( paddingPanel, con );

		return generalPanel;
	}

	private JPanel getStatisticsPage() {
		Resources rb = _resources;

		// Create the page
		JPanel tablePanel = new JPanel();
		GridBagConstraints con = new GridBagConstraints();

		// Constants and temporary values
		GraphUI settings = MLMonitor.settings.getGraphUI();
		int temp_width = 0;
		int max_color_width;

		tablePanel.setLayout( new GridBagLayout() );

		// Layout constraints
		con.gridx = 0;
		con.gridy = 0;
		con.gridheight = 1;
		con.gridwidth = 1;
		con.anchor = GridBagConstraints.WEST;
		con.insets.top = 20;
		con.insets.left = 15;
		con.insets.bottom = 10;
		con.insets.right = 15;
		con.weightx = 1.0;
		con.weighty = 1.0;
		con.fill = GridBagConstraints.BOTH;

		// Create the sample stats table model
		SampleStatsTableModel model = new SampleStatsTableModel( settings, _logFile, rb );
		JTable table = new SortableTable( model );

		// Configure the table settings
		table.setRowSelectionAllowed( false );
		// A tiny viewport preference keeps the table's rows from setting the page size; the
		// panel's fixed 300x200 preference at the end sets it instead.
		table.setPreferredScrollableViewportSize( new Dimension( 25, 15 ) );

		// Find the column that displays the color of the sample
		TableColumn column = table.getColumnModel().getColumn( 0 );

		// The color renderer is wrapped in one that also gets resource text "15"; the model
		// returns null in this column for rows whose graph line is hidden.
		column.setCellRenderer( new Renderers.NullTextCellRenderer( rb.getMLString( "15" ),
		                                                            new Renderers.ColorCellRenderer() ) );

		// Layout the table in a scroll pane in the child panel
		tablePanel.add( new JScrollPane( table ), con );

		/**************************************************/
		/************ AUTO-SIZE THE COLUMNS ***************/
		/**************************************************/

		// Get the font metrics to determine the size of the text
		final FontMetrics fm = table.getFontMetrics( table.getFont() );
		final SybLabel testComponent = new SybLabel();
		// Each header width is the title's text width plus (ascent minus 2) plus three icon-text
		// gaps. For example, a 40-pixel title, 12-pixel ascent and 4-pixel gap give 40 + 10 + 12 =
		// 62.
		int fontSize = fm.getAscent() - 2;

		// Get the width of the gap between icons and text
		final int itg = testComponent.getIconTextGap();
		final int padding = 3 * itg;

		// Calculate the width of the color column based on the column title
		max_color_width = fm.stringWidth( rb.getMLString( "11" ) ) + fontSize + padding;
		// The color column is also made at least as wide as resource text "15".
		max_color_width =
			Math.max( max_color_width, fm.stringWidth( rb.getMLString( "15" ) ) );

		// Set the color column to this size
		column.setPreferredWidth( max_color_width );
		// The color column is pinned to that width and cannot be resized.
		column.setMaxWidth( max_color_width );
		column.setResizable( false );

		// Calculate the width of the avg. value column based on the column title
		temp_width = fm.stringWidth( rb.getMLString( "13" ) ) + fontSize + padding;
		// Numeric columns are always at least as wide as eight digits, whatever their titles.
		temp_width = Math.max( temp_width, fm.stringWidth( "99999999" ) );

		// Set the avg. value column to this size
		column = table.getColumnModel().getColumn( SampleStatsTableModel.VALUE_COLUMN );
		column.setPreferredWidth( temp_width );

		// Calculate the width of the max. value column based on the column title
		temp_width = fm.stringWidth( rb.getMLString( "14" ) ) + fontSize + padding;
		temp_width = Math.max( temp_width, fm.stringWidth( "99999999" ) );

		// Set the max. value column to this size
		column = table.getColumnModel().getColumn( SampleStatsTableModel.LIMIT_COLUMN );
		column.setPreferredWidth( temp_width );

		tablePanel.setPreferredSize( new Dimension( 300, 200 ) );

		return tablePanel;
	}

	/**
	 * Picks the topic by comparing the selected tab by identity; a tab that is neither stored
	 * panel opens no help.
	 */
	void onHelp() {
		String helpFile = null;
		JPanel cp = (JPanel) _tabbedPane.getSelectedComponent();

		if( cp == _generalPanel )
			helpFile = "HELP_MLMON_LOG_PROPERTIES";
		else if( cp == _statsPanel )
			helpFile = "HELP_MLMON_LOG_PROPERTIES_STATS";
		if( helpFile != null )
			MLMonHelpManager.showHelpIndex(this, helpFile );
	}

///////////////////////////////////////////////////////////////////////////////
////////////////////// CLASS SampleStatsTableModel ////////////////////////////
  static class SampleStatsTableModel extends AbstractTableModel
  {
	// The SampleStats table has four columns.
	static final int COLOR_COLUMN = 0;
	static final int NAME_COLUMN  = 1;
	static final int VALUE_COLUMN = 2;
	static final int LIMIT_COLUMN = 3;
	static final int NUM_COLUMNS = 4;

	private GraphUI _graphUI;
	SamplePropertyInfo _propInfo;

	private MLStatus _status;

	/**
	 * Static and filled by the first model built; later models reuse these titles and ignore their
	 * own Resources argument.
	 */
	private static String[] _titles;

	SampleStatsTableModel( GraphUI settings, MLStatus sts, Resources rb ) {
		_graphUI = settings;

		if ( _titles == null )
		{
			_titles = new String[NUM_COLUMNS];
			_titles[NAME_COLUMN]  = rb.getMLString( "12" );
			_titles[COLOR_COLUMN] = rb.getMLString( "11" );
			_titles[VALUE_COLUMN]  = rb.getMLString( "13" );
			_titles[LIMIT_COLUMN]   = rb.getMLString( "14" );
		}

		_propInfo = SamplePropertyInfo.getInfo();

		_status = sts;
	}

	public Class getColumnClass( int col ) {
		Class rc = null;

		switch ( col )
		{
			case COLOR_COLUMN:
				rc = Color.class;
				break;
			case NAME_COLUMN:
				rc = java.lang.String.class;
				break;
			case VALUE_COLUMN:
				rc = Number.class;
				break;
			case LIMIT_COLUMN:
				rc = Number.class;
				break;
		}

		// A column outside the four leaves rc null. That fails this assert when assertions are
		// enabled, and null is returned otherwise.
		assert( rc != null );

		return rc;
	}

	public int      getColumnCount() { return NUM_COLUMNS; }
	public String   getColumnName( int col ) { return _titles[col]; }
	/**
	 * One row per sample property; the same row index is used for SamplePropertyInfo, the graph
	 * line settings and the status sample totals.
	 */
	public int      getRowCount() { return _propInfo.getNumProperties(); }
	public Object   getValueAt( int row, int column ) {
		Object v = null;
		// Reads the current graph settings on every call, so visibility and color changes appear
		// when cells are next rendered.
		GraphUI settings = MLMonitor.settings.getGraphUI();

		if( column == NAME_COLUMN ) {
			v = _propInfo.getName( row );
		} else if( column ==  COLOR_COLUMN ) {
			if( settings.getLineVisible( row ) )
				v = (Color) settings.getLineColor( row ).getColor();
		} else if( column == VALUE_COLUMN ) {
			// The average is the sample total over the sample count, e.g. 150 over 4 samples gives
			// 37.5. With no samples the cell stays null instead of NaN.
			if( _status.getNumSamples() > 0 ) {
				v = new Double( (double) _status.getSampleTotal( row ) / (double) _status.getNumSamples() );
			}
		} else if( column == LIMIT_COLUMN ) {
			// Properties without a maximum leave this cell null.
			if( _propInfo.hasMaximum( row ) ) {
				v = new Integer( _propInfo.getMaximum( row ) );
			}
		}

		return v;
	}
  }

/////////
//////
//  Member variables
private Resources _resources = Resources
	.getResources( "LogPropertyResources" );
private MainWindow _mainWindow;
private MLStatus _logFile;

private JPanel _generalPanel;
private JPanel _statsPanel;
}
