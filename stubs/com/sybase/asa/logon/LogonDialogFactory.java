// Stand-in for the maker's com.sybase.asa.logon.LogonDialogFactory: shows the modal logon dialog
// (user ID, password, database file, and for UltraLite the encryption key; OK/Cancel) for one logon
// source and returns when it closes.
// OK stores the fields in the source's connection info and closes the dialog if the client's
// handleOK returns true.
package com.sybase.asa.logon;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class LogonDialogFactory
{
    // tools are not shown; flags 0 = the fields are editable, 1 = read-only; okText null = "OK".
    public static void create( Window parent, String title, Image icon, LogonSource[] sources, int initial,
            LogonTool[][] tools, LogonDialogClient client, int flags, String okText )
    {
        new LogonDialog( parent, title, icon, sources[initial], client, flags == 0, okText ).setVisible( true );
    }

    private static class LogonDialog extends JDialog implements ActionListener
    {
        private LogonSource _source;
        private LogonDialogClient _client;
        private JTextField _userField = new JTextField( 25 );
        private JPasswordField _passwordField = new JPasswordField( 25 );
        private JTextField _fileField = new JTextField( 25 );
        private JPasswordField _keyField;
        private SybButton _okButton;
        private SybButton _cancelButton = new SybButton( "Cancel" );

        LogonDialog( Window parent, String title, Image icon, LogonSource source, LogonDialogClient client,
                boolean editable, String okText )
        {
            super( parent, title == null ? "Connect" : title, ModalityType.APPLICATION_MODAL );
            _source = source;
            _client = client;
            if( icon != null ) {
                setIconImage( icon );
            }
            ASAConnectionInfo info = source.getConnectionInfo();
            JPanel fields = new JPanel( new GridBagLayout() );
            addField( fields, "&User ID:", _userField, info.userName, editable );
            addField( fields, "&Password:", _passwordField, info.password, editable );
            addField( fields, "Database &file:", _fileField, info.databaseFile, editable );
            if( info instanceof UltraLiteConnectionInfo ) {
                _keyField = new JPasswordField( 25 );
                addField( fields, "Encryption &key:", _keyField, info._other.get( "DBKEY" ), editable );
            }

            _okButton = new SybButton( okText == null ? "OK" : okText );
            _okButton.addActionListener( this );
            _cancelButton.addActionListener( this );
            JPanel buttons = new JPanel( new GridLayout( 1, 2, 5, 0 ) );
            buttons.add( _okButton );
            buttons.add( _cancelButton );
            JPanel south = new JPanel( new FlowLayout( FlowLayout.RIGHT, 0, 0 ) );
            south.add( buttons );

            JPanel content = new JPanel( new BorderLayout( 0, 10 ) );
            content.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
            content.add( fields, BorderLayout.CENTER );
            content.add( south, BorderLayout.SOUTH );
            setContentPane( content );
            getRootPane().setDefaultButton( _okButton );
            getRootPane().registerKeyboardAction( this, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ),
                    JComponent.WHEN_IN_FOCUSED_WINDOW );
            setDefaultCloseOperation( DISPOSE_ON_CLOSE );
            pack();
            setLocationRelativeTo( parent );
        }

        private static void addField( JPanel panel, String label, JTextComponent field, String value,
                boolean editable )
        {
            SybLabel l = new SybLabel( label );
            l.setLabelFor( field );
            field.setText( value );
            field.setEditable( editable );
            GridBagConstraints c = new GridBagConstraints();
            c.gridy = panel.getComponentCount() / 2;
            c.anchor = GridBagConstraints.WEST;
            c.insets = new Insets( 2, 0, 2, 5 );
            panel.add( l, c );
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.insets = new Insets( 2, 0, 2, 0 );
            panel.add( field, c );
        }

        public void actionPerformed( ActionEvent e )
        {
            if( e.getSource() == _okButton ) {
                ASAConnectionInfo info = _source.getConnectionInfo();
                info.userName = valueOf( _userField.getText() );
                String password = new String( _passwordField.getPassword() );
                info.password = password.length() == 0 ? null : password;
                info.databaseFile = valueOf( _fileField.getText() );
                if( _keyField != null ) {
                    String key = new String( _keyField.getPassword() );
                    info.set( "DBKEY", key.length() == 0 ? null : key );
                }
                if( !_client.handleOK( this, _source ) ) {
                    return;
                }
            }
            dispose();
        }

        // An empty field leaves the parameter out.
        private static String valueOf( String s )
        {
            s = s.trim();
            return s.length() == 0 ? null : s;
        }
    }
}
