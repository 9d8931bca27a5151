package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MonitorUI.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// File menu jobs on sessions.mlm, recorded from the MobiLink server stand-in replaying
// 5 sessions (one failed), and sessions.csv saved from it.
@Timeout( 60 )
class MonitorFileTest
{
    static File dir;

    @BeforeAll
    static void startWithTheFile() throws Exception {
        start();
        dir = Files.createTempDirectory( "mlmfiles" ).toFile();
    }

    static Resources general() {
        return Resources.getResources( "GeneralResources" );
    }

    // The start argument and File > Open show the sessions in table, chart and overview, the samples in the graph.
    @Test
    void openShowsTheFileInEveryView() throws Exception {
        open( resource( "sessions.mlm" ) );
        assertEquals( title( "sessions.mlm" ), frame.getTitle() );
        assertEquals( 5, find( frame, SyncTable.class ).getRowCount() );
        assertEquals( 5, all( find( frame, WorkerView.class ), SyncPanel.class ).size() );
        assertTrue( count( image( find( frame, OverviewPane.class ) ), Color.red ) > 0, "failed session in the overview" );
        SampleView graph = find( frame, SampleView.class );
        assertEquals( 18, frame.getMLStatus().getSampleIntervalCount() );
        assertTrue( count( image( graph ), MLMonitor.settings.getGraphUI().getLineColor( 0 ).getColor() ) > 0 );

        open( resource( "sessions.csv" ) );
        assertEquals( title( "sessions.csv" ), frame.getTitle() );
        assertEquals( 5, find( frame, SyncTable.class ).getRowCount() );
        assertEquals( 0, frame.getMLStatus().getSampleIntervalCount() );
        MonitorViewTest.mouse( find( frame, SampleView.class ), MouseEvent.MOUSE_CLICKED, 5, 5, 2 );   // a graph without samples
    }

    // A wrong extension and a file that ends in its header give the program's messages; the open file stays.
    @Test
    void wrongFilesGiveTheProgramsMessage() throws Exception {
        open( resource( "sessions.mlm" ) );
        MLStatus status = frame.getMLStatus();
        File txt = new File( dir, "sessions.txt" );
        Files.copy( resource( "sessions.mlm" ).toPath(), txt.toPath() );
        later( () -> frame.openFile( txt ) );
        assertEquals( general().getFormattedString( "39", "txt" ), message() );

        File cut = new File( dir, "cut.mlm" );
        Files.write( cut.toPath(), Arrays.copyOf( Files.readAllBytes( resource( "sessions.mlm" ).toPath() ), 40 ) );
        later( () -> frame.openFile( cut ) );
        assertEquals( general().getFormattedString( "19", "java.io.EOFException: null" ), message() );
        onEdt( () -> {} );
        assertSame( status, frame.getMLStatus() );
        assertEquals( title( "sessions.mlm" ), frame.getTitle() );
    }

    // File > Save As writes the stream as read (.mlm) and the sessions (.csv); both open with the same sessions.
    // What came from a .csv can't be saved as .mlm.
    @Test
    void saveAsWritesFilesThatOpenWithTheSameSessions() throws Exception {
        open( resource( "sessions.mlm" ) );
        List<String> sessions = sessions( frame.getMLStatus() );
        File mlm = new File( dir, "copy.mlm" ), csv = new File( dir, "copy.csv" ), again = new File( dir, "again.mlm" );
        choose( SAVE_AS, mlm );
        choose( SAVE_AS, csv );
        assertArrayEquals( Files.readAllBytes( resource( "sessions.mlm" ).toPath() ), Files.readAllBytes( mlm.toPath() ) );

        open( csv );
        assertEquals( sessions, sessions( frame.getMLStatus() ) );
        later( () -> frame.saveToFile( again ) );
        assertEquals( general().getMLString( "31" ), message() );
        assertFalse( again.exists() );

        open( mlm );
        assertEquals( sessions, sessions( frame.getMLStatus() ) );
    }

    // File > Properties: the general page with the file's name and counts, the statistics page with the sample properties.
    @Test
    void propertiesShowGeneralAndStatisticsPages() throws Exception {
        open( resource( "sessions.mlm" ) );
        menu( PROPERTIES );
        LogPropertySheet sheet = window( LogPropertySheet.class );
        JTabbedPane tabs = find( sheet, JTabbedPane.class );
        assertEquals( 2, tabs.getTabCount() );
        List<String> texts = all( sheet, JLabel.class ).stream().map( JLabel::getText ).toList();
        assertTrue( texts.contains( "sessions.mlm" ) && texts.contains( "5" ), texts.toString() );
        JTable stats = find( (java.awt.Container) tabs.getComponentAt( 1 ), JTable.class );
        assertEquals( 8, stats.getRowCount() );
        onEdt( () -> sheet._okButton.doClick() );
        assertFalse( sheet.isShowing() );
    }
}
