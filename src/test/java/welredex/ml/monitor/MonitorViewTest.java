/*
 * Checks what the user sees on sessions.mlm: property sheets opened by double-clicks, the View
 * menu toggles, chart rows, navigation and zoom, Help and About. Mouse events are dispatched
 * straight to components, and focus is given by calling focus listeners, so no real input or
 * window focus is needed. All tests share the frame from start, so the view, the row assigner and
 * the chart position one test leaves behind are what the next one finds. For that reason the View
 * menu test turns each view back on.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MonitorUI.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// Property sheets, the View menu and Help on sessions.mlm (see MonitorFileTest).
@Timeout( 60 )
class MonitorViewTest
{
    @BeforeAll
    static void startWithTheFile() throws Exception {
        start();
    }

    static void mouse( Component c, int id, int x, int y, int clicks ) throws Exception {
        // dispatchEvent delivers the event on the event thread to the component's listeners. The
        // modifiers are 0, popupTrigger is false, and clicks gives the click count, with 2 for a
        // double-click.
        onEdt( () -> c.dispatchEvent( new MouseEvent( c, id, System.currentTimeMillis(), 0, x, y, clicks, false ) ) );
    }

    // The pane gets the focus, as far as the View menu's First..Last are concerned.
    static void focus( JComponent c ) throws Exception {
        // Only the listeners get the FOCUS_GAINED event; the component does not really take the
        // keyboard focus.
        onEdt( () -> {
            for( FocusListener l : c.getFocusListeners() ) {
                l.focusGained( new FocusEvent( c, FocusEvent.FOCUS_GAINED ) );
            }
        } );
    }

    /**
     * Label texts come first, then text-area texts; callers only test for containment, so the
     * order does not matter.
     */
    static List<String> texts( Component c ) {
        List<String> texts = new ArrayList<>();
        all( (java.awt.Container) c, JLabel.class ).forEach( l -> texts.add( l.getText() ) );
        all( (java.awt.Container) c, JTextArea.class ).forEach( a -> texts.add( a.getText() ) );
        return texts;
    }

    // Double-click on a table row or a chart bar: the session's property sheet;
    // on a sample of the graph: the sample's property sheet, whose range page calculates the averages.
    @Test
    void doubleClickShowsSyncAndSampleProperties() throws Exception {
        SyncTable table = find( frame, SyncTable.class );
        // The row is selected before the click, so the double-click acts on the third row.
        onEdt( () -> table.changeSelection( 2, 0, false, false ) );
        Rectangle cell = table.getCellRect( 2, 0, true );
        mouse( table, MouseEvent.MOUSE_CLICKED, cell.x + 2, cell.y + 2, 2 );
        // Waits for the sheet of session 3, the session shown in table row 2.
        SyncPropertySheet sheet = (SyncPropertySheet) window( w -> w instanceof SyncPropertySheet
                                                               && ((SyncPropertySheet) w).syncSession == session( 3 ) );
        assertTrue( texts( sheet ).contains( "rem field 07" ) );
        assertTrue( texts( sheet ).stream().anyMatch( t -> t.contains( "Primary key for table 'orders' is not unique" ) ) );

        // The point 3,3 is relative to the bar, so it lands inside bar 2 wherever the bar is
        // placed.
        mouse( bar( 2 ), MouseEvent.MOUSE_CLICKED, 3, 3, 2 );
        sheet = (SyncPropertySheet) window( w -> w instanceof SyncPropertySheet
                                             && ((SyncPropertySheet) w).syncSession == session( 2 ) );
        assertTrue( texts( sheet ).contains( "rem_sales_02" ) );

        MLStatus status = frame.getMLStatus();
        SampleInterval fourth = status.getSampleIntervals().get( 3 );
        SampleView graph = find( frame, SampleView.class );
        // The middle of the fourth sample, as milliseconds from the file's start.
        long middle = (fourth.getStartTime() + fourth.getEndTime()) / 2 - status.getStartTime();
        // The x position is time scaled to the graph width, with the multiplication done first in
        // long. For example, 3500 ms into 18000 ms on a 900-pixel graph gives x 175.
        mouse( graph, MouseEvent.MOUSE_CLICKED, (int) (middle * graph.getWidth() / status.getDuration()), 5, 2 );
        SamplePropertySheet samples = window( SamplePropertySheet.class );
        assertSame( fourth, samples.sample );
        assertEquals( 2, find( samples, JTabbedPane.class ).getTabCount() );
        // The range page's third column stays empty until Calculate is pressed.
        assertNull( samples._rangeTable.getValueAt( 0, 2 ) );
        onEdt( () -> samples._calcButton.doClick() );
        assertNotNull( samples._rangeTable.getValueAt( 0, 2 ) );
    }

    // View menu: the table, graph and overview go and come back.
    @Test
    void viewMenuHidesAndShowsTheViews() throws Exception {
        int[] commands = { TABLE, GRAPH, OVERVIEW };
        Class<?>[] views = { SyncTable.class, GraphPane.class, OverviewPane.class };
        for( int i = 0; i < commands.length; i++ ) {
            // Each command toggles its view: the first call removes the view and the second brings
            // it back, so later tests still find it.
            menu( commands[i] );
            assertNull( find( frame, views[i] ) );
            menu( commands[i] );
            assertNotNull( find( frame, views[i] ) );
        }
    }

    // By Remote ID: one chart row per remote ID, named by it; choosing it again keeps it (and the setting).
    @Test
    void byRemoteIdGivesEachRemoteIdItsRow() throws Exception {
        menu( BY_REMOTE_ID );
        // Choosing the mode a second time keeps ClientRowAssigner rather than toggling it off.
        menu( BY_REMOTE_ID );
        RowAssigner rows = find( frame, WorkerView.class ).getRowAssigner();
        assertInstanceOf( ClientRowAssigner.class, rows );
        List<String> names = new ArrayList<>();
        for( int i = 0; i < rows.getRowCount(); i++ ) {
            names.add( rows.getRowName( i ) );
        }
        assertEquals( List.of( "rem_sales_01", "rem_sales_02", "rem field 07", "rem_sales_04" ), names );
        // Sessions 1 and 5 share a remote ID, so they share a row and its y position.
        assertEquals( bar( 1 ).getY(), bar( 5 ).getY() );
        // The YAxis setting is false under By Remote ID and true under Compact.
        assertFalse( MLMonitor.settings.getBoolProperty( "YAxis", true ) );

        menu( COMPACT );
        // Compact uses 3 rows for these sessions, where By Remote ID used 4.
        assertEquals( 3, find( frame, WorkerView.class ).getRowAssigner().getRowCount() );
        assertTrue( MLMonitor.settings.getBoolProperty( "YAxis", false ) );
    }

    // Go To, First..Last in the table and the graph, the zooms and a click in the overview move the chart;
    // the graph keeps the chart's time axis.
    @Test
    void goToNavigationZoomAndOverviewMoveTheChart() throws Exception {
        ChartPane chart = find( frame, ChartPane.class );
        GraphPane graph = find( frame, GraphPane.class );
        MLStatus status = frame.getMLStatus();
        long start = status.getStartTime() + 9000;
        menuLater( GO_TO );
        MoveToDialog goTo = window( MoveToDialog.class );
        List<JTextField> fields = all( goTo, JTextField.class );
        onEdt( () -> {
            // The time is written in the program's own full date format, so the dialog can parse
            // it.
            fields.get( 0 ).setText( new SimpleDateFormat( MLMonitor.settings.getFullDateFormat() ).format( new Date( start ) ) );
            fields.get( 1 ).setText( "4000" );
            goTo._okButton.doClick();
        } );
        // Lets work queued by OK run before the chart is read.
        onEdt( () -> {} );
        assertEquals( start, chart.getViewStartTime(), 10 );
        assertEquals( 4000, chart.getViewDuration(), 10 );
        // The graph keeps the chart's horizontal scroll position, so the two views show the same
        // time.
        assertEquals( chart.getViewport().getViewPosition().x, graph.getViewport().getViewPosition().x );

        menu( ZOOM_IN );
        // Zoom In divides the view by 1.5, for example 4000 ms to about 2667 ms; Zoom Out
        // multiplies it back.
        assertEquals( 4000 / 1.5, chart.getViewDuration(), 10 );
        menu( ZOOM_OUT );
        assertEquals( 4000, chart.getViewDuration(), 10 );

        SyncTable table = find( frame, SyncTable.class );
        // Focus on the table makes First..Last act on its rows.
        focus( table );
        menu( LAST );
        assertEquals( 4, table.getSelectedRow() );
        assertSame( session( 5 ), find( frame, WorkerView.class ).getSelection() );
        menu( ZOOM_SELECTED );
        // Zoom Selected shows 42/40 of the selected session's duration, for example 4200 ms for a
        // 4000 ms session.
        assertEquals( session( 5 ).getDuration() * 42 / 40, chart.getViewDuration(), 10 );
        // Next on the last row wraps to row 0, and Previous on row 0 wraps back to row 4.
        menu( NEXT );
        assertEquals( 0, table.getSelectedRow() );
        menu( PREVIOUS );
        assertEquals( 4, table.getSelectedRow() );
        menu( FIRST );
        assertEquals( 0, table.getSelectedRow() );

        // With focus on the graph, the same commands step through samples by id.
        focus( graph );
        menu( FIRST );
        assertEquals( graph.getFirstSampleId(), graph.getSelection().getId() );
        menu( NEXT );
        assertEquals( graph.getFirstSampleId() + 1, graph.getSelection().getId() );
        menu( LAST );
        assertEquals( graph.getLastSampleId(), graph.getSelection().getId() );

        OverviewPane overview = find( frame, OverviewPane.class );
        int x = overview.getWidth() / 4;
        // Press and release at a quarter of the overview's width centre the chart on a quarter of
        // the file's duration, within a fiftieth of it.
        mouse( overview, MouseEvent.MOUSE_PRESSED, x, 5, 1 );
        mouse( overview, MouseEvent.MOUSE_RELEASED, x, 5, 1 );
        assertEquals( status.getStartTime() + status.getDuration() / 4,
                      chart.getViewStartTime() + chart.getViewDuration() / 2, status.getDuration() / 50 );
        assertEquals( chart.getViewport().getViewPosition().x, graph.getViewport().getViewPosition().x );
    }

    // Help (F1) asks the help stand-in for the main page, which names the topic; About shows the version.
    @Test
    void helpAndAbout() throws Exception {
        // Help is bound to F1 with no modifier.
        assertEquals( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ), item( HELP ).getAccelerator() );
        menuLater( HELP );
        // message waits for the box, returns its text and closes it.
        assertTrue( message().contains( "HELP_MLMON_MAIN_PAGE" ) );

        menuLater( ABOUT );
        AboutBox about = window( AboutBox.class );
        // The expected text is the GeneralResources string keyed 54, formatted with the two values
        // shown.
        assertTrue( texts( about ).contains( Resources.getResources( "GeneralResources" ).getFormattedString( "54", "12.0.1", "3605" ) ) );
        // The About box is disposed here so that no window stays open for later tests.
        onEdt( about::dispose );
    }
}
