/*
 * Drives Tools > Options and Tools > Watch Manager on the Monitor that MonitorUI.start opens, and
 * checks their effects. The first test changes one setting on each of the six option pages in a
 * single event-thread task and presses Apply. It checks the live display by painting components
 * off screen and counting pixels of a colour. It then writes the settings and reads them back
 * through a fresh Settings object. The second test creates, edits, reorders and deletes watches
 * through the dialogs, then checks the chart, the overview and the saved watches file. Both tests
 * share one running Monitor and its settings, so changes from one stay in place for the other.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MonitorUI.*;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// Tools > Options and Tools > Watch Manager on sessions.mlm (see MonitorFileTest).
@Timeout( 60 )
class MonitorOptionsTest
{
    /**
     * Runs once for the class, so both tests work on the same frame, settings and watch list.
     */
    @BeforeAll
    static void startWithTheFile() throws Exception {
        // This sets MonitorUI.frame and returns only once the sample file is open, so the tests
        // can look up sessions and bars straight away.
        start();
    }

    // The button (check box, arrow button) with the OptionsResources text or tool tip.
    static AbstractButton button( Container page, String key ) {
        // Every '&' is removed from the resource text before comparing, so a text that carries '&'
        // still matches a button's plain text or tool tip.
        String text = Resources.getResources( "OptionsResources" ).getMLString( key ).replace( "&", "" );
        // The search runs through the page recursively and returns the first match. If no button
        // matches, get() throws NoSuchElementException and the test fails at that step.
        return all( page, AbstractButton.class ).stream()
            .filter( b -> text.equals( b.getText() ) || text.equals( b.getToolTipText() ) ).findFirst().get();
    }

    // The overview, attached or in its own window.
    static OverviewPane overview() throws Exception {
        // The cast is needed because window returns a plain Window and find takes a Container. The
        // predicate accepts any showing window that holds an OverviewPane, so this works both
        // before and after the overview is moved out.
        return find( (Container) window( w -> find( w, OverviewPane.class ) != null ), OverviewPane.class );
    }

    // Each page of Tools > Options changes the display on Apply, and the settings file has it for the next start.
    @Test
    void optionsPagesChangeTheDisplayAndAreKept() throws Exception {
        // The column count is taken before the dialog opens, so the check after Apply can expect
        // exactly one more.
        int columns = find( frame, SyncTable.class ).getColumnCount();
        // menuLater does not wait, so the test thread stays free to find the options window while
        // the menu action is still running.
        menuLater( OPTIONS );
        OptionsPropertySheet options = window( OptionsPropertySheet.class );
        Container[] pages = new Container[6]; // General, Table, Graph, Chart Layout, Chart Colors, Overview
        for( int i = 0; i < pages.length; i++ ) {
            // Pages are taken by tab index, so a change in the order of the tabs breaks every
            // lookup below.
            pages[i] = (Container) options._tabbedPane.getComponentAt( i );
        }
        // Swing components are changed only on the event thread. Doing every edit and the Apply
        // click in one task means Apply sees all six pages changed at once.
        onEdt( () -> {
            button( pages[0], "95" ).doClick(); // prompt to connect
            // Selecting the Active column in the Table page's first list and clicking the button
            // keyed 107 is what the later columns + 1 check relies on.
            JList<?> hidden = all( pages[1], JList.class ).get( 0 );
            hidden.setSelectedValue( ColumnData.ACTIVE.getName(), false );
            button( pages[1], "107" ).doClick();
            // Row 2 here is the same index that getLineColor(2) and getLineVisible(2) read below.
            all( pages[2], JTable.class ).get( 0 ).getModel().setValueAt( Boolean.TRUE, 2, 0 ); // Stream work queue
            button( pages[2], "129" ).doClick(); // no antialiasing
            all( pages[3], JTextField.class ).get( 0 ).setText( "30" ); // bar height
            button( pages[3], "19" ).doClick(); // no vertical ruler
            // Index 6 is the same index that getSyncColor(6) reads after the reload.
            all( pages[4], ColorComboBox.class ).get( 6 ).setSelectedColor( new MonitorColor( MonitorColor.coral, null ) ); // apply upload
            button( pages[5], "29" ).doClick(); // overview in its own window
            all( pages[5], JTextField.class ).get( 0 ).setText( "100" ); // gap
            options._applyButton.doClick();
        } );
        // These checks run while the sheet is still open, so they prove Apply alone changes the
        // display; OK is pressed only afterwards.
        assertTrue( MLMonitor.settings.getBoolProperty( "PromptConnect", false ) );
        assertEquals( columns + 1, find( frame, SyncTable.class ).getColumnCount() );
        GraphUI graph = MLMonitor.settings.getGraphUI();
        assertTrue( count( image( find( frame, SampleView.class ) ), graph.getLineColor( 2 ).getColor() ) > 0 );
        // The check uses >= rather than == because the value set is a minimum height
        // (getBarMinHeight), so a bar may be taller.
        assertTrue( bar( 1 ).getHeight() >= 30 );
        // With the vertical ruler off, the chart's row header has no view component.
        assertNull( find( frame, ChartPane.class ).getRowHeader().getView() );
        assertTrue( count( image( bar( 1 ) ), MonitorColor.coral ) > 0 );
        assertNotNull( window( OverviewWindow.class ) );
        assertEquals( 100, MLMonitor.settings.getOverviewDisplayUI().getOverviewBarGap() );
        onEdt( () -> options._okButton.doClick() );
        assertFalse( options.isShowing() );

        MLMonitor.settings.writeSettings(); // as File > Exit does
        // The live Settings object is kept aside and replaced with a new one, so every value
        // checked below comes only from the file just written.
        Settings live = MLMonitor.settings;
        MLMonitor.settings = new Settings();
        try {
            assertTrue( MLMonitor.settings.openSettings() );
            assertTrue( MLMonitor.settings.getBoolProperty( "PromptConnect", false ) );
            // Each UI object is created while the fresh Settings is installed in
            // MLMonitor.settings.
            assertTrue( new GraphUI().getLineVisible( 2 ) );
            assertFalse( new GraphUI().useAntialiasing() );
            assertEquals( 30, new ChartUI().getBarMinHeight() );
            assertFalse( new ChartUI().isVRulerShowing() );
            assertEquals( MonitorColor.coral, new ChartUI().getSyncColor( 6 ).getColor() );
            assertFalse( new OverviewDisplayUI().isOverviewAttached() );
            assertEquals( 100, new OverviewDisplayUI().getOverviewBarGap() );
        } finally {
            // Restoring the live object keeps the running Monitor and the second test on the
            // settings they started with.
            MLMonitor.settings = live;
        }
    }

    /**
     * Names keep the list's order, so equality also checks the order of the watches.
     */
    static List<String> names( List<Watch> watches ) {
        List<String> names = new ArrayList<>();
        watches.forEach( w -> names.add( w.getName() ) );
        return names;
    }

    /**
     * The Watch Manager dialog blocks its menu action, so it is opened with menuLater and then
     * found by polling.
     */
    static WatchManagerDialog watchManager() throws Exception {
        menuLater( WATCH_MANAGER );
        return window( WatchManagerDialog.class );
    }

    /**
     * The New or Edit click goes through later for the same reason. The predicate form returns a
     * plain Window, hence the cast.
     */
    static WatchDialog watchDialog( AbstractButton button ) throws Exception {
        later( button::doClick );
        return (WatchDialog) window( w -> w instanceof WatchDialog );
    }

    // A new watch gives the matching session its pattern in the chart and its colour in the overview;
    // its place in the order decides; edits and deletes are kept in the watches file.
    @Test
    void watchesMarkTheMatchingSessionsAndAreKept() throws Exception {
        WatchManagerDialog m = watchManager();
        WatchDialog d = watchDialog( m._buttonNew );
        onEdt( () -> {
            d._textName.setText( "Bob" );
            d._comboProperty.setSelectedItem( ColumnData.USER.getName() );
            d._comboOperator.setSelectedIndex( Watch.OPERATOR_EQUALS );
            d._textValue.setText( "bob" );
            d._buttonAdd.doClick();
            // Pattern 2 and blue are checked below, through the bar's background pixels and the
            // overview's colour.
            d._pattern.setSelectedPattern( 2 );
            d._color.setSelectedColor( new MonitorColor( MonitorColor.blue, null ) );
            d._okButton.doClick();
        } );
        onEdt( () -> m._okButton.doClick() );
        // After OK, session 2 reports Bob as its watch, so the new watch is active at once.
        assertEquals( "Bob", session( 2 ).getWatch().getName() );
        Color background = MLMonitor.settings.getChartUI().getChartColor().getColor();
        // A patterned bar lets the chart background show through. Bar 1 has no matching watch
        // pattern, so its count must be zero.
        assertTrue( count( image( bar( 2 ) ), background ) > 0, "patterned bar" );
        assertEquals( 0, count( image( bar( 1 ) ), background ) );
        assertTrue( count( image( overview() ), MonitorColor.blue ) > 0 );

        WatchManagerDialog m2 = watchManager();
        // Index 3 in the available list is Bob, after the three watches that come with the
        // Monitor; saved.getAllWatches().get(3) confirms this below.
        onEdt( () -> m2._listAvailable.setSelectedIndex( 3 ) );
        WatchDialog edit = watchDialog( m2._buttonEdit );
        onEdt( () -> {
            edit._color.setSelectedColor( new MonitorColor( MonitorColor.green, null ) );
            edit._okButton.doClick();
            // Bob is first in the current list. Three moves down take it from index 0 to 3, behind
            // Failed, Active and Completed.
            m2._listCurrent.setSelectedIndex( 0 );
            for( int i = 0; i < 3; i++ ) {
                m2._buttonMoveDown.doClick();
            }
            m2._okButton.doClick();
        } );
        // Once Bob is last, Completed comes first among the watches that match session 2, so
        // Completed now marks it.
        assertEquals( "Completed", session( 2 ).getWatch().getName() );
        // readWatchManager reads the watches file back, so these checks cover what was saved and
        // not only what is in memory.
        WatchManager saved = MLMonitor.settings.readWatchManager();
        assertEquals( List.of( "Failed", "Active", "Completed", "Bob" ), names( saved.getCurrentWatches() ) );
        assertEquals( MonitorColor.green, saved.getAllWatches().get( 3 ).getOverviewColor().getColor() );

        WatchManagerDialog m3 = watchManager();
        onEdt( () -> {
            m3._listAvailable.setSelectedIndex( 3 );
            m3._buttonDelete.doClick();
            m3._okButton.doClick();
        } );
        // After the delete, getAllWatches lists only the three watches that come with the Monitor.
        assertEquals( List.of( "Failed", "Active", "Completed" ), names( MLMonitor.settings.readWatchManager().getAllWatches() ) );
    }
}
