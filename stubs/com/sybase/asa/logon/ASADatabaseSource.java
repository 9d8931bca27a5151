// Stand-in for the maker's com.sybase.asa.logon.ASADatabaseSource: the logon source for a SQL Anywhere
// database, here the embedded H2 database that JDBCDrivers opens.
package com.sybase.asa.logon;

public class ASADatabaseSource extends LogonSource
{
    public ASADatabaseSource() {}

    // The flags select options of the maker's dialog; the stand-in dialog has none.
    public ASADatabaseSource( int flags ) {}
}
