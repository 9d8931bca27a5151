// Stand-in for the synchronization tool of the maker's library ulscutil12 (nativeULSync, reached
// through ulstandin.Tools): synchronizes a database of the engine stand-in with the MobiLink server
// stand-in (welredex.ml.server.MLServerStandIn). The options are those of the profile that app_parms
// names ("profile"), overridden by its "sync_parms"; the Stream option (TCPIP or TLS, with host,
// port, trusted_certificates in braces) says where the server is. The stand-in keeps no record of
// changes: every row of the uploading tables (sync type normal or all) of the chosen publications
// (Publications: none or empty for all tables, "*" for all publications, else a comma list) is
// uploaded as an insert, restricted by the articles' WHERE; nothing is downloaded. The wire protocol
// is described in MLServerStandIn. The result is kept in SYSULDATA rows type 'sync_result', which
// ULFunc('sync_result', key) reads; progress and the result go to the page object's callbacks.
package ulstandin;

import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamException;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;
import welredex.ultralite.SyncProfileOptionList;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class SyncTool
{
    // UltraLite SQLCODEs of a failed synchronization
    private static final int SQLE_INTERRUPTED                   = -299;
    private static final int SQLE_UPLOAD_FAILED_AT_SERVER       = -794;
    private static final int SQLE_MOBILINK_COMMUNICATIONS_ERROR = -1305;

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle( "ulstandin.SyncTool$Texts" );

    private final Tools.Messages _out;
    // the result, as ULFunc( 'sync_result', … ) gives it
    private int _sqlCode;
    private int _authStatus;
    private int _authValue;
    private int _sentBytes;
    private int _sentInserts;
    private int _receivedBytes;

    private SyncTool( Object page )
    {
        _out = new Tools.Messages( page );
    }

    // nativeULSync: true when the server accepted the user and took the upload.
    public static boolean sync( Object page, String connParms, String appParms )
    {
        SyncTool tool = new SyncTool( page );
        try( Connection c = UltraLiteStandIn.connect( connParms ) ) {
            String failure = null;
            try {
                tool.synchronize( c, new SyncProfileOptionList( appParms ) );
            } catch( Failure e ) {
                tool._sqlCode = e._sqlCode;
                failure = e.getMessage();
            } catch( SQLException e ) {
                tool._sqlCode = e.getErrorCode();
                failure = text( "ERROR", e.getMessage() );
            }
            c.rollback();
            tool.record( c );
            tool._out.report( failure != null ? failure : text( "SYNCED", tool._sentInserts, tool._sentBytes ) );
            return failure == null;
        } catch( SQLException e ) {
            tool._out.report( text( "ERROR", e.getMessage() ) );
            return false;
        }
    }

    private void synchronize( Connection c, SyncProfileOptionList appParms ) throws SQLException, Failure
    {
        String profile = appParms.getStringParameter( "profile" );
        String profileOptions = ( profile == null ) ? null
            : value( c, "SELECT sync_profile_parm( name, 0 ) FROM SYSULDATA WHERE type = 'ulsync' AND name = ?", profile );
        SyncProfileOptionList options = new SyncProfileOptionList(
            Objects.toString( profileOptions, "" ) + ";" + Objects.toString( appParms.getStringParameter( "sync_parms" ), "" ) );
        String user = option( options, "MobiLinkUid", "u" );
        String password = option( options, "MobiLinkPwd", "mp" );
        // the stream type and its parameters, as in TCPIP{host=h;port=p}
        String stream = Objects.toString( options.getStringParameter( "Stream" ), "TCPIP" );
        int brace = stream.indexOf( '{' );
        int end = stream.lastIndexOf( '}' );
        String type = ( brace < 0 ? stream : stream.substring( 0, brace ) ).trim().toLowerCase( Locale.ROOT );
        String streamParms = ( brace < 0 ) ? "" : stream.substring( brace + 1, end > brace ? end : stream.length() );

        // the remote id UltraLite gives a database at its first synchronization
        String remoteId = value( c, "SELECT DB_PROPERTY( 'ml_remote_id' )" );
        if( remoteId == null ) {
            remoteId = UUID.randomUUID().toString();
            try( Statement s = c.createStatement() ) {
                s.execute( "SET OPTION ml_remote_id = '" + remoteId + "'" );
            }
            c.commit();
        }

        progress( "CONNECTING", stream );
        JNIStreamFactoryImpl factory = new JNIStreamFactoryImpl();
        JNIStream js = null;
        try {
            js = factory.createStream( type, streamParms );
            if( js == null ) {
                throw new Failure( SQLE_MOBILINK_COMMUNICATIONS_ERROR, text( "NO_STREAM", stream ) );
            }
            js.openConnection();
            DataOutputStream out = new DataOutputStream( new BufferedOutputStream( js.getSocket().getOutputStream() ) );
            Frame f = new Frame();
            f.writeBoolean( false );
            f.writeUTF( "UltraLite" );
            f.send( out, 'H' );
            f = new Frame();
            for( String s : new String[] { user, password, remoteId,
                                           Objects.toString( option( options, "ScriptVersion", "sv" ), "" ) } ) {
                f.writeBoolean( s != null );
                if( s != null ) {
                    f.writeUTF( s );
                }
            }
            f.send( out, 'U' );
            for( Map.Entry<String, String> table : tables( c, option( options, "Publications", "pubs" ) ).entrySet() ) {
                _sentInserts += upload( c, table.getKey(), table.getValue(), out );
            }
            new Frame().send( out, 'F' );
            out.flush();
            _sentBytes = out.size();

            DataInputStream in = new DataInputStream( js.getSocket().getInputStream() );
            if( in.read() != 'A' ) {
                throw new IOException( text( "NO_ANSWER" ) );
            }
            _authStatus = in.readInt();
            _authValue = in.readInt();
            // received.bytes counts only the answer frame: 9 bytes, one for the opcode and four
            // for each of the two ints. A real synchronization counts the bytes of the download it
            // receives.
            _receivedBytes = 9;
        } catch( IOException | JNIStreamException e ) {
            throw new Failure( SQLE_MOBILINK_COMMUNICATIONS_ERROR, text( "NO_SERVER", stream, e.getMessage() ) );
        } finally {
            if( js != null ) {
                factory.destroyStream( js );
            }
        }
        if( _authStatus != 1 && _authStatus != 2 ) {
            throw new Failure( SQLE_UPLOAD_FAILED_AT_SERVER, text( "AUTH_FAILED", user, _authStatus, _authValue ) );
        }
    }

    // The tables to upload, by name, with the condition on their rows ("" for all rows).
    private static Map<String, String> tables( Connection c, String publications ) throws SQLException
    {
        boolean allTables = publications == null || publications.trim().isEmpty();
        Set<String> chosen = new HashSet<String>();
        for( String name : allTables ? new String[0] : publications.split( ",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)" ) ) {
            chosen.add( name.trim().replace( "\"", "" ).toLowerCase( Locale.ROOT ) );
        }
        Map<String, String> tables = new TreeMap<String, String>( String.CASE_INSENSITIVE_ORDER );
        try( Statement s = c.createStatement();
             ResultSet rs = s.executeQuery( allTables
                 ? "SELECT table_name, NULL, NULL FROM systable "
                   + "WHERE table_type = 'user' AND sync_type IN ( 'normal_sync', 'all_sync' )"
                 : "SELECT T.table_name, A.where_expr, P.publication_name FROM syspublication P, sysarticle A, systable T "
                   + "WHERE P.publication_id = A.publication_id AND A.table_id = T.object_id "
                   + "AND T.sync_type IN ( 'normal_sync', 'all_sync' )" ) ) {
            while( rs.next() ) {
                if( allTables || chosen.contains( "*" ) || chosen.contains( rs.getString( 3 ).toLowerCase( Locale.ROOT ) ) ) {
                    String where = Objects.toString( rs.getString( 2 ), "" ).trim();
                    tables.merge( rs.getString( 1 ), where.isEmpty() ? "" : "( " + where + " )",
                                  ( a, b ) -> a.isEmpty() || b.isEmpty() ? "" : a + " OR " + b );
                }
            }
        }
        return tables;
    }

    // Sends the rows of a table as a 'T' frame; returns their number.
    private int upload( Connection c, String table, String where, DataOutputStream out )
        throws SQLException, IOException, Failure
    {
        Frame f = new Frame();
        int rows = 0;
        try( Statement s = c.createStatement();
             ResultSet rs = s.executeQuery( "SELECT * FROM \"" + table.replace( "\"", "\"\"" ) + "\""
                                            + ( where.isEmpty() ? "" : " WHERE " + where ) ) ) {
            int columns = rs.getMetaData().getColumnCount();
            f.writeUTF( table );
            f.writeInt( columns );
            for( ; rs.next(); rows++ ) {
                for( int i = 1; i <= columns; i++ ) {
                    String value = rs.getString( i );
                    if( value == null ) {
                        f.writeInt( -1 );
                    } else {
                        byte[] bytes = value.getBytes( StandardCharsets.UTF_8 );
                        f.writeInt( bytes.length );
                        f.write( bytes );
                    }
                }
            }
        }
        progress( "UPLOADING", table, rows );
        f.send( out, 'T' );
        return rows;
    }

    // Replaces the rows of the last result.
    private void record( Connection c ) throws SQLException
    {
        // ignored_rows, partial_download_retained, the update and delete counts and every received
        // row count are always 0 here, because this stub downloads nothing and uploads only
        // inserts. UltraLite reports the actual numbers.
        Object[][] result = {
            { "sql_code", _sqlCode }, { "timestamp", new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS" ).format( new Date() ) },
            { "ignored_rows", 0 }, { "auth_status", _authStatus }, { "auth_value", _authValue },
            { "partial_download_retained", 0 }, { "sent.bytes", _sentBytes }, { "sent.inserts", _sentInserts },
            { "sent.updates", 0 }, { "sent.deletes", 0 }, { "received.bytes", _receivedBytes },
            { "received.inserts", 0 }, { "received.updates", 0 }, { "received.deletes", 0 }
        };
        try( Statement s = c.createStatement() ) {
            s.executeUpdate( "DELETE FROM SYSULDATA WHERE type = 'sync_result'" );
        }
        try( PreparedStatement ps = c.prepareStatement(
                 "INSERT INTO SYSULDATA ( name, type, \"value\" ) VALUES ( ?, 'sync_result', ? )" ) ) {
            for( Object[] row : result ) {
                ps.setString( 1, (String)row[0] );
                ps.setString( 2, row[1].toString() );
                ps.executeUpdate();
            }
        }
        c.commit();
    }

    // An option by its name or its short name.
    private static String option( SyncProfileOptionList options, String name, String shortName )
    {
        String value = options.getStringParameter( name );
        return ( value != null ) ? value : options.getStringParameter( shortName );
    }

    // The first column of the first row, or null.
    private static String value( Connection c, String sql, String... parameters ) throws SQLException
    {
        try( PreparedStatement ps = c.prepareStatement( sql ) ) {
            for( int i = 0; i < parameters.length; i++ ) {
                ps.setString( i + 1, parameters[i] );
            }
            try( ResultSet rs = ps.executeQuery() ) {
                return rs.next() ? rs.getString( 1 ) : null;
            }
        }
    }

    // A progress message; the page's answer false cancels the synchronization.
    private void progress( String key, Object... args ) throws Failure
    {
        if( !_out.progress( text( key, args ) ) ) {
            throw new Failure( SQLE_INTERRUPTED, text( "CANCELLED" ) );
        }
    }

    private static String text( String key, Object... args )
    {
        return MessageFormat.format( TEXTS.getString( key ), args );
    }

    // A frame of the protocol: the payload, then sent with its opcode and length.
    private static class Frame extends DataOutputStream
    {
        Frame()
        {
            super( new ByteArrayOutputStream() );
        }

        void send( DataOutputStream out, char op ) throws IOException
        {
            out.writeByte( op );
            out.writeInt( size() );
            ( (ByteArrayOutputStream)this.out ).writeTo( out );
        }
    }

    // A synchronization that failed, with its SQLCODE and user text.
    private static class Failure extends Exception
    {
        final int _sqlCode;

        Failure( int sqlCode, String message )
        {
            super( message );
            _sqlCode = sqlCode;
        }
    }

    // The messages, MessageFormat patterns.
    public static class Texts extends ListResourceBundle
    {
        protected Object[][] getContents()
        {
            return new Object[][] {
                { "CONNECTING",  "Synchronizing with the MobiLink server over {0}" },
                { "UPLOADING",   "Uploading table {0}: {1} rows" },
                { "SYNCED",      "Synchronization completed: {0} rows uploaded ({1} bytes), none downloaded." },
                { "NO_STREAM",   "Unknown stream type: {0}" },
                { "NO_SERVER",   "Synchronization failed: no MobiLink server could be reached over {0} ({1})." },
                { "NO_ANSWER",   "the server did not answer" },
                { "AUTH_FAILED", "Synchronization failed: the MobiLink server did not accept the user {0} (auth_status={1}, auth_value={2,number,#})." },
                { "CANCELLED",   "Synchronization cancelled." },
                { "ERROR",       "Error: {0}" },
            };
        }
    }
}
