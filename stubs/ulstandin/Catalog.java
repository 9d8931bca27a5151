// Stand-in for the system tables of the UltraLite engine (ultralite.md section 4.3): systable, syscolumn,
// sysindex, sysixcol, syspublication, sysarticle and SYSULDATA are real H2 tables with UltraLite's column
// names, which Translator brings up to date after each schema statement. Also UltraLite's data types: the
// H2 type or domain each one is kept as (the domains keep the UltraLite name and CHECK its range; long
// varchar and long binary are H2's longest VARCHAR and VARBINARY, which can be indexed) and the domain id
// the catalog shows for it.
package ulstandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Catalog
{
    // UltraLite type name, syscolumn.domain, H2 type; "(n)" after the H2 type: the type has a size,
    // "(n,s)": a size and a scale (welredex.ultralite.BuiltinTypes)
    private static final String[][] TYPES = {
        { "smallint",                   "1",  "SMALLINT" },
        { "integer",                    "2",  "INTEGER" },
        { "numeric",                    "3",  "NUMERIC(n,s)" },
        { "float",                      "4",  "REAL" },
        { "double",                     "5",  "DOUBLE PRECISION" },
        { "date",                       "6",  "DATE" },
        { "varchar",                    "9",  "VARCHAR(n)" },
        { "long varchar",               "10", "UL_LONG_VARCHAR" },
        { "binary",                     "11", "VARBINARY(n)" },
        { "long binary",                "12", "UL_LONG_BINARY" },
        { "timestamp",                  "13", "TIMESTAMP" },
        { "time",                       "14", "TIME" },
        { "st_geometry",                "16", "UL_ST_GEOMETRY" },
        { "tinyint",                    "19", "UL_TINYINT" },
        { "bigint",                     "20", "BIGINT" },
        { "unsigned int",               "21", "UL_UNSIGNED_INT" },
        { "unsigned smallint",          "22", "UL_UNSIGNED_SMALLINT" },
        { "unsigned bigint",            "23", "UL_UNSIGNED_BIGINT" },
        { "bit",                        "24", "UL_BIT" },
        { "timestamp with time zone",   "26", "UL_TIMESTAMP_TZ" },
        { "uniqueidentifier",           "29", "UL_UNIQUEIDENTIFIER" }
    };

    private static final String[] DOMAINS = {
        "UL_LONG_VARCHAR AS VARCHAR",
        "UL_LONG_BINARY AS VARBINARY",
        "UL_ST_GEOMETRY AS VARBINARY",
        "UL_TINYINT AS SMALLINT CHECK ( VALUE BETWEEN 0 AND 255 )",
        "UL_UNSIGNED_INT AS BIGINT CHECK ( VALUE BETWEEN 0 AND 4294967295 )",
        "UL_UNSIGNED_SMALLINT AS INTEGER CHECK ( VALUE BETWEEN 0 AND 65535 )",
        "UL_UNSIGNED_BIGINT AS NUMERIC(20) CHECK ( VALUE BETWEEN 0 AND 18446744073709551615 )",
        "UL_BIT AS TINYINT CHECK ( VALUE BETWEEN 0 AND 1 )",
        "UL_TIMESTAMP_TZ AS TIMESTAMP WITH TIME ZONE",
        "UL_UNIQUEIDENTIFIER AS UUID"
    };

    // The system tables, in UltraLite's SQL; they describe themselves in the catalog as tables of type 'sys'.
    private static final String[] TABLES = {
        "CREATE TABLE systable ( object_id unsigned int NOT NULL, table_name varchar(128) NOT NULL, "
            + "table_type varchar(10) NOT NULL, sync_type varchar(16) NOT NULL, PRIMARY KEY ( object_id ) )",
        "CREATE TABLE syscolumn ( table_id unsigned int NOT NULL, object_id unsigned int NOT NULL, "
            + "column_name varchar(128) NOT NULL, domain smallint NOT NULL, domain_info integer NOT NULL, "
            + "nulls varchar(1) NOT NULL, \"default\" varchar(1024) NULL, PRIMARY KEY ( table_id, object_id ) )",
        "CREATE TABLE sysindex ( table_id unsigned int NOT NULL, object_id unsigned int NOT NULL, "
            + "index_name varchar(128) NOT NULL, type varchar(10) NOT NULL, primary_table_id unsigned int NULL, "
            + "primary_index_id unsigned int NULL, nullable varchar(1) NOT NULL, check_on_commit varchar(1) NOT NULL, "
            + "hash_size smallint NOT NULL, h2_name varchar(128) NULL, PRIMARY KEY ( table_id, object_id ) )",
        "CREATE TABLE sysixcol ( table_id unsigned int NOT NULL, index_id unsigned int NOT NULL, "
            + "sequence smallint NOT NULL, column_id unsigned int NOT NULL, \"order\" varchar(1) NOT NULL, "
            + "PRIMARY KEY ( table_id, index_id, sequence ) )",
        "CREATE TABLE syspublication ( publication_id unsigned int NOT NULL, publication_name varchar(128) NOT NULL, "
            + "PRIMARY KEY ( publication_id ) )",
        "CREATE TABLE sysarticle ( publication_id unsigned int NOT NULL, table_id unsigned int NOT NULL, "
            + "where_expr long varchar NULL, PRIMARY KEY ( publication_id, table_id ) )",
        "CREATE TABLE SYSULDATA ( name varchar(128) NOT NULL, type varchar(16) NOT NULL, \"value\" long varchar NULL, "
            + "PRIMARY KEY ( type, name ) )"
    };

    // Makes the domains and the system tables in a new, empty database.
    public static void bootstrap( Connection h2 ) throws SQLException
    {
        try( Statement s = h2.createStatement() ) {
            for( String domain : DOMAINS ) {
                s.execute( "CREATE DOMAIN " + domain );
            }
            List<Translator.TableDef> tables = new ArrayList<Translator.TableDef>();
            for( String sql : TABLES ) {
                Translator.TableDef t = Translator.parseCreateTable( sql );
                t.setIds( tables.size() + 1, tables.size() + 1 );
                t._syncType = "no_sync";
                s.execute( Translator.h2CreateTable( t ) );
                tables.add( t );
            }
            for( Translator.TableDef t : tables ) {
                Translator.recordTable( h2, t, "sys" );
            }
        }
        if( !h2.getAutoCommit() ) {
            h2.commit();
        }
    }

    //------------------------------------------------------------------------
    // Types

    // The row of TYPES of an UltraLite type name, or null.
    static String[] type( String name )
    {
        for( String[] type : TYPES ) {
            if( type[0].equalsIgnoreCase( name ) ) {
                return type;
            }
        }
        return null;
    }

    // The row of TYPES of a domain id, or null.
    static String[] type( int domain )
    {
        for( String[] type : TYPES ) {
            if( Integer.parseInt( type[1] ) == domain ) {
                return type;
            }
        }
        return null;
    }

    static boolean hasSize( String[] type )
    {
        return type[2].endsWith( ")" );
    }

    static boolean hasScale( String[] type )
    {
        return type[2].endsWith( ",s)" );
    }

    // The H2 type of an UltraLite type with its size and scale.
    static String h2Type( String[] type, int size, int scale )
    {
        return type[2].replace( "n", String.valueOf( size ) ).replace( "s", String.valueOf( scale ) );
    }

    //------------------------------------------------------------------------
    // Reading the catalog

    // systable row of a table name: { object_id, table_name, table_type, sync_type }, or null.
    static Object[] table( Connection h2, String name ) throws SQLException
    {
        return row( h2, "SELECT object_id, table_name, table_type, sync_type FROM systable WHERE UPPER( table_name ) = UPPER( ? )",
                    name );
    }

    // syscolumn row of a column: { object_id, column_name, domain, domain_info, nulls, default }, or null.
    static Object[] column( Connection h2, long tableId, String name ) throws SQLException
    {
        return row( h2, "SELECT object_id, column_name, domain, domain_info, nulls, \"default\" FROM syscolumn "
                      + "WHERE table_id = ? AND UPPER( column_name ) = UPPER( ? )", tableId, name );
    }

    // sysindex row of an index: { object_id, index_name, type, h2_name }, or null.
    static Object[] index( Connection h2, long tableId, String name ) throws SQLException
    {
        return row( h2, "SELECT object_id, index_name, type, h2_name FROM sysindex "
                      + "WHERE table_id = ? AND UPPER( index_name ) = UPPER( ? )", tableId, name );
    }

    // SYSULDATA row of a type and name: { name, value }, or null.
    static Object[] data( Connection h2, String type, String name ) throws SQLException
    {
        return row( h2, "SELECT name, \"value\" FROM SYSULDATA WHERE type = ? AND UPPER( name ) = UPPER( ? )",
                    type, name );
    }

    // The column names of a table in column order.
    static List<String> columns( Connection h2, long tableId ) throws SQLException
    {
        List<String> names = new ArrayList<String>();
        for( Object[] row : rows( h2, "SELECT column_name FROM syscolumn WHERE table_id = ? ORDER BY object_id",
                                  tableId ) ) {
            names.add( (String)row[0] );
        }
        return names;
    }

    // One more than the largest value of an id column (1 for none); from: the catalog table [WHERE ...].
    static long nextId( Connection h2, String column, String from ) throws SQLException
    {
        return ( (Number)row( h2, "SELECT COALESCE( MAX( " + column + " ), 0 ) + 1 FROM " + from )[0] ).longValue();
    }

    static Object[] row( Connection h2, String sql, Object... parameters ) throws SQLException
    {
        List<Object[]> rows = rows( h2, sql, parameters );
        return rows.isEmpty() ? null : rows.get( 0 );
    }

    static List<Object[]> rows( Connection h2, String sql, Object... parameters ) throws SQLException
    {
        List<Object[]> rows = new ArrayList<Object[]>();
        try( PreparedStatement ps = h2.prepareStatement( sql ) ) {
            for( int i = 0; i < parameters.length; i++ ) {
                ps.setObject( i + 1, parameters[i] );
            }
            try( ResultSet rs = ps.executeQuery() ) {
                int n = rs.getMetaData().getColumnCount();
                while( rs.next() ) {
                    Object[] row = new Object[n];
                    for( int i = 0; i < n; i++ ) {
                        row[i] = rs.getObject( i + 1 );
                    }
                    rows.add( row );
                }
            }
        }
        return rows;
    }

    // Runs an INSERT, UPDATE or DELETE with parameters.
    static int update( Connection h2, String sql, Object... parameters ) throws SQLException
    {
        try( PreparedStatement ps = h2.prepareStatement( sql ) ) {
            for( int i = 0; i < parameters.length; i++ ) {
                ps.setObject( i + 1, parameters[i] );
            }
            return ps.executeUpdate();
        }
    }
}
