// Stand-in for the maker's com.sybase.asa.logon.LogonSource: a kind of database the logon dialog
// connects to. It keeps its own copy of the connection info, which the dialog edits, and opens the
// connection with open(), through JDBCDrivers unless the source opens it otherwise; a failed connect
// is reported in a message box and gives null.
package com.sybase.asa.logon;

import java.awt.KeyboardFocusManager;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public abstract class LogonSource
{
    private ASAConnectionInfo _info;

    public void setInitialConnectionInfo( ASAConnectionInfo info )
    {
        _info = (ASAConnectionInfo)info.clone();
    }

    public ASAConnectionInfo getConnectionInfo()
    {
        return _info;
    }

    // The stand-in logon dialog has no help button.
    public void setHelpFolder( String folder, String prefix, String suffix ) {}

    // Connects with the current info plus the parameters of dynamicInfo (may be null); the
    // connection's warnings are added to warnings.
    public Connection connect( ArrayList<SQLWarning> warnings, ASAConnectionInfo dynamicInfo, Object unused )
    {
        ASAConnectionInfo info = (ASAConnectionInfo)_info.clone();
        if( dynamicInfo != null ) {
            info.merge( dynamicInfo );
        }
        try {
            Connection conn = open( info );
            for( SQLWarning w = conn.getWarnings(); w != null; w = w.getNextWarning() ) {
                warnings.add( w );
            }
            return conn;
        } catch( SQLException e ) {
            JOptionPane.showMessageDialog( KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                    e.getLocalizedMessage(), "Connect", JOptionPane.ERROR_MESSAGE );
            return null;
        }
    }

    protected Connection open( ASAConnectionInfo info ) throws SQLException
    {
        return JDBCDrivers.connect( info );
    }
}
