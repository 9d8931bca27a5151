package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.newHome;
import static welredex.ml.monitor.MonitorUI.resource;
import static welredex.ml.monitor.MonitorUI.sessions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// The rules under the file jobs: decoding the monitor stream, the CSV format, watches, chart rows.
@Timeout( 60 )
class MonitorRulesTest
{
    /**
     * Read once before all tests and shared by them; the watch test sets a watch on each of its
     * sessions.
     */
    static MLStatus status;

    // The program's reader, as File > Open runs it; returns the status or the failure message.
    static Object read( MLStatusFormat format, InputStream in ) {
        // A one-element array lets the listener hand back its result; this relies on read
        // reporting before it returns, otherwise the result is null.
        Object[] result = new Object[1];
        format.read( in, listener( result ) );
        return result[0];
    }

    // Keeps the completed status or the failure message.
    static MLStatusFormatListener listener( Object[] result ) {
        return new MLStatusFormatListener() {
            public void statusStarted( MLStatus s ) {}
            public void statusCompleted( MLStatus s ) { result[0] = s; }
            public void statusFailed( String msg ) { result[0] = msg; }
            public boolean setProgress( float f ) { return true; }
        };
    }

    // Writes the whole status, as File > Save As does.
    static byte[] write( MLStatusFormat format, MLStatus s ) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        s.getSaveInfo().setSavePosition();
        // The listener's result is dropped, so a failed write shows only as wrong bytes in the
        // caller's checks.
        format.write( out, s, listener( new Object[1] ) );
        return out.toByteArray();
    }

    @BeforeAll
    static void startAndRead() throws Exception {
        // The settings are written before main runs, so the started program reads them.
        newHome( "PromptConnect=false\n" );
        MLMonitor.main( new String[0] );
        // The empty task runs after everything main queued on the event thread, so start-up has
        // finished before the file is read.
        SwingUtilities.invokeAndWait( () -> {} );
        status = (MLStatus) read( new MLMonitorStream(), new FileInputStream( resource( "sessions.mlm" ) ) );
    }

    static SyncSession session( int id ) {
        // Session ids start at 1, list indexes at 0.
        return (SyncSession) status.getSyncSessions().get( id - 1 );
    }

    // sessions.mlm holds 5 sessions recorded from the MobiLink server stand-in.
    @Test
    void streamGivesSessionsPhasesStatsDiagnosticsAndSamples() throws Exception {
        assertEquals( 5, status.getSyncSessionCount() );
        assertEquals( "12.0.1.0", status.getServerVersion() );
        SyncSession s1 = session( 1 ), s2 = session( 2 ), s3 = session( 3 );
        assertEquals( "rem_sales_01 alice v1 3500", s1.getRemoteID() + " " + s1.getUser() + " " + s1.getVersion() + " " + s1.getDuration() );
        // 600 - 250 = 350 ms.
        assertEquals( 350, s1.getPhaseDuration( 1 ) );                   // receiving upload 250..600
        assertEquals( List.of( 52, 105 ), List.of( s1.getConnStat( 2 ), s1.getConnStat( 15 ) ) );
        assertEquals( "[customer, orders]", Arrays.toString( s1.getSyncTables() ) );
        assertEquals( List.of( 12, 40, 75 ), List.of( s1.getTableStat( 1, 2 ), s1.getTableStat( 2, 2 ), s1.getTableStat( 2, 15 ) ) );
        assertEquals( SyncSession.ACK_NON_BLOCKING, s2.getDownloadAck() );
        assertEquals( "No upload_update script for table customer: 2 updated rows were ignored", s2.getDiagnostic( 0 )._str );
        assertEquals( 1000, s2.getPhaseDuration( 11 ) );                  // waiting for the download ack 5300..6300
        assertEquals( "rem field 07", s3.getRemoteID() );
        assertFalse( s3.isCompleteSession() );
        assertTrue( s3.getDiagnostic( 0 )._str.startsWith( "ODBC: [SQL Anywhere]Primary key for table 'orders'" ) );
        assertEquals( 1, s3.getTableStat( 2, 20 ) );                      // sync errors of orders

        SamplePropertyInfo props = SamplePropertyInfo.getInfo();
        assertEquals( 8, props.getNumProperties() );
        assertEquals( Resources.getResources( "SamplePropertyResources" ).getMLString( "26" ), props.getName( 7 ) );
        assertEquals( 5, props.getMaximum( 7 ) );
        assertEquals( 18, status.getSampleIntervalCount() );
        // Index 3 is the fourth interval.
        SampleInterval fourth = status.getSampleIntervals().get( 3 );     // values from offset 3700
        // Each interval is 1000 ms long.
        assertEquals( 1000, fourth.getEndTime() - fourth.getStartTime() );
        int[] values = new int[8];
        Arrays.setAll( values, fourth::getStatistic );
        assertArrayEquals( new int[] { 1, 0, 2, 0, 0, 0, 0, 2 }, values );
    }

    // A sample event while a session runs: its phase in progress lasts from its start to the estimated end.
    @Test
    void phaseInProgressLastsFromItsStartToTheEstimatedEnd() {
        SyncSession s = new SyncSession( new MLStatus(), 1 );
        s.setStartTime( 1000 );
        s.setPhaseStartTime( 0, 1000 );
        s.setPhaseStartTime( 1, 1400 );
        // setState(2000) ends the phase in progress at 2000: phase 0 is 1400 - 1000 = 400, phase 1
        // is 2000 - 1400 = 600, the estimate 2000 - 1000 = 1000.
        s.setState( 2000 );
        assertEquals( List.of( 400L, 600L, 1000L ), List.of( s.getPhaseDuration( 0 ), s.getPhaseDuration( 1 ), s.getEstimatedDuration() ) );
    }

    // Where the decimal separator is a comma, a CSV file has ';' columns and a decimal comma in the times,
    // and reads back with the same sessions; a time that is no date gives the program's message.
    @Test
    void csvRoundTripsWithDecimalCommaAndRejectsABadDate() throws Exception {
        // The default locale is restored in finally so the other tests keep their number and date
        // formats.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault( Locale.GERMAN );
            // new String and getBytes both use the default charset, so the text reads back with
            // the bytes it was written with.
            String csv = new String( write( new CSVFile(), status ) );
            // Formatted in the default time zone, with the milliseconds after a comma, as the file
            // writes the start time.
            String start = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss,SSS" ).format( new Date( session( 1 ).getStartTime() ) );
            // 48 separators in the header line, so 49 columns.
            assertEquals( 48, csv.lines().findFirst().get().chars().filter( c -> c == ';' ).count() );
            assertTrue( csv.contains( ";\"" + start + "\";" ), csv );
            // sessions() compares ids, names, times, all 15 phases and 24 statistics, so the whole
            // row must survive the round trip.
            assertEquals( sessions( status ), sessions( (MLStatus) read( new CSVFile(), new ByteArrayInputStream( csv.getBytes() ) ) ) );

            String bad = csv.replace( start, "yesterday" );
            // The failure message comes back through statusFailed, built from resource "18" with
            // the bad value.
            assertEquals( Resources.getResources( "GeneralResources" ).getFormattedString( "18", "yesterday" ),
                          read( new CSVFile(), new ByteArrayInputStream( bad.getBytes() ) ) );
        } finally {
            Locale.setDefault( locale );
        }
    }

    // The first current watch whose conditions all hold gives the session its pattern and colour.
    @Test
    void firstMatchingWatchMarksTheSession() {
        // Indexes 0 and 1 put the two new watches ahead of the built-in ones; the first match
        // wins, so this order decides the marks.
        WatchManager mgr = new WatchManager(); // Failed, Active, Completed
        Watch slow = new Watch( "slow alice" );
        slow.addCondition( new Watch.UserCondition( Watch.OPERATOR_STARTS_WITH, "ali" ) );
        // Session 1 matches: user alice starts with "ali" and 3500 > 3200.
        slow.addCondition( new Watch.DurationCondition( Watch.OPERATOR_GREATER_THAN, 3200 ) );
        Watch tables = new Watch( "one table" );
        tables.addCondition( new Watch.StatCondition( 22, Watch.OPERATOR_EQUALS, 1 ) ); // sync tables
        tables.addCondition( new Watch.RemoteIDCondition( Watch.OPERATOR_ENDS_WITH, "2" ) );
        mgr.getCurrentWatches().add( 0, slow );
        mgr.getCurrentWatches().add( 1, tables );
        List<String> marks = new ArrayList<>();
        for( Object s : status.getSyncSessions() ) {
            mgr.updateSyncSession( (SyncSession) s );
            marks.add( ((SyncSession) s).getWatch().getName() );
        }
        // Session 3 is incomplete, so it falls through to Failed; sessions 4 and 5 reach
        // Completed.
        assertEquals( List.of( "slow alice", "one table", "Failed", "Completed", "Completed" ), marks );
    }

    // By Remote ID: a row per remote ID in order of appearance, a new row is announced;
    // Compact: a row is reused once its session has ended.
    @Test
    void rowAssignersGiveRowsByRemoteIdOrReuseEndedRows() {
        ClientRowAssigner byId = new ClientRowAssigner();
        List<Integer> counts = new ArrayList<>();
        // The listener receives the new row count each time a remote ID gets its row.
        byId.addListener( counts::add );
        byId.initialize( status );
        CompactRowAssigner compact = new CompactRowAssigner();
        compact.initialize( status );
        List<Integer> idRows = new ArrayList<>(), compactRows = new ArrayList<>();
        for( Object s : status.getSyncSessions() ) {
            idRows.add( byId.getRowAssignment( (SyncSession) s ) );
            compactRows.add( compact.getRowAssignment( (SyncSession) s ) );
        }
        // Session 5 has the remote ID of session 1, so it shares row 0 and no fifth row is
        // announced.
        assertEquals( List.of( 0, 1, 2, 3, 0 ), idRows );
        assertEquals( List.of( 1, 2, 3, 4 ), counts );
        // Row 0 is free again once session 1 has ended, so sessions 4 and 5 both take it.
        assertEquals( List.of( 0, 1, 2, 0, 0 ), compactRows );
    }

    // The details table's list keeps the newest sessions up to its maximum; removals leave no gaps.
    @Test
    void tableListKeepsTheNewestUpToItsMaximum() {
        CircularArrayList list = new CircularArrayList( 3, true );
        for( int i = 1; i <= 5; i++ ) {
            // With room for 3, adding 1..5 drops the oldest two, leaving 3, 4, 5.
            list.add( i );
        }
        list.remove( 4 );
        list.update();
        assertEquals( List.of( 3, 5 ), List.of( list.get( 0 ), list.get( 1 ) ) );
        assertEquals( 2, list.size() );
        list.add( 6 );
        list.add( 7 );
        list.update();
        // Adding 6 and 7 to 3, 5 exceeds 3 entries, so 3 drops out.
        assertEquals( List.of( 5, 6, 7 ), List.of( list.get( 0 ), list.get( 1 ), list.get( 2 ) ) );
        assertEquals( 1, list.indexOf( 6 ) );
    }
}
