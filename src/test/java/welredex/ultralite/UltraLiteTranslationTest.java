/*
 * Builds schema objects (Table, Column, Index, Publication, SyncProfile, DatabaseOption, User) and
 * turns them into statements with create, or with beginModify, setters and doModify, then reads
 * them back through the same sets and catalog queries the plug-in uses. Each test starts with
 * createDatabase, which makes t.udb with max_hash_size=6 and global id 5 and opens it as DBA, and
 * ends with disconnect. The builder helpers only fill objects in memory. The reader helpers
 * (tables, columns, indexes, rows) query the database each time they are called, so assertions see
 * what was stored rather than the objects just edited.
 */
package welredex.ultralite;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import ulstandin.UltraLiteStandIn;

// The schema layer's own statements and catalog reads over the UltraLite engine stand-in: what the
// translator makes of UltraLite's DDL, options, users and dialect, read back as the plug-in reads it.
class UltraLiteTranslationTest
{
    /**
     * A new directory is made for each test, so each test gets its own t.udb.
     */
    @TempDir
    File _dir;

    /**
     * The DBA connection that runs from createDatabase to disconnect; every helper sends its
     * statements through it.
     */
    private Database _db;

    @BeforeEach
    void createDatabase() throws SQLException {
        // max_hash_size=6 becomes the hash size of unique constraints that have none of their own.
        // Global id 5 is why gid values with a partition of 1000 start at 5 × 1000 + 1 = 5001.
        UltraLiteStandIn.create( connectString( "DBA", "sql" ), "max_hash_size=6", null, "5" );
        _db = open( "DBA", "sql" );
    }

    @AfterEach
    void disconnect() {
        _db.disconnect();
    }

    /**
     * Every connection names the same file and only the user and password change; the user tests
     * rely on this to try logins.
     */
    private String connectString( String user, String password ) {
        return "UID=" + user + ";PWD=" + password + ";DBF=" + new File( _dir, "t.udb" );
    }

    /**
     * Connects directly through UltraLiteStandIn.connect instead of the logon source, and passes
     * the parsed info next to the connection. A refused login throws here, which sqlCode can
     * catch.
     */
    private Database open( String user, String password ) throws SQLException {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectString( user, password ) );
        return ULConnection.createDatabaseFromConnection( UltraLiteStandIn.connect( connectString( user, password ) ),
                                                          info );
    }

    /**
     * Fails the test unless the call throws SQLException, and returns that exception's vendor
     * error code for comparison.
     */
    private static int sqlCode( Executable e ) {
        return assertThrows( SQLException.class, e ).getErrorCode();
    }

    private Column column( Table table, String name, String type, int size, int scale, boolean nullable,
                           byte valueType, String value ) {
        Column c = new Column( _db, table );
        c.setName( name );
        c.setDataType( type, true );
        c.setSize( (short)size );
        c.setScale( (short)scale );
        c.setNullAllowed( nullable );
        c.setValueType( valueType );
        c.setValue( value );
        // The value type is tested first, so NONE columns may pass a null value. A user-defined
        // value in single quotes is marked literal and stored without its quotes, with doubled
        // quotes collapsed: 'it''s' becomes it's.
        c.setValueLiteralString( valueType == Column.USER_DEFINED && value.startsWith( "'" ) );
        if( c.isValueLiteralString() ) {
            c.setValue( value.substring( 1, value.length() - 1 ).replace( "''", "'" ) );
        }
        return c;
    }

    // An index of a table on columns; a name starting with '-' is descending.
    private Index index( byte type, String table, String name, int hashSize, String... columns ) {
        Index index = new Index( _db );
        index.setIndexType( type );
        index.setTableName( table );
        index.setName( name );
        index.setMaxHashSize( hashSize );
        ArrayList<IndexColumn> list = new ArrayList<IndexColumn>();
        for( String c : columns ) {
            IndexColumn ic = new IndexColumn( _db, index );
            ic.setName( c.replace( "-", "" ) );
            // The sequence is the number of columns added so far, so the columns are numbered 0,
            // 1, … in argument order; the '-' marker only sets the direction and is stripped from
            // the name.
            ic.setSequence( (short)list.size() );
            ic.setAscending( !c.startsWith( "-" ) );
            list.add( ic );
        }
        index.setColumns( list );
        return index;
    }

    // A table with an integer primary key "id" and other columns.
    private Table table( String name, Column... columns ) throws SQLException {
        // Creates the table in the database before returning it, with a primary key on id whose
        // hash size is 6.
        Table t = new Table( _db );
        t.setName( name );
        ArrayList<Column> list = new ArrayList<Column>();
        // id always comes first. The other columns follow and are re-pointed at this table, which
        // is why callers may build them with a null table.
        list.add( column( t, "id", "integer", 0, 0, false, Column.NONE, null ) );
        for( Column c : columns ) {
            c.setTable( t );
            list.add( c );
        }
        t.setColumns( list );
        t.setPrimaryKey( index( Index.TYPE_PRIMARY_KEY, name, "primary", 6, "id" ) );
        t.create();
        return t;
    }

    /**
     * Every table is included, system tables such as systable too. Tables are keyed by name, so a
     * later duplicate name would replace an earlier one.
     */
    private Map<String, Table> tables() throws SQLException {
        Map<String, Table> tables = new HashMap<String, Table>();
        TableSet set = _db.getTables();
        set.open();
        while( set.hasNext() ) {
            Table t = set.next();
            tables.put( t.getName(), t );
        }
        set.close();
        return tables;
    }

    private Map<String, Column> columns( Table table ) throws SQLException {
        Map<String, Column> columns = new HashMap<String, Column>();
        for( Column c : table.getColumns( true ) ) {
            columns.put( c.getName(), c );
        }
        return columns;
    }

    private Map<String, Index> indexes( String table ) throws SQLException {
        Map<String, Index> indexes = new HashMap<String, Index>();
        // A new IndexSet on each call, opened for the one table name, so each call reads the
        // indexes as they are stored at that moment.
        IndexSet set = new IndexSet( _db );
        set.open( table );
        while( set.hasNext() ) {
            Index i = set.next();
            indexes.put( i.getName(), i );
        }
        set.close();
        return indexes;
    }

    /**
     * Joins each row's values with '|' in select order. A SQL NULL comes back as a null String,
     * which StringBuilder.append writes as the text null. The statement and result set are closed
     * by the try block.
     */
    private List<String> rows( String sql ) throws SQLException {
        List<String> rows = new ArrayList<String>();
        try( Statement s = _db.getConnection().createStatement(); ResultSet rs = s.executeQuery( sql ) ) {
            while( rs.next() ) {
                StringBuilder row = new StringBuilder();
                for( int i = 1; i <= rs.getMetaData().getColumnCount(); i++ ) {
                    row.append( i > 1 ? "|" : "" ).append( rs.getString( i ) );
                }
                rows.add( row.toString() );
            }
        }
        return rows;
    }

    @Test
    void tableIsCreatedWithTheEditorsColumnsAndReadBack() throws SQLException {
        Table t = new Table( _db );
        t.setName( "Customer" );
        t.setSyncType( Table.SyncType.ALWAYS );
        ArrayList<Column> list = new ArrayList<Column>( Arrays.asList(
            column( t, "id", "integer", 0, 0, false, Column.SYSTEM_DEFINED, "autoincrement" ),
            column( t, "name", "varchar", 40, 0, false, Column.NONE, null ),
            column( t, "balance", "numeric", 10, 2, true, Column.USER_DEFINED, "0.5" ),
            column( t, "note", "long varchar", 0, 0, true, Column.USER_DEFINED, "'it''s'" ),
            column( t, "created", "timestamp", 0, 0, true, Column.SYSTEM_DEFINED, "current timestamp" ),
            column( t, "gid", "bigint", 0, 0, true, Column.SYSTEM_DEFINED, "global autoincrement(1000)" ),
            column( t, "tiny", "tinyint", 0, 0, true, Column.NONE, null ),
            column( t, "uid", "uniqueidentifier", 0, 0, true, Column.SYSTEM_DEFINED, "newid()" ),
            column( t, "tz", "timestamp with time zone", 0, 0, true, Column.SYSTEM_DEFINED, "current UTC timestamp" ) ) );
        // These flags on the column objects must become the primary key and a unique constraint on
        // name when create runs.
        list.get( 0 ).setInPrimaryKey( true );
        list.get( 1 ).setUnique( true );
        t.setColumns( list );
        // Hash size 8 differs from the database's 6, so the loop below can tell the primary key
        // from the unique constraint.
        t.setPrimaryKey( index( Index.TYPE_PRIMARY_KEY, "Customer", "primary", 8, "id" ) );
        t.create();

        Map<String, Table> tables = tables();
        assertEquals( Table.SyncType.ALWAYS, tables.get( "Customer" ).getSyncType() );
        assertFalse( tables.get( "Customer" ).isSystemTable() );
        // System tables come back from the same set, told apart only by isSystemTable.
        assertTrue( tables.get( "systable" ).isSystemTable() );
        Map<String, Column> c = columns( tables.get( "Customer" ) );
        // The display type includes size and scale only where the type has them: varchar(40),
        // numeric(10,2), plain integer.
        assertEquals( "integer", c.get( "id" ).getDisplayDataType() );
        assertTrue( c.get( "id" ).isInPrimaryKey() );
        assertEquals( "autoincrement", c.get( "id" ).getValue() );
        assertEquals( "varchar(40)", c.get( "name" ).getDisplayDataType() );
        assertTrue( c.get( "name" ).isUnique() );
        assertEquals( "numeric(10,2)", c.get( "balance" ).getDisplayDataType() );
        assertEquals( Column.USER_DEFINED, c.get( "balance" ).getValueType() );
        assertEquals( "0.5", c.get( "balance" ).getValue() );
        assertEquals( "long varchar", c.get( "note" ).getDisplayDataType() );
        assertEquals( "it's", c.get( "note" ).getValue() );
        assertTrue( c.get( "note" ).isValueLiteralString() );
        assertEquals( "current timestamp", c.get( "created" ).getValue() );
        assertEquals( "global autoincrement(1000)", c.get( "gid" ).getValue() );
        assertEquals( Column.SYSTEM_DEFINED, c.get( "gid" ).getValueType() );
        assertEquals( "tinyint", c.get( "tiny" ).getDisplayDataType() );
        assertEquals( "newid()", c.get( "uid" ).getValue() );
        assertEquals( "timestamp with time zone", c.get( "tz" ).getDisplayDataType() );
        assertEquals( "current UTC timestamp", c.get( "tz" ).getValue() );
        Index pk = tables.get( "Customer" ).getPrimaryKey( true );
        assertEquals( 8, pk.getMaxHashSize() );
        assertEquals( "id", pk.getDisplayColumnList() );
        // the column's unique constraint has the database's max_hash_size
        for( Index i : indexes( "Customer" ).values() ) {
            assertEquals( i.isPrimaryKey() ? 8 : 6, i.getMaxHashSize() );
        }

        // an autoincrement default is one more than the largest value, also past an inserted one
        Connection conn = _db.getConnection();
        // The explicit id 10 comes first, so the next autoincrement value is 11 and, after the
        // rename, 12.
        conn.createStatement().executeUpdate( "INSERT INTO \"Customer\" ( \"id\", \"name\" ) VALUES ( 10, 'a' )" );
        conn.createStatement().executeUpdate( "INSERT INTO \"Customer\" ( \"name\" ) VALUES ( 'b' )" );
        conn.commit();

        // rename and sync type in one modification; the defaults follow the new name
        t.beginModify();
        t.setName( "Client" );
        t.setSyncType( Table.SyncType.DOWNLOAD_ONLY );
        // doModify returns true once the change is applied; the rows inserted so far survive the
        // rename.
        assertTrue( t.doModify() );
        assertEquals( Table.SyncType.DOWNLOAD_ONLY, tables().get( "Client" ).getSyncType() );
        conn.createStatement().executeUpdate( "INSERT INTO \"Client\" ( \"name\" ) VALUES ( 'c' )" );
        conn.commit();
        // Each row shows its id, then gid from the global autoincrement (5001, 5002, 5003 for
        // global id 5), balance 0.5 printed with scale 2, note's default it's, and three TRUEs
        // meaning the system defaults were filled in.
        assertEquals( Arrays.asList( "10|5001|0.50|it's|TRUE|TRUE|TRUE", "11|5002|0.50|it's|TRUE|TRUE|TRUE",
                                     "12|5003|0.50|it's|TRUE|TRUE|TRUE" ),
                      rows( "SELECT id, gid, balance, note, created IS NOT NULL, uid IS NOT NULL, tz IS NOT NULL "
                          + "FROM Client ORDER BY 1" ) );
        // tiny is tinyint, so 256 is out of range and gets the same code as the varchar overflow;
        // the rollback then clears the transaction.
        assertEquals( -660, sqlCode( () -> conn.createStatement().executeUpdate(
            "INSERT INTO Client ( name, tiny ) VALUES ( 'd', 256 )" ) ) );
        conn.rollback();

        t.delete();
        assertNull( tables().get( "Client" ) );
        // t.getId still holds the dropped table's id, so this query shows that delete removed the
        // table's syscolumn rows too.
        assertEquals( Arrays.asList( "0" ), rows( "SELECT COUNT(*) FROM syscolumn WHERE table_id = " + t.getId() ) );
        // Dropping the table again, and dropping a system table, each fail with their own code.
        assertEquals( -141, sqlCode( () -> _db.execute( "DROP TABLE \"Client\"" ) ) );
        assertEquals( -121, sqlCode( () -> _db.execute( "DROP TABLE systable" ) ) );
    }

    @Test
    void columnsAreAddedAlteredAndDropped() throws SQLException {
        // b is built with a null table; the table helper attaches it.
        Table t = table( "T", column( null, "b", "varchar", 10, 0, true, Column.NONE, null ) );
        // c belongs to t from the start and is added by its own create, with default 5.
        Column c = column( t, "c", "integer", 0, 0, true, Column.USER_DEFINED, "5" );
        c.create();
        assertEquals( "5", columns( t ).get( "c" ).getValue() );

        // rename, type, NOT NULL and autoincrement in one modification
        c = columns( t ).get( "c" );
        c.beginModify();
        c.setName( "cc" );
        c.setDataType( "bigint", true );
        c.setNullAllowed( false );
        c.setValueType( Column.SYSTEM_DEFINED );
        c.setValue( "autoincrement" );
        assertTrue( c.doModify() );
        Column cc = columns( t ).get( "cc" );
        assertEquals( "bigint", cc.getDisplayDataType() );
        assertFalse( cc.isNullAllowed() );
        assertEquals( "autoincrement", cc.getValue() );
        // The table is empty, so the autoincrement gives 1 and 2, the same as the ids.
        _db.getConnection().createStatement().executeUpdate( "INSERT INTO T ( id ) VALUES ( 1 ), ( 2 )" );
        assertEquals( Arrays.asList( "1|1", "2|2" ), rows( "SELECT id, cc FROM T ORDER BY 1" ) );

        // back to NULL and a literal default
        cc.beginModify();
        cc.setNullAllowed( true );
        cc.setValueType( Column.USER_DEFINED );
        cc.setValue( "7" );
        assertTrue( cc.doModify() );
        cc = columns( t ).get( "cc" );
        assertTrue( cc.isNullAllowed() );
        assertEquals( "7", cc.getValue() );
        _db.getConnection().createStatement().executeUpdate( "INSERT INTO T ( id ) VALUES ( 3 )" );
        _db.getConnection().createStatement().executeUpdate( "INSERT INTO T ( id, cc ) VALUES ( 4, NULL )" );
        // Row 3 takes the new default 7; row 4's explicit NULL is kept and prints as null.
        assertEquals( Arrays.asList( "3|7", "4|null" ), rows( "SELECT id, cc FROM T WHERE id > 2 ORDER BY 1" ) );

        cc.delete();
        // The names go through a TreeSet because HashMap key order is not fixed.
        assertEquals( Arrays.asList( "b", "id" ), new ArrayList<String>( new TreeSet<String>( columns( t ).keySet() ) ) );
        // Dropping the key column id, altering the missing column x and adding a column of type
        // varchar2 each fail with their own code.
        assertEquals( -127, sqlCode( () -> _db.execute( "ALTER TABLE \"T\" DROP \"id\"" ) ) );
        assertEquals( -143, sqlCode( () -> _db.execute( "ALTER TABLE \"T\" ALTER \"x\" NULL" ) ) );
        assertEquals( -131, sqlCode( () -> _db.execute( "ALTER TABLE \"T\" ADD \"x\" varchar2(5)" ) ) );
    }

    @Test
    void keysAndIndexesAreReadBackByTheIndexQueries() throws SQLException {
        table( "P", column( null, "code", "varchar", 10, 0, false, Column.NONE, null ) );
        // A unique constraint on P.code with its own hash size 2, so that fk_code can reference
        // code below.
        index( Index.TYPE_UNIQUE_CONSTRAINT, "P", "uq_code", 2, "code" ).create();
        table( "C", column( null, "pcode", "varchar", 10, 0, true, Column.NONE, null ),
                    column( null, "pid", "integer", 0, 0, true, Column.NONE, null ) );
        // fk_parent points C.pid at P.id. Its NOT NULL and check-on-commit settings and its hash
        // size 3 are all read back below.
        Index fk = index( Index.TYPE_FOREIGN_KEY, "C", "fk_parent", 3, "pid" );
        fk.getColumns( false ).get( 0 ).setPrimaryName( "id" );
        fk.setPrimaryTableName( "P" );
        fk.setNullAllowed( false );
        fk.setCheckOnCommit( true );
        fk.create();
        Index fk2 = index( Index.TYPE_FOREIGN_KEY, "C", "fk_code", 4, "pcode" );
        fk2.getColumns( false ).get( 0 ).setPrimaryName( "code" );
        fk2.setPrimaryTableName( "P" );
        fk2.setNullAllowed( true );
        fk2.create();
        // Hash size 0 and a descending first column pcode, both read back below.
        index( Index.TYPE_UNIQUE_INDEX, "C", "ix_c", 0, "-pcode", "id" ).create();

        Map<String, Index> ix = indexes( "C" );
        assertEquals( Index.TYPE_PRIMARY_KEY, ix.get( "primary" ).getIndexType() );
        Index f = ix.get( "fk_parent" );
        assertEquals( Index.TYPE_FOREIGN_KEY, f.getIndexType() );
        assertEquals( "P", f.getPrimaryTableName() );
        // fk_parent references P.id, so its primary index is P's primary key.
        assertEquals( "primary", f.getPrimaryIndexName() );
        assertEquals( "pid", f.getDisplayColumnList() );
        assertEquals( "id", f.getDisplayPrimaryColumnList() );
        assertFalse( f.isNullAllowed() );
        assertTrue( f.isCheckOnCommit() );
        assertEquals( 3, f.getMaxHashSize() );
        assertEquals( "id", f.getColumns( false ).get( 0 ).getPrimaryName() );
        // fk_code references code, which only uq_code covers, so the index queries report uq_code
        // and its type as the referenced index.
        assertEquals( "uq_code", ix.get( "fk_code" ).getPrimaryIndexName() );
        assertEquals( Index.TYPE_UNIQUE_CONSTRAINT, ix.get( "fk_code" ).getPrimaryIndexType() );
        assertTrue( ix.get( "fk_code" ).isNullAllowed() );
        Index u = ix.get( "ix_c" );
        assertEquals( Index.TYPE_UNIQUE_INDEX, u.getIndexType() );
        assertEquals( "pcode,id", u.getDisplayColumnList() );
        assertEquals( 0, u.getMaxHashSize() );
        assertFalse( u.getColumns( false ).get( 0 ).isAscending() );
        assertEquals( 2, indexes( "P" ).get( "uq_code" ).getMaxHashSize() );

        // the NOT NULL foreign key refuses NULL, the nullable one takes it
        Connection conn = _db.getConnection();
        conn.createStatement().executeUpdate( "INSERT INTO P VALUES ( 1, 'a' )" );
        conn.createStatement().executeUpdate( "INSERT INTO C VALUES ( 1, NULL, 1 )" );
        // Columns are id, pcode, pid. The first row's NULL pcode passes the nullable key; the
        // second row's NULL pid breaks the NOT NULL one.
        assertEquals( -660, sqlCode( () -> conn.createStatement().executeUpdate( "INSERT INTO C VALUES ( 2, 'a', NULL )" ) ) );
        conn.commit();

        // renames: a constraint in the catalog, an index by DROP INDEX and CREATE INDEX
        f.beginModify();
        f.setName( "fk_p" );
        assertTrue( f.doModify() );
        u.beginModify();
        u.setName( "ix_c2" );
        assertTrue( u.doModify() );
        ix = indexes( "C" );
        // Compared as a pair so one assertion shows both that fk_p exists and that fk_parent is
        // gone.
        assertEquals( Arrays.asList( false, true ), Arrays.asList( ix.get( "fk_p" ) == null,
                                                                  ix.get( "fk_parent" ) == null ) );
        assertEquals( "pcode,id", ix.get( "ix_c2" ).getDisplayColumnList() );
        // After the rename, a new index named FK_P on C is refused.
        assertEquals( -111, sqlCode( () -> _db.execute( "CREATE INDEX \"FK_P\" ON \"C\" ( \"id\" )" ) ) );

        // the unique column: its unique constraint is found by Column's query and dropped
        ix.get( "fk_code" ).delete();
        Column code = columns( tables().get( "P" ) ).get( "code" );
        assertTrue( code.isUnique() );
        code.beginModify();
        code.setUnique( false );
        assertTrue( code.doModify() );
        assertEquals( Arrays.asList( "primary" ), new ArrayList<String>( indexes( "P" ).keySet() ) );
        // uq_code is already gone, so dropping it directly fails.
        assertEquals( -183, sqlCode( () -> _db.execute( "DROP INDEX \"P\".\"uq_code\"" ) ) );
    }

    @Test
    void publicationsKeepTheirArticlesAndConditions() throws SQLException {
        table( "A", column( null, "x", "integer", 0, 0, true, Column.NONE, null ) );
        table( "B" );
        table( "C" );
        Publication pub = new Publication( _db );
        pub.setName( "pub1" );
        Article a = new Article( _db, pub );
        a.setTableName( "A" );
        // The condition holds a comma inside a string literal and nested parentheses, and it must
        // come back unchanged.
        a.setWhereClause( "\"x\" > 5 AND ( \"x\" <> 7 OR 'a,b' = 'a,b' )" );
        Article b = new Article( _db, pub );
        b.setTableName( "B" );
        pub.setArticles( new ArrayList<Article>( Arrays.asList( a, b ) ) );
        pub.create();
        assertEquals( "\"x\" > 5 AND ( \"x\" <> 7 OR 'a,b' = 'a,b' )", pub.getArticles( true ).get( 0 ).getWhereClause() );
        // B was given no condition, so it reads back as null rather than empty.
        assertNull( pub.getArticles( false ).get( 1 ).getWhereClause() );

        // A single modification renames the publication, adds C with a condition, clears A's
        // condition and removes B.
        pub.beginModify();
        pub.setName( "pub2" );
        Article c = new Article( _db, pub );
        c.setTableName( "C" );
        c.setWhereClause( "id < 3" );
        a = pub.getArticles( false ).get( 0 );
        a.setWhereClause( null );
        pub.setArticlesAdded( new ArrayList<Article>( Arrays.asList( c ) ) );
        pub.setArticlesModified( new ArrayList<Article>( Arrays.asList( a ) ) );
        pub.setArticlesDeleted( new ArrayList<Article>( Arrays.asList( pub.getArticles( false ).get( 1 ) ) ) );
        assertTrue( pub.doModify() );

        PublicationSet set = _db.getPublications();
        set.open();
        assertTrue( set.hasNext() );
        Publication read = set.next();
        assertFalse( set.hasNext() );
        set.close();
        // Only the renamed publication exists, with articles A and C in that order.
        assertEquals( "pub2", read.getName() );
        List<Article> articles = read.getArticles( true );
        assertEquals( Arrays.asList( "A", "C" ), Arrays.asList( articles.get( 0 ).getTableName(),
                                                              articles.get( 1 ).getTableName() ) );
        assertNull( articles.get( 0 ).getWhereClause() );
        assertEquals( "id < 3", articles.get( 1 ).getWhereClause() );
        // C is already in pub2, so adding it again is refused.
        assertEquals( -110, sqlCode( () -> _db.execute( "ALTER PUBLICATION \"pub2\" ADD TABLE \"C\"" ) ) );

        read.delete();
        set.open();
        assertFalse( set.hasNext() );
        set.close();
        // The set is empty after delete, and dropping the publication by name fails.
        assertEquals( -280, sqlCode( () -> _db.execute( "DROP PUBLICATION \"pub2\"" ) ) );
    }

    @Test
    void synchronizationProfilesAreKeptAsTheirOptionString() throws SQLException {
        SyncProfile profile = new SyncProfile( _db );
        profile.setName( "prof" );
        // Options go into the profile's option list, and the profile is stored as that list's
        // string form.
        profile.getSyncOptionList().setStringParameter( "MobiLinkUid", "u1" );
        profile.getSyncOptionList().setStringParameter( "Stream", "TCPIP{host=h;port=2439}" );
        profile.create();
        profile.beginModify();
        profile.getSyncOptionList().setStringParameter( "ScriptVersion", "v2" );
        assertTrue( profile.doModify() );

        SyncProfileSet set = _db.getSyncProfiles();
        set.open();
        assertTrue( set.hasNext() );
        SyncProfile read = set.next();
        set.close();
        assertEquals( "prof", read.getName() );
        // The stored string equals the in-memory list's toString, including ScriptVersion, which
        // only the modification added.
        assertEquals( profile.getSyncOptionList().toString(), read.getProfileString() );
        assertEquals( "v2", read.getSyncOptionList().getStringParameter( "ScriptVersion" ) );
        // Creating prof a second time is refused.
        assertEquals( -110, sqlCode( () -> profile.create() ) );

        read.delete();
        set.open();
        assertFalse( set.hasNext() );
        set.close();
        // read is already deleted, so a second delete fails with its own code.
        assertEquals( -1250, sqlCode( () -> read.delete() ) );
    }

    @Test
    void optionsAndUsersAreSetWithTheirErrorCodes() throws SQLException {
        Map<String, DatabaseOption> options = new HashMap<String, DatabaseOption>();
        for( DatabaseOption o : _db.getDatabaseOptions( false ) ) {
            options.put( o.getOptionName(), o );
        }
        options.get( "global_database_id" ).setOptionValue( "7" );
        options.get( "ml_remote_id" ).setOptionValue( "remote" );
        // Setting null after a value clears it, and it reads back as an empty string.
        options.get( "ml_remote_id" ).setOptionValue( null );
        options.get( "commit_flush_count" ).setOptionValue( "20" );
        // Each entry is replaced by the option reread from the database, so the assertions below
        // check stored values.
        for( DatabaseOption o : _db.getDatabaseOptions( true ) ) {
            options.put( o.getOptionName(), o );
        }
        assertEquals( "7", options.get( "global_database_id" ).getOptionValue() );
        assertEquals( "", options.get( "ml_remote_id" ).getOptionValue() );
        assertEquals( "20", options.get( "commit_flush_count" ).getOptionValue() );
        // commit_flush_count reads back 20, yet SYSULDATA has no row with that name.
        assertEquals( Arrays.asList( "0" ), rows( "SELECT COUNT(*) FROM SYSULDATA WHERE name = 'commit_flush_count'" ) );
        // A non-numeric global id and an unknown option name each fail with their own code.
        assertEquals( -201, sqlCode( () -> options.get( "global_database_id" ).setOptionValue( "x" ) ) );
        assertEquals( -200, sqlCode( () -> _db.execute( "SET OPTION no_such_option = 1" ) ) );

        User alice = new User( _db );
        alice.setName( "alice" );
        alice.setPassword( "pw1" );
        alice.create();
        // Logging in as Alice works for a user created as alice, so user names match without
        // regard to case.
        open( "Alice", "pw1" ).disconnect();
        alice.beginModify();
        alice.setPassword( "pw2" );
        assertTrue( alice.doModify() );
        open( "alice", "pw2" ).disconnect();
        // After the change, the old password is refused.
        assertEquals( -103, sqlCode( () -> open( "alice", "pw1" ) ) );

        for( String name : new String[] { "bob", "carol", "dave" } ) {
            User u = new User( _db );
            u.setName( name );
            u.setPassword( "p" );
            if( name.equals( "dave" ) ) {
                // Counting DBA, dave would be the fifth user, and creating it is refused with
                // -1104.
                assertEquals( -1104, sqlCode( () -> u.create() ) );
            } else {
                u.create();
            }
        }
        User longName = new User( _db );
        longName.setName( "x2345678901234567890123456789012" );
        longName.setPassword( "p" );
        // The 32-character name is refused.
        assertEquals( -250, sqlCode( () -> longName.create() ) );

        List<String> names = new ArrayList<String>();
        User dba = null;
        UserSet users = _db.getUsers();
        users.open();
        while( users.hasNext() ) {
            User u = users.next();
            names.add( u.getName() );
            dba = u.getName().equals( "DBA" ) ? u : dba;
        }
        users.close();
        // The names come back in alphabetical order ignoring case, not in creation order, since
        // DBA existed first.
        assertEquals( Arrays.asList( "alice", "bob", "carol", "DBA" ), names );
        User self = dba;
        // The connected user DBA cannot delete itself.
        assertEquals( -760, sqlCode( () -> self.delete() ) );
        alice.delete();
        // Once alice is deleted, it can no longer log in.
        assertEquals( -103, sqlCode( () -> open( "alice", "pw2" ) ) );
    }

    @Test
    void tableRebuildTakesTheNextTemporaryName() throws SQLException {
        // leftovers of earlier rebuilds: the next temporary name is __sctemp002
        table( "__sctemp000_nosync" );
        table( "__sctemp001" );
        // The _nosync suffix gives the table the sync type NEVER.
        Table t = table( "T_nosync", column( null, "k", "integer", 0, 0, false, Column.NONE, null ) );
        assertEquals( Table.SyncType.NEVER, t.getSyncType() );

        // as the table editor does, with the columns loaded; the new primary key needs the rebuild
        t.getColumns( true );
        t.beginModify();
        // The new key on id and a descending k replaces the key on id alone.
        t.setPrimaryKey( index( Index.TYPE_PRIMARY_KEY, "T_nosync", "primary", 6, "id", "-k" ) );
        assertTrue( t.doModify() );

        Map<String, Table> tables = tables();
        assertTrue( tables.containsKey( "__sctemp000_nosync" ) );
        assertTrue( tables.containsKey( "__sctemp001" ) );
        // The temporary copy __sctemp002_nosync is gone after the rebuild, while the two earlier
        // leftovers remain.
        assertFalse( tables.containsKey( "__sctemp002_nosync" ) );
        // The rebuilt table keeps its NEVER sync type and the two-column key.
        assertEquals( Table.SyncType.NEVER, tables.get( "T_nosync" ).getSyncType() );
        assertEquals( "id,k", tables.get( "T_nosync" ).getPrimaryKey( true ).getDisplayColumnList() );
        // With three arguments, IFNULL returns its second argument when the first is NULL and its
        // third otherwise, so the sum is 1 + 1 = 2. Only __sctemp000_nosync matches the pattern,
        // because __sctemp001 has no underscore after its last digit, so exactly one row comes
        // back.
        assertEquals( Arrays.asList( "2" ), rows( "SELECT IFNULL( NULL, 1, 3 ) + IFNULL( 0, 4, 1 ) FROM systable "
                                                + "WHERE table_name LIKE '[_]_sctemp00[^a-z][_]%' OPTION( FORCE ORDER )" ) );
    }
}
