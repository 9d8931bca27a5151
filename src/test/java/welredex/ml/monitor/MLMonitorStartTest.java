/*
 * Starts the Monitor through MLMonitor.main with a new home directory and checks that the main
 * window shows with its five menus and all four views. newHome and find are shared with the other
 * test classes. newHome writes the settings file and must run before MLMonitor.main. find searches
 * a Swing component tree for the first instance of a given type.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

// The program's own start path opens the main window with its views.
class MLMonitorStartTest
{
    /**
     * Points user.home at a new temporary directory and writes the text as the settings file in
     * the directory the program reads. This has to happen before MLMonitor.main for the settings
     * to apply.
     */
    static File newHome( String settings ) throws Exception {
        File home = Files.createTempDirectory( "mlmon" ).toFile();
        System.setProperty( "user.home", home.getPath() );
        File dir = new File( home, ".welredex/MLMonitor 12.0.1" );
        dir.mkdirs();
        try( FileWriter w = new FileWriter( new File( dir, ".mlMonitorSettings12" ) ) ) {
            w.write( settings );
        }
        return home;
    }

    /**
     * Depth first in component order: each child's subtree is searched before its later siblings.
     * c itself is never tested, and null means no match.
     */
    static <T> T find( Container c, Class<T> type ) {
        for( Component child : c.getComponents() ) {
            if( type.isInstance( child ) ) {
                return type.cast( child );
            }
            if( child instanceof Container ) {
                T found = find( (Container) child, type );
                if( found != null ) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void startOpensMainWindowWithItsViews() throws Exception {
        newHome( "PromptConnect=false\n" );
        MLMonitor.main( new String[0] );
        MainWindow frame = MainWindow.getFrame();
        // The empty EDT task makes sure the window set-up queued by main has run before it is
        // inspected.
        SwingUtilities.invokeAndWait( () -> {} );
        assertTrue( frame.isShowing() );
        assertEquals( 5, frame.getJMenuBar().getMenuCount() );
        assertNotNull( find( frame, SyncTable.class ) );
        assertNotNull( find( frame, ChartPane.class ) );
        assertNotNull( find( frame, GraphPane.class ) );
        assertNotNull( find( frame, OverviewPane.class ) );
    }
}
