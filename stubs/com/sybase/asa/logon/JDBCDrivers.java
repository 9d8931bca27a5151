// Stand-in for the maker's com.sybase.asa.logon.JDBCDrivers: opens the database that a SQL Anywhere
// connection info names. The stand-in for the SQL Anywhere server is an embedded H2 database: DBF names
// its file (with or without H2's ".mv.db"), UID and PWD its user. As with SQL Anywhere, a database file
// that does not exist is not created (IFEXISTS=TRUE), and H2 writes no trace file beside it.
// A database that lacks them gets, at its first connection, the catalog objects of SQL Anywhere that the
// UltraLite plug-in's extraction reads (ExtractDatabaseWizard, ulstandin.InitTool): views over H2's
// INFORMATION_SCHEMA for the tables (table_id stands for the table's schema and name; creator 0 for the
// system schemas, 3 for dbo, 1 for the others; the extra column table_schema is the H2 schema), tables
// for the publications and their articles, whose rows the user adds, dbo.EXCLUDEOBJECT, the collation
// (binary unless H2's COLLATION is set) and db_property. As in SQL Anywhere, table and publication names
// compare without regard to case, and the objects of SYS are found without their owner's name (schema
// search path).
package com.sybase.asa.logon;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class JDBCDrivers
{
    private static final String[] CATALOG = {
        "CREATE SCHEMA SYS",
        "CREATE VIEW SYS.SYSTAB AS SELECT ORA_HASH( TABLE_SCHEMA || '.' || TABLE_NAME ) table_id, "
            + "CASE WHEN TABLE_SCHEMA IN ( 'INFORMATION_SCHEMA', 'SYS' ) THEN 0 WHEN TABLE_SCHEMA = 'DBO' THEN 3 "
            + "ELSE 1 END creator, CAST( TABLE_NAME AS VARCHAR_IGNORECASE ) table_name, CASE TABLE_TYPE "
            + "WHEN 'BASE TABLE' THEN 1 WHEN 'GLOBAL TEMPORARY' THEN 3 WHEN 'LOCAL TEMPORARY' THEN 4 ELSE 21 END "
            + "table_type, TABLE_SCHEMA table_schema FROM INFORMATION_SCHEMA.TABLES",
        "CREATE VIEW SYS.SYSTABLE AS SELECT table_id, creator, table_name FROM SYS.SYSTAB",
        "CREATE TABLE SYS.SYSPUBLICATION ( publication_id INT PRIMARY KEY, "
            + "publication_name VARCHAR_IGNORECASE(128) NOT NULL )",
        "CREATE TABLE SYS.SYSARTICLE ( publication_id INT NOT NULL, table_id BIGINT NOT NULL )",
        "CREATE VIEW SYS.SYSCOLLATION AS SELECT COALESCE( MAX( SETTING_VALUE ), 'UTF8BIN' ) collation_label "
            + "FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'COLLATION'",
        "CREATE ALIAS SYS.DB_PROPERTY FOR 'com.sybase.asa.logon.JDBCDrivers.dbProperty'",
        "CREATE SCHEMA DBO",
        "CREATE TABLE DBO.EXCLUDEOBJECT ( \"name\" VARCHAR(128) NOT NULL )"
    };

    public static Connection connect( ASAConnectionInfo info ) throws SQLException
    {
        if( info.databaseFile == null ) {
            throw new SQLException( "No database file (DBF) given", "08001" );
        }
        String path = new File( info.databaseFile ).getAbsolutePath();
        if( path.endsWith( ".mv.db" ) ) {
            path = path.substring( 0, path.length() - ".mv.db".length() );
        }
        Connection conn = DriverManager.getConnection( "jdbc:h2:" + path + ";IFEXISTS=TRUE;TRACE_LEVEL_FILE=0",
                info.userName == null ? "" : info.userName, info.password == null ? "" : info.password );
        try( Statement s = conn.createStatement() ) {
            ResultSet rs = s.executeQuery( "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA "
                                           + "WHERE SCHEMA_NAME = 'SYS'" );
            rs.next();
            if( rs.getInt( 1 ) == 0 ) {
                for( String sql : CATALOG ) {
                    s.execute( sql );
                }
            }
            s.execute( "SET SCHEMA_SEARCH_PATH PUBLIC, SYS" );
        } catch( SQLException e ) {
            conn.close();
            throw e;
        }
        return conn;
    }

    // db_property( name ) for the properties the UltraLite plug-in reads: Name (the file's name) and
    // CaseSensitive (Off if the database ignores case, H2's IGNORECASE); null for the others.
    public static String dbProperty( Connection conn, String name ) throws SQLException
    {
        try( Statement s = conn.createStatement();
             ResultSet rs = s.executeQuery( "SELECT DATABASE_PATH(), ( SELECT SETTING_VALUE FROM "
                     + "INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'IGNORECASE' )" ) ) {
            rs.next();
            return name.equalsIgnoreCase( "Name" ) ? new File( rs.getString( 1 ) ).getName()
                 : name.equalsIgnoreCase( "CaseSensitive" ) ? ( "1".equals( rs.getString( 2 ) ) ? "Off" : "On" ) : null;
        }
    }
}
