// Stand-in for the maker's com.sybase.asa.logon.UltraLiteDatabaseSource: the logon source for an
// UltraLite database file. It opens the file through the UltraLite engine stand-in (ultralite.md
// section 4.2, ulstandin.UltraLiteStandIn).
package com.sybase.asa.logon;

import java.sql.Connection;
import java.sql.SQLException;

import ulstandin.UltraLiteStandIn;

public class UltraLiteDatabaseSource extends LogonSource
{
    // The flags select options of the maker's dialog; the stand-in dialog has none.
    public UltraLiteDatabaseSource( int flags ) {}

    protected Connection open( ASAConnectionInfo info ) throws SQLException
    {
        return UltraLiteStandIn.connect( info.getConnectionString() );
    }
}
