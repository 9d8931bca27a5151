// Stand-in for the maker's com.sybase.asa.logon.UltraLiteDatabaseSource: the logon source for an
// UltraLite database file. It opens the file as an embedded H2 database through JDBCDrivers; the
// UltraLite engine stand-in (ultralite.md section 4.2) is to take over here.
package com.sybase.asa.logon;

public class UltraLiteDatabaseSource extends LogonSource
{
    // The flags select options of the maker's dialog; the stand-in dialog has none.
    public UltraLiteDatabaseSource( int flags ) {}
}
