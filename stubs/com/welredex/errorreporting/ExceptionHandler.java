// Stand-in for the maker's com.welredex.errorreporting.ExceptionHandler: reports uncaught
// exceptions on stderr, appends them to the client's error file (its getDefaultFileName(), in
// the user's home directory) and, when the client uses a GUI, shows them in a dialog.
package com.welredex.errorreporting;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ExceptionHandler
{
    private static ExceptionHandlerClient _client;

    public static void init( ExceptionHandlerClient client )
    {
        _client = client;
    }

    public static void install()
    {
        Thread.setDefaultUncaughtExceptionHandler( ( t, e ) -> handleException( e ) );
    }

    public static synchronized void handleException( Throwable ex )
    {
        StringWriter trace = new StringWriter();
        ex.printStackTrace( new PrintWriter( trace ) );
        System.err.print( trace );
        if( _client == null ) {
            return;
        }
        try {
            report( ex, _client.getApplicationInformation() + trace );
        } catch( RuntimeException e ) {
            // The client cannot describe itself yet (e.g. during start-up): stderr only.
            System.err.println( "ExceptionHandler: " + e );
        }
    }

    private static void report( Throwable ex, String report )
    {
        File file = new File( System.getProperty( "user.home" ), _client.getDefaultFileName() );
        try( PrintStream out = new PrintStream( new FileOutputStream( file, true ), true, "UTF-8" ) ) {
            out.println( report );
        } catch( IOException e ) {
            System.err.println( "Cannot write " + file + ": " + e );
        }
        if( _client.useGUI() && !GraphicsEnvironment.isHeadless() ) {
            String message = _client.getContactInformation() + "\n\n" + ex + "\n\n" + file;
            Runnable show = () -> JOptionPane.showMessageDialog( _client.getParent(), message,
                _client.getDialogTitle(), JOptionPane.ERROR_MESSAGE );
            if( SwingUtilities.isEventDispatchThread() ) {
                show.run();
            } else {
                SwingUtilities.invokeLater( show );
            }
        }
    }

    // Prints the text centred in a box of the given width.
    public static void printBox( PrintStream out, String text, int width )
    {
        out.print( printBox( text, width ) );
    }

    public static String printBox( String text, int width )
    {
        int inner = Math.max( width - 4, text.length() );
        String line = "+" + "-".repeat( inner + 2 ) + "+\n";
        int left = (inner - text.length()) / 2;
        return line + "| " + " ".repeat( left ) + text
            + " ".repeat( inner - text.length() - left ) + " |\n" + line;
    }
}
