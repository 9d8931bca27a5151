// Stand-in for the maker's com.sybase.asa.logon.JDBCDrivers: opens the database that a SQL Anywhere
// connection info names. The stand-in for the SQL Anywhere server is an embedded H2 database: DBF names
// its file (with or without H2's ".mv.db"), UID and PWD its user. As with SQL Anywhere, a database file
// that does not exist is not created (IFEXISTS=TRUE), and H2 writes no trace file beside it.
package com.sybase.asa.logon;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class JDBCDrivers
{
    public static Connection connect( ASAConnectionInfo info ) throws SQLException
    {
        if( info.databaseFile == null ) {
            throw new SQLException( "No database file (DBF) given", "08001" );
        }
        String path = new File( info.databaseFile ).getAbsolutePath();
        if( path.endsWith( ".mv.db" ) ) {
            path = path.substring( 0, path.length() - ".mv.db".length() );
        }
        return DriverManager.getConnection( "jdbc:h2:" + path + ";IFEXISTS=TRUE;TRACE_LEVEL_FILE=0",
                info.userName == null ? "" : info.userName, info.password == null ? "" : info.password );
    }
}
