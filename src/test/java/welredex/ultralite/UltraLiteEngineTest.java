/*
 * Checks that a database file made by UltraLiteStandIn.create keeps its creation parameters,
 * properties and options when it is opened through UltraLiteDatabaseSource and wrapped by
 * ULConnection.createDatabaseFromConnection. It also checks that refused logins and an oversized
 * value fail with fixed SQLException codes. The last test checks that Table.initTableFromDBTable
 * keeps a numeric scale of zero taken from proxied DBColumn and DBTable objects. Each test makes
 * its own file under the JUnit temporary directory, so the tests share no database state.
 */
package welredex.ultralite;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBTable;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import ulstandin.UltraLiteStandIn;

// The UltraLite engine stand-in as the plug-in joins it: a database the create tool made, opened
// through the logon source (as ConnectionClient does) and read through the schema layer.
@Timeout( 60 )
class UltraLiteEngineTest
{
    /**
     * A new directory is made for each test; the first test relies on this when it asserts that
     * only its own file is left in it.
     */
    @TempDir
    File _dir;

    /**
     * Parses the connection string once and uses that info twice: as the logon source's initial
     * info, and again, next to the raw connection, in createDatabaseFromConnection. The connect
     * call gets an empty warning list and a blank info object.
     */
    private static Database open( String connectionString ) {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectionString );
        UltraLiteDatabaseSource source = new UltraLiteDatabaseSource( 0 );
        source.setInitialConnectionInfo( info );
        return ULConnection.createDatabaseFromConnection(
                source.connect( new ArrayList<SQLWarning>(), new UltraLiteConnectionInfo(), null ), info );
    }

    /**
     * Searches getDatabaseOptions(true) by exact, case-sensitive name. An absent option fails the
     * test with the name as its message instead of returning null.
     */
    private static DatabaseOption option( Database db, String name ) {
        for( DatabaseOption option : db.getDatabaseOptions( true ) ) {
            if( option.getOptionName().equals( name ) ) {
                return option;
            }
        }
        throw new AssertionError( name );
    }

    @Test
    void databaseKeepsItsCreationParametersAndOptions() throws Exception {
        // DBKEY is set here, and the test expects getEncryptionType to report 3 for this file.
        String connect = "UID=DBA;PWD=sql;DBKEY=k1;DBF=" + new File( _dir, "demo.udb" );
        // The third and fourth arguments come back later: 1252NOR as getCollationLabel and 5 as
        // the global_database_id property.
        UltraLiteStandIn.create( connect, "page_size=8192;fips=1;checksum_level=1;max_hash_size=6;case=respect;"
                                 + "date_order=DMY;", "1252NOR", "5" );
        Database db = open( connect );
        // The name is the file name without its .udb extension, while getFileName keeps the full
        // path.
        assertEquals( "demo", db.getName() );
        assertEquals( new File( _dir, "demo.udb" ).getPath(), db.getFileName() );
        assertEquals( 3, db.getEncryptionType() );
        assertEquals( 8192, db.getPageSize() );
        assertEquals( "1252NOR", db.getCollationLabel() );
        // The character set reads UTF-8 even though the label passed at creation was 1252NOR.
        assertEquals( "UTF-8", db.getCharSet() );
        assertTrue( db.isCaseSensitive() );
        assertEquals( 6, db.getMaxHashSize() );
        Map<String, String> properties = new HashMap<String, String>();
        // Property names mix spellings (ChecksumLevel, date_order), so each lookup below must
        // match exactly.
        for( ULProperty p : db.getDatabaseLevelProperties() ) {
            properties.put( p.name, p.value );
        }
        assertEquals( "1", properties.get( "ChecksumLevel" ) );
        assertEquals( "DMY", properties.get( "date_order" ) );
        assertEquals( "5", properties.get( "global_database_id" ) );
        // precision was not in the creation options, so 30 is the value the database reports when
        // it is not set.
        assertEquals( "30", properties.get( "precision" ) );

        // The second connection counts on the first Database object, and disconnecting it brings
        // the count back from 2 to 1.
        Database second = open( connect );
        assertEquals( 2, db.getConnectionCount() );
        second.disconnect();
        assertEquals( 1, db.getConnectionCount() );

        // The ml_remote_id value is written to the file, because it is read back after a
        // disconnect and a reopen.
        option( db, "ml_remote_id" ).setOptionValue( "remote 1" );
        db.disconnect();
        db = open( connect );
        assertEquals( "remote 1", option( db, "ml_remote_id" ).getOptionValue() );
        db.disconnect();
        // Only demo.udb is listed, so opening, reconnecting and setting options leave no other
        // files behind.
        assertArrayEquals( new String[] { "demo.udb" }, _dir.list() );
    }

    @Test
    void refusedConnectionsAndValuesGiveUltraLiteErrors() throws Exception {
        String plain = "UID=DBA;PWD=sql;DBF=" + new File( _dir, "plain.udb" );
        String encrypted = "UID=DBA;PWD=sql;DBF=" + new File( _dir, "secret.udb" );
        UltraLiteStandIn.create( plain, null, null, null );
        UltraLiteStandIn.create( encrypted + ";DBKEY=k1", null, null, null );
        // A wrong password, a missing file and a wrong key each make UltraLiteStandIn.connect
        // throw, each with its own error code.
        assertEquals( -103, assertThrows( SQLException.class,
                () -> UltraLiteStandIn.connect( plain.replace( "sql", "lqs" ) ) ).getErrorCode() );
        assertEquals( -83, assertThrows( SQLException.class,
                () -> UltraLiteStandIn.connect( plain.replace( "plain", "none" ) ) ).getErrorCode() );
        assertEquals( -840, assertThrows( SQLException.class,
                () -> UltraLiteStandIn.connect( encrypted + ";DBKEY=k2" ) ).getErrorCode() );

        Database db = open( plain );
        db.execute( "CREATE TABLE \"t\" ( \"id\" integer NOT NULL, \"s\" varchar(3) NOT NULL, PRIMARY KEY ( \"id\" ) )" );
        // s is varchar(3), so the four-character value "long" is accepted when bound and fails
        // only at executeUpdate.
        PreparedStatement insert = db.getConnection().prepareStatement( "INSERT INTO \"t\" ( \"id\", \"s\" ) VALUES ( ?, ? )" );
        insert.setInt( 1, 1 );
        insert.setString( 2, "long" );
        SQLException e = assertThrows( SQLException.class, insert::executeUpdate );
        // The overflow reports the general SQLSTATE HY000 together with the engine's own error
        // code.
        assertEquals( "HY000", e.getSQLState() );
        assertEquals( -660, e.getErrorCode() );
        db.disconnect();
    }

    // A table pasted from another plug-in: its numeric column of scale 0 keeps that scale, with no message.
    @Test
    void pastedTableKeepsANumericScaleOfZero() throws Exception {
        String connect = "UID=DBA;PWD=sql;DBF=" + new File( _dir, "paste.udb" );
        UltraLiteStandIn.create( connect, null, null, null );
        Database db = open( connect );
        // This map answers the DBColumn proxy by method name. Each boxed value must match its
        // method's return type (short for getScale, byte for getValueType), or the cast fails. A
        // method that is not listed returns null, which throws if its return type is primitive.
        Map<String, Object> values = Map.of( "getName", "amount", "getBaseType", "numeric", "getWidth", 10,
                "getScale", (short) 0, "isNullAllowed", true, "getValueType", (byte) 0, "isValueLiteralString", false );
        DBColumn amount = (DBColumn) Proxy.newProxyInstance( DBColumn.class.getClassLoader(), new Class<?>[] { DBColumn.class },
                ( proxy, method, args ) -> values.get( method.getName() ) );
        // The table proxy answers getName with "orders" and every other call with the one-column
        // array.
        DBTable pasted = (DBTable) Proxy.newProxyInstance( DBTable.class.getClassLoader(), new Class<?>[] { DBTable.class },
                ( proxy, method, args ) -> method.getName().equals( "getName" ) ? "orders" : new DBColumn[] { amount } );
        Table table = new Table( db );
        // initTableFromDBTable returns its messages, so an empty list means the paste raised none.
        assertEquals( new ArrayList<String>(), table.initTableFromDBTable( pasted ) );
        assertEquals( 0, table.getColumns( false ).get( 0 ).getScale() );
        db.disconnect();
    }
}
