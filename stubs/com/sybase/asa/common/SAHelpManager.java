// Stand-in for the maker's com.sybase.asa.common.SAHelpManager: shows the help page
// <help folder>/<topic>.html in a window, or says that the help is not installed. A non-modal
// request only follows the topic in the help window that is open.
package com.sybase.asa.common;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class SAHelpManager
{
    private String _helpFolder;
    private JDialog _window;

    // fileBase and version named the maker's help file; the stand-in's pages are one per topic.
    public SAHelpManager( String helpFolder, String fileBase, String version )
    {
        _helpFolder = helpFolder;
    }

    public void showHelpIndex( String topic, Window owner, boolean modal )
    {
        if( !modal && ( _window == null || !_window.isShowing() ) ) {
            return;
        }
        if( _window != null ) {
            _window.dispose();
        }
        File page = new File( _helpFolder, topic + ".html" );
        JEditorPane pane = new JEditorPane();
        try {
            if( !page.isFile() ) {
                throw new IOException( "not found" );
            }
            pane.setPage( page.toURI().toURL() );
        } catch( IOException e ) {
            JOptionPane.showMessageDialog( owner, "The help is not installed (" + page + ").",
                                           topic, JOptionPane.INFORMATION_MESSAGE );
            return;
        }
        pane.setEditable( false );
        pane.addHyperlinkListener( e -> {
            if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
                try {
                    pane.setPage( e.getURL() );
                } catch( IOException ex ) {
                    JOptionPane.showMessageDialog( pane, ex.toString(), topic, JOptionPane.ERROR_MESSAGE );
                }
            }
        } );
        JDialog dialog = new JDialog( owner, topic, Dialog.ModalityType.MODELESS );
        _window = dialog;
        JScrollPane scroll = new JScrollPane( pane );
        scroll.setPreferredSize( new Dimension( 600, 450 ) );
        dialog.setContentPane( scroll );
        dialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
        dialog.pack();
        dialog.setLocationRelativeTo( owner );
        dialog.setVisible( true );
    }
}
