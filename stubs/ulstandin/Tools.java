// Stand-in for the UltraLite tools of the maker's library ulscutil12 (create, erase, validate,
// unload, load). The JNI library stubs/native/ulscutil.c forwards each native method of
// welredex.ultralite.plugin.NativeTools to the static method of the same job here, with the
// parameter strings NativeTools builds. The tools work over the engine stand-in (UltraLiteStandIn)
// and the schema layer, and report through the callbacks of the page object the plug-in hands on
// (nativeMessageReceived for progress, whose false answer cancels the run; messageReceived).
// The unload file is the stand-in's own XML (see writeXml); the SQL file holds the schema layer's
// scripts and INSERTs.
package ulstandin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Article;
import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexSet;
import welredex.ultralite.Publication;
import welredex.ultralite.PublicationSet;
import welredex.ultralite.SyncProfile;
import welredex.ultralite.SyncProfileSet;
import welredex.ultralite.Table;
import welredex.ultralite.TableSet;
import welredex.ultralite.ULConnection;
import welredex.ultralite.ULProperty;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Tools
{
    // NativeTools.LOAD_MODE_DATA_ONLY, LOAD_MODE_SCHEMA_ONLY, LOAD_MODE_BOTH and UNLOAD_TO_SQL
    private static final int MODE_DATA_ONLY   = 0;
    private static final int MODE_SCHEMA_ONLY = 1;
    private static final int MODE_BOTH        = 2;
    private static final int UNLOAD_TO_SQL    = 1024;

    // app_parms as NativeTools.appendParm writes them: name="value";
    private static final Pattern APP_PARM = Pattern.compile( "(\\w+)=\"(.*?)\";", Pattern.DOTALL );

    // creation parameter, DB_PROPERTY it is read back from (unload file for a new database)
    private static final String[][] CREATE_PARMS = {
        { "page_size", "PageSize" }, { "checksum_level", "ChecksumLevel" }, { "max_hash_size", "MaxHashSize" },
        { "date_format", "date_format" }, { "date_order", "date_order" }, { "nearest_century", "nearest_century" },
        { "precision", "precision" }, { "scale", "scale" }, { "time_format", "time_format" },
        { "timestamp_format", "timestamp_format" },
        { "timestamp_with_time_zone_format", "timestamp_with_time_zone_format" },
        { "timestamp_increment", "timestamp_increment" }
    };

    // kinds of column values
    private static final int TEXT = 0, NUMBER = 1, BINARY = 2;

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle( "ulstandin.ToolsBundle" );

    //------------------------------------------------------------------------
    // The tools (NativeTools.nativeUL...)

    // nativeULCreate: a new database with the creation parameters, database id and collation.
    public static boolean create( Object page, String connectParms, String appParms )
    {
        Messages out = new Messages( page );
        Map<String, String> parms = parse( appParms );
        String file = fileName( connectParms );
        try {
            out.progress( "CREATING", file );
            UltraLiteStandIn.create( connectParms, parms.get( "create_parms" ), parms.get( "collation" ),
                                     parms.get( "database_id" ) );
            out.report( text( "CREATED", file ) );
            return true;
        } catch( Exception e ) {
            return out.failed( e );
        }
    }

    // nativeULErase: deletes the file of a database of the stand-in that no one else has open.
    public static boolean erase( String connectParms )
    {
        try( Connection c = UltraLiteStandIn.connect( connectParms );
             Statement s = c.createStatement();
             ResultSet rs = s.executeQuery( "SELECT DB_PROPERTY( 'ConnCount' ), COUNT(*) FROM systable" ) ) {
            if( !rs.next() || rs.getInt( 1 ) != 1 ) {
                return false;
            }
        } catch( SQLException e ) {
            // not a database of the stand-in (no catalog), or it can't be opened
            return false;
        }
        return new File( fileName( connectParms ) ).delete();
    }

    // nativeULValid: checks the catalog against the database file's tables and reads every row.
    public static boolean validate( Object page, String connectParms, String appParms )
    {
        // appParms is never read, so the same checks always run. UltraLite's validation also
        // checks the database pages themselves, which this stub does not.
        Messages out = new Messages( page );
        String file = fileName( connectParms );
        Database db = null;
        try {
            out.progress( "VALIDATING", file );
            try {
                db = open( connectParms );
            } catch( SQLException e ) {
                throw damaged( e ) ? new Failure( text( "DAMAGED", file, e.getMessage() ) ) : e;
            }
            out.progress( "VALID_CATALOG", new Object[0] );
            int errors = 0;
            Map<String, Set<String>> fileColumns = new HashMap<String, Set<String>>();
            try( ResultSet rs = db.getConnection().getMetaData().getColumns( null, "PUBLIC", null, null ) ) {
                while( rs.next() ) {
                    fileColumns.computeIfAbsent( lower( rs.getString( "TABLE_NAME" ) ), k -> new HashSet<String>() )
                               .add( lower( rs.getString( "COLUMN_NAME" ) ) );
                }
            }
            Set<String> fileIndexes = fileIndexes( db );
            for( Table table : userTables( db, null ) ) {
                String name = table.getName();
                Set<String> columns = fileColumns.get( lower( name ) );
                if( columns == null ) {
                    out.report( text( "VALID_NO_TABLE", name ) );
                    errors++;
                    continue;
                }
                List<Column> catalogColumns = table.getColumns( false );
                for( Column column : catalogColumns ) {
                    if( !columns.contains( lower( column.getName() ) ) ) {
                        out.report( text( "VALID_NO_COLUMN", name, column.getName() ) );
                        errors++;
                    }
                }
                int indexes = 0;
                try( PreparedStatement ps = db.prepareStatement(
                         "SELECT I.index_name, I.h2_name FROM sysindex I JOIN systable T ON T.object_id = I.table_id "
                         + "WHERE T.table_name = ?" ) ) {
                    ps.setString( 1, name );
                    try( ResultSet rs = ps.executeQuery() ) {
                        for( ; rs.next(); indexes++ ) {
                            if( !fileIndexes.contains( lower( rs.getString( 2 ) ) ) ) {
                                out.report( text( "VALID_NO_INDEX", name, rs.getString( 1 ) ) );
                                errors++;
                            }
                        }
                    }
                }
                int rows = 0;
                try {
                    rows = new TableRows( db, name )._values.size();
                } catch( SQLException e ) {
                    out.report( text( "VALID_ROWS", name, e.getMessage() ) );
                    errors++;
                }
                out.progress( "VALID_TABLE", name, catalogColumns.size(), indexes, rows );
            }
            try( Statement s = db.createStatement();
                 ResultSet rs = s.executeQuery( "SELECT COUNT(*) FROM sysarticle A WHERE NOT EXISTS "
                                                + "( SELECT 1 FROM systable T WHERE T.object_id = A.table_id )" ) ) {
                if( rs.next() && rs.getInt( 1 ) > 0 ) {
                    out.report( text( "VALID_ARTICLES", rs.getInt( 1 ) ) );
                    errors++;
                }
            }
            out.report( text( errors == 0 ? "VALID_OK" : "VALID_ERRORS", errors ) );
            return errors == 0;
        } catch( Exception e ) {
            return out.failed( e );
        } finally {
            disconnect( db );
        }
    }

    // nativeULUnload: the schema and/or rows of all or the chosen tables to the XML or a SQL file.
    public static boolean unload( Object page, String connectParms, String appParms )
    {
        Map<String, String> parms = parse( appParms );
        return unload( new Messages( page ), connectParms, Integer.parseInt( parms.get( "mode" ) ),
                       parms.get( "tables" ), parms.get( "reload_file" ), parms.get( "blob_directory" ),
                       Integer.parseInt( parms.get( "blob_size" ) ) );
    }

    // nativeULUnloadOld: the whole database to a SQL file.
    public static boolean unloadOld( Object page, String connectParms, String appParms )
    {
        return unload( new Messages( page ), connectParms, MODE_BOTH | UNLOAD_TO_SQL, null,
                       parse( appParms ).get( "reload_file" ), null, 0 );
    }

    // nativeULLoad: an unload file into a new database (made with the file's creation parameters)
    // or an existing one; the schema, the rows or both (mode). A failed or cancelled load leaves no
    // new database and no rows of its own.
    public static boolean load( Object page, String connectParms, String appParms )
    {
        Messages out = new Messages( page );
        Map<String, String> parms = parse( appParms );
        int mode = Integer.parseInt( parms.get( "mode" ) );
        String databaseId = parms.get( "database_id" );
        File xmlFile = new File( parms.get( "xml_file" ) );
        File directory = parms.containsKey( "directory" ) ? new File( parms.get( "directory" ) )
                                                          : xmlFile.getAbsoluteFile().getParentFile();
        boolean created = false;
        try {
            out.progress( "LOADING", xmlFile, fileName( connectParms ) );
            Element root;
            try {
                // the parse error becomes the message below, not a line on stderr
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                builder.setErrorHandler( new DefaultHandler() );
                root = builder.parse( xmlFile ).getDocumentElement();
            } catch( SAXException e ) {
                root = null;
            }
            if( root == null || !root.getTagName().equals( "ultralite" ) ) {
                throw new Failure( text( "NOT_UNLOAD_FILE", xmlFile ) );
            }
            if( !"1".equals( parms.get( "existing_db" ) ) ) {
                UltraLiteStandIn.create( connectParms, root.getAttribute( "create_parms" ),
                                         root.hasAttribute( "collation" ) ? root.getAttribute( "collation" ) : null,
                                         databaseId );
                created = true;
            }
            int statements = 0, rows = 0;
            try( Connection c = UltraLiteStandIn.connect( connectParms ) ) {
                if( !created && databaseId != null ) {
                    execute( c, "SET OPTION global_database_id = " + databaseId );
                }
                List<Element> foreignKeys = new ArrayList<Element>();
                for( Element statement : mode == MODE_DATA_ONLY ? new ArrayList<Element>()
                                                                : elements( child( root, "schema" ) ) ) {
                    if( statement.getTagName().equals( "foreign_key" ) ) {
                        foreignKeys.add( statement );
                    } else {
                        out.progress( "LOADING_OBJECT", statement.getTagName().replace( '_', ' ' ),
                                      statement.getAttribute( "name" ) );
                        execute( c, statement.getTextContent() );
                        statements++;
                    }
                }
                for( Element table : mode == MODE_SCHEMA_ONLY ? new ArrayList<Element>()
                                                              : elements( child( root, "data" ) ) ) {
                    out.progress( "LOADING_TABLE", table.getAttribute( "table" ) );
                    rows += insertRows( c, table, directory );
                }
                c.commit();
                for( Element statement : foreignKeys ) {
                    out.progress( "LOADING_OBJECT", "foreign key", statement.getAttribute( "name" ) );
                    execute( c, statement.getTextContent() );
                    statements++;
                }
                c.commit();
            }
            out.report( text( "LOADED", statements, rows ) );
            return true;
        } catch( Exception e ) {
            if( created ) {
                new File( fileName( connectParms ) ).delete();
            }
            return out.failed( e );
        }
    }

    // nativeULSync: SyncTool.
    public static boolean sync( Object page, String connectParms, String appParms )
    {
        return SyncTool.sync( page, connectParms, appParms );
    }

    // nativeULInit: InitTool.
    public static boolean init( Object page, String connectParms, String appParms )
    {
        return InitTool.init( page, connectParms, appParms );
    }

    //------------------------------------------------------------------------
    // Unload

    private static boolean unload( Messages out, String connectParms, int mode, String tableList, String reloadFile,
                                   String blobDirectory, int blobSize )
    {
        boolean toSql = ( mode & UNLOAD_TO_SQL ) != 0;
        mode &= ~UNLOAD_TO_SQL;
        List<File> blobFiles = new ArrayList<File>();
        Database db = null;
        try {
            out.progress( "UNLOADING", fileName( connectParms ), reloadFile );
            db = open( connectParms );
            Contents contents = new Contents( db, tableList );
            List<String[]> statements = ( mode == MODE_DATA_ONLY ) ? new ArrayList<String[]>() : contents._statements;
            List<String> tables = ( mode == MODE_SCHEMA_ONLY ) ? new ArrayList<String>() : contents._tables;
            if( toSql ) {
                Files.writeString( new File( reloadFile ).toPath(), sql( db, statements, tables, out ) );
            } else {
                writeXml( db, statements, tables, new File( reloadFile ),
                          blobDirectory == null ? null : new File( blobDirectory ), blobSize, blobFiles, out );
            }
            out.report( text( "UNLOADED", statements.size(), tables.size() ) );
            return true;
        } catch( Exception e ) {
            for( File f : blobFiles ) {
                f.delete();
            }
            return out.failed( e );
        } finally {
            disconnect( db );
        }
    }

    // The SQL file: the schema statements, the rows as INSERTs, then the foreign keys.
    private static String sql( Database db, List<String[]> statements, List<String> tables, Messages out )
        throws SQLException, Cancelled
    {
        StringBuilder sql = new StringBuilder();
        for( String[] statement : statements ) {
            if( !statement[0].equals( "foreign_key" ) ) {
                sql.append( statement[2] ).append( ";\n" );
            }
        }
        for( String table : tables ) {
            out.progress( "UNLOADING_TABLE", table );
            TableRows rows = new TableRows( db, table );
            StringBuilder insert = new StringBuilder( "INSERT INTO " ).append( db.quoteIdentifier( table ) ).append( " (" );
            for( int i = 0; i < rows._columns.length; i++ ) {
                insert.append( i == 0 ? " " : ", " ).append( db.quoteIdentifier( rows._columns[i] ) );
            }
            insert.append( " ) VALUES (" );
            for( Object[] values : rows._values ) {
                sql.append( insert );
                for( int i = 0; i < values.length; i++ ) {
                    sql.append( i == 0 ? " " : ", " ).append( literal( db, values[i], rows._kinds[i] ) );
                }
                sql.append( " );\n" );
            }
        }
        for( String[] statement : statements ) {
            if( statement[0].equals( "foreign_key" ) ) {
                sql.append( statement[2] ).append( ";\n" );
            }
        }
        return sql.append( "COMMIT;\n" ).toString();
    }

    private static String literal( Database db, Object value, int kind )
    {
        if( value == null ) {
            return "NULL";
        }
        if( kind == BINARY ) {
            StringBuilder hex = new StringBuilder( "0x" );
            for( byte b : (byte[])value ) {
                hex.append( String.format( "%02x", b ) );
            }
            return hex.toString();
        }
        return ( kind == NUMBER ) ? (String)value : db.quoteString( (String)value );
    }

    // The unload file:
    //   <ultralite create_parms="page_size=...;case=...;..." collation="...">    (for a load into a new database)
    //     <schema> <table|index|publication|synchronization_profile|foreign_key name="...">statement</...> </schema>
    //     <data> <rows table="t"> <row> <v column="c">value</v> ... </row> ... </rows> ... </data>
    //   </ultralite>
    // A value is text, or null="1", or base64="1" (binary), or file="name" (binary larger than
    // blobSize, written to that file in blobDirectory).
    private static void writeXml( Database db, List<String[]> statements, List<String> tables, File xmlFile,
                                  File blobDirectory, int blobSize, List<File> blobFiles, Messages out )
        throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element)doc.appendChild( doc.createElement( "ultralite" ) );
        root.setAttribute( "create_parms", createParms( db ) );
        if( db.getCollationLabel() != null ) {
            root.setAttribute( "collation", db.getCollationLabel() );
        }
        Element schema = add( root, "schema" );
        for( String[] statement : statements ) {
            add( schema, statement[0] ).setAttribute( "name", statement[1] );
            schema.getLastChild().setTextContent( statement[2] );
        }
        Element data = add( root, "data" );
        String blobPrefix = xmlFile.getName().replaceFirst( "\\.[^.]*$", "" ) + "-";
        for( String table : tables ) {
            out.progress( "UNLOADING_TABLE", table );
            TableRows rows = new TableRows( db, table );
            Element rowsElement = add( data, "rows" );
            rowsElement.setAttribute( "table", table );
            for( Object[] values : rows._values ) {
                Element row = add( rowsElement, "row" );
                for( int i = 0; i < values.length; i++ ) {
                    Element v = add( row, "v" );
                    v.setAttribute( "column", rows._columns[i] );
                    if( values[i] == null ) {
                        v.setAttribute( "null", "1" );
                    } else if( rows._kinds[i] != BINARY ) {
                        v.setTextContent( (String)values[i] );
                    } else if( blobDirectory != null && ( (byte[])values[i] ).length > blobSize ) {
                        File blob = new File( blobDirectory, blobPrefix + ( blobFiles.size() + 1 ) + ".bin" );
                        blobFiles.add( blob );
                        Files.write( blob.toPath(), (byte[])values[i] );
                        v.setAttribute( "file", blob.getName() );
                    } else {
                        v.setAttribute( "base64", "1" );
                        v.setTextContent( Base64.getEncoder().encodeToString( (byte[])values[i] ) );
                    }
                }
            }
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty( OutputKeys.INDENT, "yes" );
        transformer.setOutputProperty( "{http://xml.apache.org/xslt}indent-amount", "2" );
        transformer.transform( new DOMSource( doc ), new StreamResult( xmlFile ) );
    }

    // The creation parameters of the database, as NativeTools.ulCreate hands them on.
    private static String createParms( Database db ) throws SQLException
    {
        Map<String, String> properties = new HashMap<String, String>();
        for( ULProperty property : db.getDatabaseLevelProperties() ) {
            properties.put( property.name, property.value );
        }
        StringBuilder parms = new StringBuilder();
        for( String[] parm : CREATE_PARMS ) {
            if( properties.get( parm[1] ) != null ) {
                parms.append( parm[0] ).append( '=' ).append( properties.get( parm[1] ) ).append( ';' );
            }
        }
        if( !"UTF8BIN".equals( db.getCollationLabel() ) && !"UTF-8".equals( db.getCharSet() ) ) {
            parms.append( "utf8_encoding=off;" );
        }
        return parms.append( "case=" ).append( db.isCaseSensitive() ? "respect" : "ignore" ).append( ';' ).toString();
    }

    // What an unload writes, read through the schema layer: the schema statements in the order a load
    // runs them (tables, indexes, publications, profiles, then the foreign keys, which come after the
    // rows), each { kind, name, statement }; and the chosen tables, each after those it refers to.
    private static class Contents
    {
        List<String[]> _statements = new ArrayList<String[]>();
        List<String> _tables = new ArrayList<String>();

        Contents( Database db, String tableList ) throws SQLException
        {
            for( Table table : userTables( db, tableList ) ) {
                _tables.add( table.getName() );
                table.getPrimaryKey( false );     // the script has the primary key once it is loaded
                add( "table", table.getName(), table.getScript() );
            }

            Map<String, Set<String>> parents = new HashMap<String, Set<String>>();
            List<String[]> foreignKeys = new ArrayList<String[]>();
            IndexSet indexes = new IndexSet( db );
            indexes.open();
            while( indexes.hasNext() ) {
                Index index = indexes.next();
                String table = index.getTableName();
                if( !_tables.contains( table ) || index.getIndexType() == Index.TYPE_PRIMARY_KEY ) {
                    continue;
                }
                if( index.getIndexType() != Index.TYPE_FOREIGN_KEY ) {
                    add( "index", index.getName(), index.getScript() );
                } else if( _tables.contains( index.getPrimaryTableName() ) ) {
                    foreignKeys.add( new String[] { "foreign_key", index.getName(), statement( index.getScript() ) } );
                    parents.computeIfAbsent( table, k -> new HashSet<String>() ).add( index.getPrimaryTableName() );
                }
            }
            indexes.close();

            PublicationSet publications = db.getPublications();
            publications.open();
            while( publications.hasNext() ) {
                Publication publication = publications.next();
                boolean chosen = true;
                for( Article article : publication.getArticles( false ) ) {
                    chosen &= _tables.contains( article.getTableName() );
                }
                if( chosen ) {
                    add( "publication", publication.getName(), publication.getScript() );
                }
            }
            publications.close();

            SyncProfileSet profiles = db.getSyncProfiles();
            profiles.open();
            while( profiles.hasNext() ) {
                SyncProfile profile = profiles.next();
                add( "synchronization_profile", profile.getName(), profile.getScript() );
            }
            profiles.close();
            _statements.addAll( foreignKeys );

            // the rows of a table go in after those of the tables its foreign keys name
            List<String> ordered = new ArrayList<String>();
            while( ordered.size() < _tables.size() ) {
                int placed = ordered.size();
                for( String table : _tables ) {
                    Set<String> before = new HashSet<String>( parents.getOrDefault( table, new HashSet<String>() ) );
                    before.remove( table );
                    if( !ordered.contains( table ) && ordered.containsAll( before ) ) {
                        ordered.add( table );
                    }
                }
                if( ordered.size() == placed ) {
                    // a cycle of foreign keys: the rest in the catalog's order
                    for( String table : _tables ) {
                        if( !ordered.contains( table ) ) {
                            ordered.add( table );
                        }
                    }
                }
            }
            _tables = ordered;
        }

        private void add( String kind, String name, String script )
        {
            _statements.add( new String[] { kind, name, statement( script ) } );
        }
    }

    // The rows of a table: its columns, the kind of each, and per row the values (String, byte[] or null).
    private static class TableRows
    {
        String[] _columns;
        int[] _kinds;
        List<Object[]> _values = new ArrayList<Object[]>();

        TableRows( Database db, String table ) throws SQLException
        {
            try( Statement s = db.createStatement();
                 ResultSet rs = s.executeQuery( "SELECT * FROM " + db.quoteIdentifier( table ) ) ) {
                ResultSetMetaData meta = rs.getMetaData();
                _columns = new String[meta.getColumnCount()];
                _kinds = new int[_columns.length];
                for( int i = 0; i < _columns.length; i++ ) {
                    _columns[i] = meta.getColumnName( i + 1 );
                    _kinds[i] = kind( meta.getColumnType( i + 1 ) );
                }
                while( rs.next() ) {
                    Object[] values = new Object[_columns.length];
                    for( int i = 0; i < values.length; i++ ) {
                        values[i] = ( _kinds[i] == BINARY ) ? rs.getBytes( i + 1 ) : rs.getString( i + 1 );
                    }
                    _values.add( values );
                }
            }
        }

        private static int kind( int type )
        {
            switch( type ) {
            case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
                return BINARY;
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT: case Types.DECIMAL:
            case Types.NUMERIC: case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
                return NUMBER;
            default:
                return TEXT;
            }
        }
    }

    //------------------------------------------------------------------------
    // Load

    private static int insertRows( Connection c, Element table, File directory ) throws Exception
    {
        int count = 0;
        PreparedStatement insert = null;
        try {
            for( Element row : elements( table ) ) {
                List<Element> values = elements( row );
                if( insert == null ) {
                    StringBuilder sql = new StringBuilder( "INSERT INTO " ).append( quote( table.getAttribute( "table" ) ) );
                    StringBuilder parameters = new StringBuilder();
                    for( int i = 0; i < values.size(); i++ ) {
                        sql.append( i == 0 ? " ( " : ", " ).append( quote( values.get( i ).getAttribute( "column" ) ) );
                        parameters.append( i == 0 ? "?" : ", ?" );
                    }
                    insert = c.prepareStatement( sql.append( " ) VALUES ( " ).append( parameters ).append( " )" ).toString() );
                }
                for( int i = 0; i < values.size(); i++ ) {
                    Element v = values.get( i );
                    if( v.hasAttribute( "null" ) ) {
                        insert.setNull( i + 1, Types.NULL );
                    } else if( v.hasAttribute( "file" ) ) {
                        insert.setBytes( i + 1, Files.readAllBytes( new File( directory, v.getAttribute( "file" ) ).toPath() ) );
                    } else if( v.hasAttribute( "base64" ) ) {
                        insert.setBytes( i + 1, Base64.getDecoder().decode( v.getTextContent() ) );
                    } else {
                        insert.setString( i + 1, v.getTextContent() );
                    }
                }
                insert.executeUpdate();
                count++;
            }
        } finally {
            if( insert != null ) {
                insert.close();
            }
        }
        return count;
    }

    //------------------------------------------------------------------------
    // Helpers

    // The database of the connection string through the schema layer; disconnect() it after use.
    private static Database open( String connectParms ) throws SQLException, Failure
    {
        Connection c = UltraLiteStandIn.connect( connectParms );
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectParms );
        Database db = ULConnection.createDatabaseFromConnection( c, info );
        if( db == null ) {
            c.close();
            throw new Failure( text( "NOT_ULTRALITE", info.databaseFile ) );
        }
        return db;
    }

    private static void disconnect( Database db )
    {
        if( db != null ) {
            db.disconnect();
        }
    }

    // The user tables of the catalog, or those of the comma separated list (names in any case).
    private static List<Table> userTables( Database db, String tableList ) throws SQLException
    {
        Set<String> chosen = new HashSet<String>();
        for( String name : ( tableList == null ) ? new String[0] : tableList.split( "," ) ) {
            chosen.add( lower( name.trim() ) );
        }
        List<Table> tables = new ArrayList<Table>();
        TableSet set = db.getTables();
        set.open();
        while( set.hasNext() ) {
            Table table = set.next();
            if( !table.isSystemTable() && ( tableList == null || chosen.contains( lower( table.getName() ) ) ) ) {
                tables.add( table );
            }
        }
        set.close();
        return tables;
    }

    // The names of the indexes and constraints the database file has.
    private static Set<String> fileIndexes( Database db ) throws SQLException
    {
        Set<String> names = new HashSet<String>();
        try( Statement s = db.createStatement();
             ResultSet rs = s.executeQuery( "SELECT INDEX_NAME FROM INFORMATION_SCHEMA.INDEXES UNION "
                                            + "SELECT CONSTRAINT_NAME FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS" ) ) {
            while( rs.next() ) {
                names.add( lower( rs.getString( 1 ) ) );
            }
        }
        return names;
    }

    // Whether opening failed because the file's contents are damaged.
    private static boolean damaged( SQLException e )
    {
        for( Throwable t = e; t != null; t = t.getCause() ) {
            if( t instanceof SQLException && ( (SQLException)t ).getErrorCode() == org.h2.api.ErrorCode.FILE_CORRUPTED_1 ) {
                return true;
            }
        }
        return false;
    }

    private static void execute( Connection c, String sql ) throws SQLException
    {
        try( Statement s = c.createStatement() ) {
            s.execute( sql );
        }
    }

    // The parameters name="value"; of an app_parms string.
    private static Map<String, String> parse( String appParms )
    {
        Map<String, String> parms = new HashMap<String, String>();
        Matcher m = APP_PARM.matcher( appParms );
        while( m.find() ) {
            parms.put( m.group( 1 ), m.group( 2 ) );
        }
        return parms;
    }

    private static String fileName( String connectParms )
    {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectParms );
        return info.databaseFile;
    }

    // A script of the schema layer as one statement.
    private static String statement( String script )
    {
        return script.trim().replaceFirst( ";$", "" );
    }

    private static String quote( String identifier )
    {
        return "\"" + identifier.replace( "\"", "\"\"" ) + "\"";
    }

    private static String lower( String s )
    {
        return s.toLowerCase( Locale.ROOT );
    }

    private static Element add( Element parent, String name )
    {
        return (Element)parent.appendChild( parent.getOwnerDocument().createElement( name ) );
    }

    private static Element child( Element parent, String name )
    {
        for( Element e : elements( parent ) ) {
            if( e.getTagName().equals( name ) ) {
                return e;
            }
        }
        return parent.getOwnerDocument().createElement( name );
    }

    private static List<Element> elements( Element parent )
    {
        List<Element> elements = new ArrayList<Element>();
        for( Node n = parent.getFirstChild(); n != null; n = n.getNextSibling() ) {
            if( n instanceof Element ) {
                elements.add( (Element)n );
            }
        }
        return elements;
    }

    private static String text( String key, Object... args )
    {
        return MessageFormat.format( TEXTS.getString( key ), args );
    }

    // A message that is already user text.
    private static class Failure extends Exception
    {
        Failure( String message )
        {
            super( message );
        }
    }

    // The page answered that the run is to stop.
    private static class Cancelled extends Exception
    {
    }

    // The callbacks of the page object (UtilityMessagesDialog's page), looked up by name as the maker's
    // library does through JNI, which also calls them though the page's class is not public.
    // InitTool and SyncTool report through it too.
    static class Messages
    {
        private Object _page;

        Messages( Object page )
        {
            _page = page;
        }

        // A progress message; the page's answer false cancels the run.
        void progress( String key, Object... args ) throws Cancelled
        {
            if( !progress( text( key, args ) ) ) {
                throw new Cancelled();
            }
        }

        // A progress message; returns the page's answer whether to go on.
        boolean progress( String message )
        {
            return (Boolean)call( "nativeMessageReceived", new Class<?>[] { String.class, boolean.class }, message, true );
        }

        void report( String message )
        {
            call( "messageReceived", new Class<?>[] { String.class }, message );
        }

        // Reports why a run failed; returns false.
        boolean failed( Exception e )
        {
            if( e instanceof Cancelled ) {
                report( text( "CANCELLED" ) );
            } else if( e instanceof Failure ) {
                report( e.getMessage() );
            } else {
                report( text( "ERROR", e.getMessage() != null ? e.getMessage() : e.toString() ) );
            }
            return false;
        }

        private Object call( String name, Class<?>[] types, Object... args )
        {
            try {
                Method method = _page.getClass().getMethod( name, types );
                method.setAccessible( true );
                return method.invoke( _page, args );
            } catch( InvocationTargetException e ) {
                throw new IllegalStateException( e.getCause() );
            } catch( ReflectiveOperationException e ) {
                throw new IllegalStateException( e );
            }
        }
    }
}
