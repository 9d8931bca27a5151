// Stand-in for the SQL processor of the UltraLite engine (ultralite.md section 4.4). translate() turns
// UltraLite queries and DML into H2 SQL; execute() runs the statements H2 has no form for (UltraLite's
// DDL, publications, synchronization profiles, SET OPTION, GRANT/REVOKE CONNECT) over the H2 database
// and brings the catalog (Catalog) up to date after each of them. Index names are per table in UltraLite,
// so H2 knows indexes and constraints by an id-based name (sysindex.h2_name).
package ulstandin;

import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

public class Translator
{
    // UltraLite's SQLCODEs of the errors the translator gives
    static final int SYNTAX = -131;
    static final int EXISTS = -110;
    static final int INDEX_EXISTS = -111;
    static final int NO_TABLE = -141;
    static final int NO_COLUMN = -143;
    static final int NO_INDEX = -183;
    static final int NO_KEY = -118;
    static final int COLUMN_IN_INDEX = -127;
    static final int SYSTEM_TABLE = -121;
    static final int NO_PUBLICATION = -280;
    static final int NO_PROFILE = -1250;
    static final int NO_OPTION = -200;
    static final int BAD_OPTION = -201;
    static final int TOO_LONG = -250;
    static final int TOO_MANY_USERS = -1104;
    static final int BAD_USER = -760;

    // UltraLite's limits on users
    private static final int MAX_USERS = 4;
    private static final int MAX_USER_LENGTH = 31;

    // the default of WITH MAX HASH SIZE when the database has no MaxHashSize property
    private static final int MAX_HASH_SIZE = 4;

    private static final Pattern STATEMENT = Pattern.compile( "(?is)\\s*(CREATE|ALTER|DROP|SET|GRANT|REVOKE)\\b.*" );

    private static final Pattern DERIVED_TABLE = Pattern.compile( "(?i)\\(\\s*SELECT\\b" );

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle( "ulstandin.TranslatorBundle" );

    //------------------------------------------------------------------------
    // Queries and DML

    // The H2 SQL of an UltraLite query or DML statement.
    public static String translate( String sql )
    {
        String upper = sql.toUpperCase( Locale.ROOT );
        sql = upper.contains( "OPTION" ) ? stripOption( sql ) : sql;
        sql = upper.contains( "CAST" ) ? castTypes( sql ) : sql;
        sql = upper.contains( "IFNULL" ) ? ifnull( sql ) : sql;
        sql = upper.contains( "LIKE" ) ? likeClasses( sql ) : sql;
        return DERIVED_TABLE.matcher( sql ).find() ? derivedTables( sql ) : sql;
    }

    // OPTION( ... ) at the end of a query goes: H2 has no query hints.
    private static String stripOption( String sql )
    {
        List<Token> t = tokens( sql );
        int depth = 0;
        for( int i = 0; i < t.size() - 1; i++ ) {
            depth += t.get( i ).depth();
            if( depth == 0 && t.get( i ).is( "OPTION" ) && t.get( i + 1 ).isSymbol( "(" ) ) {
                int close = close( t, i + 1 );
                return sql.substring( 0, t.get( i )._start )
                     + ( close < t.size() ? sql.substring( t.get( close )._end ) : "" );
            }
        }
        return sql;
    }

    // CAST( x AS <UltraLite type> ): H2's type or domain for the UltraLite types H2 lacks.
    private static String castTypes( String sql )
    {
        List<Token> t = tokens( sql );
        List<Object[]> edits = new ArrayList<Object[]>();
        for( int i = 0; i < t.size() - 1; i++ ) {
            if( !t.get( i ).is( "CAST" ) || !t.get( i + 1 ).isSymbol( "(" ) ) {
                continue;
            }
            int close = close( t, i + 1 );
            int as = -1;
            for( int j = i + 2, depth = 0; j < close; j++ ) {
                depth += t.get( j ).depth();
                as = depth == 0 && t.get( j ).is( "AS" ) ? j : as;
            }
            if( as < 0 || close == t.size() ) {
                continue;
            }
            try {
                Parser p = new Parser( sql, t.subList( as + 1, close ) );
                ColumnDef c = new ColumnDef();
                p.type( c );
                p.done();
                String h2 = Catalog.h2Type( c._type, c._size, c._scale );
                if( h2.startsWith( "UL_" ) ) {
                    edits.add( new Object[] { t.get( as + 1 )._start, t.get( close - 1 )._end, h2 } );
                }
            } catch( SQLException e ) {
                // not an UltraLite type name: H2's own
            }
        }
        return edit( sql, edits );
    }

    // IFNULL( a, b, c ) of UltraLite (b if a is NULL, else c) as a CASE.
    private static String ifnull( String sql )
    {
        List<Token> t = tokens( sql );
        StringBuilder out = new StringBuilder();
        int copied = 0;
        for( int i = 0; i < t.size() - 1; i++ ) {
            if( t.get( i ).is( "IFNULL" ) && t.get( i + 1 ).isSymbol( "(" ) ) {
                int close = close( t, i + 1 );
                List<String> args = arguments( sql, t, i + 1, close );
                // Only the three-argument form becomes a CASE. A two-argument IFNULL( a, b ) is
                // left for H2, which gives a when a is not NULL and b otherwise. UltraLite instead
                // gives b when a is NULL and NULL when a is not NULL.
                if( close < t.size() && args.size() == 3 ) {
                    out.append( sql, copied, t.get( i )._start );
                    out.append( "CASE WHEN ( " ).append( ifnull( args.get( 0 ) ) ).append( " ) IS NULL THEN ( " )
                       .append( ifnull( args.get( 1 ) ) ).append( " ) ELSE ( " ).append( ifnull( args.get( 2 ) ) )
                       .append( " ) END" );
                    copied = t.get( close )._end;
                    i = close;
                }
            }
        }
        return out.append( sql.substring( copied ) ).toString();
    }

    // x [NOT] LIKE '...[...]...': a pattern with character classes becomes a regular expression.
    private static String likeClasses( String sql )
    {
        List<Token> t = tokens( sql );
        List<Object[]> edits = new ArrayList<Object[]>();
        for( int i = 1; i < t.size() - 1; i++ ) {
            Token pattern = t.get( i + 1 );
            if( !t.get( i ).is( "LIKE" ) || pattern._kind != Token.STRING || pattern._value.indexOf( '[' ) < 0 ) {
                continue;
            }
            boolean not = t.get( i - 1 ).is( "NOT" );
            int last = not ? i - 2 : i - 1;
            int first = operand( t, last );
            if( first < 0 ) {
                continue;
            }
            edits.add( new Object[] { t.get( first )._start, pattern._end,
                                      ( not ? "NOT " : "" ) + "REGEXP_LIKE( "
                                      + sql.substring( t.get( first )._start, t.get( last )._end ) + ", "
                                      + literal( regex( pattern._value ) ) + " )" } );
        }
        return edit( sql, edits );
    }

    // The first token of the operand that ends at token last: a name, a qualified name, a literal, a
    // function call or an expression in parentheses; -1 if none.
    private static int operand( List<Token> t, int last )
    {
        if( last < 0 ) {
            return -1;
        }
        int first = last;
        if( t.get( last ).isSymbol( ")" ) ) {
            for( int depth = 0; first >= 0; first-- ) {
                depth -= t.get( first ).depth();
                if( depth == 0 ) {
                    break;
                }
            }
            if( first > 0 && t.get( first - 1 ).isName() ) {
                first--;
            }
            return first;
        }
        if( !t.get( last ).isName() ) {
            return t.get( last )._kind == Token.STRING || t.get( last )._kind == Token.NUMBER ? last : -1;
        }
        while( first >= 2 && t.get( first - 1 ).isSymbol( "." ) && t.get( first - 2 ).isName() ) {
            first -= 2;
        }
        return first;
    }

    // The regular expression of a LIKE pattern: % and _ are wildcards, [...] a character class.
    private static String regex( String like )
    {
        StringBuilder r = new StringBuilder( "^" );
        for( int i = 0; i < like.length(); i++ ) {
            char c = like.charAt( i );
            int end = c == '[' ? like.indexOf( ']', i + 2 ) : -1;
            if( c == '%' ) {
                r.append( ".*" );
            } else if( c == '_' ) {
                r.append( '.' );
            } else if( end > 0 ) {
                r.append( '[' ).append( like.substring( i + 1, end ).replace( "\\", "\\\\" ).replace( "[", "\\[" ) )
                 .append( ']' );
                i = end;
            } else {
                r.append( "\\.^$|?*+()[]{}".indexOf( c ) >= 0 ? "\\" : "" ).append( c );
            }
        }
        return r.append( '$' ).toString();
    }

    // A derived table may refer to FROM items before it in UltraLite, which H2 does not take. Such a
    // condition in the derived table's WHERE goes when its ON clause makes the same join (IndexSet).
    private static String derivedTables( String sql )
    {
        List<Token> t = tokens( sql );
        List<Object[]> edits = new ArrayList<Object[]>();
        for( int i = 1; i < t.size() - 1; i++ ) {
            Token before = t.get( i - 1 );
            if( !t.get( i ).isSymbol( "(" ) || !t.get( i + 1 ).is( "SELECT" )
             || !( before.is( "JOIN" ) || before.is( "FROM" ) || before.isSymbol( "," ) ) ) {
                continue;
            }
            int close = close( t, i );
            int j = close + 1;
            j += j < t.size() && t.get( j ).is( "AS" ) ? 1 : 0;
            if( j >= t.size() || !t.get( j ).isName() ) {
                continue;
            }
            String alias = t.get( j++ )._value;
            List<String> columns = null;
            if( j < t.size() && t.get( j ).isSymbol( "(" ) ) {
                int end = close( t, j );
                columns = new ArrayList<String>();
                for( int[] c : split( t, j + 1, end, "," ) ) {
                    columns.add( t.get( c[0] )._value );
                }
                j = end + 1;
            }
            if( j >= t.size() || !t.get( j ).is( "ON" ) ) {
                continue;
            }
            Set<String> on = new HashSet<String>();
            for( int[] c : split( t, j + 1, clauseEnd( t, j + 1 ), "AND" ) ) {
                on.add( normal( t, c[0], c[1] ) );
            }
            int from = find( t, i + 1, close, "FROM" );
            int where = find( t, i + 1, close, "WHERE" );
            if( from < 0 || where < 0 ) {
                continue;
            }
            int whereEnd = clauseEnd( t, where + 1 );
            List<int[]> items = split( t, i + 2, from, "," );
            Set<String> inner = new HashSet<String>();
            for( int k = from + 1; k < where; k++ ) {
                if( t.get( k ).isName() && !t.get( k - 1 ).isSymbol( "." ) && !t.get( k + 1 ).isSymbol( "." )
                 && !isKeyword( t.get( k ) ) ) {
                    inner.add( t.get( k )._value.toLowerCase( Locale.ROOT ) );
                }
            }
            List<String> kept = new ArrayList<String>();
            for( int[] c : split( t, where + 1, whereEnd, "AND" ) ) {
                String join = outerJoin( t, c, items, columns, alias, inner );
                if( join == null || !on.contains( join ) ) {
                    kept.add( sql.substring( t.get( c[0] )._start, t.get( c[1] - 1 )._end ) );
                }
            }
            if( kept.size() < split( t, where + 1, whereEnd, "AND" ).size() ) {
                edits.add( new Object[] { t.get( where )._start, t.get( whereEnd - 1 )._end,
                                          kept.isEmpty() ? "" : "WHERE " + String.join( " AND ", kept ) } );
            }
        }
        return edit( sql, edits );
    }

    // For a condition inner.x = outer.y of a derived table: the condition the ON clause would have for
    // it (alias.column = outer.y, normalized); else null.
    private static String outerJoin( List<Token> t, int[] c, List<int[]> items, List<String> columns, String alias,
                                     Set<String> inner )
    {
        if( c[1] - c[0] != 7 || !t.get( c[0] + 3 ).isSymbol( "=" ) ) {
            return null;
        }
        boolean leftInner = inner.contains( t.get( c[0] )._value.toLowerCase( Locale.ROOT ) );
        boolean rightInner = inner.contains( t.get( c[0] + 4 )._value.toLowerCase( Locale.ROOT ) );
        if( leftInner == rightInner ) {
            return null;
        }
        int in = leftInner ? c[0] : c[0] + 4;
        String outer = normal( t, leftInner ? c[0] + 4 : c[0], leftInner ? c[1] : c[0] + 3 );
        for( int k = 0; k < items.size(); k++ ) {
            int[] item = items.get( k );
            boolean as = item[1] - item[0] > 2 && t.get( item[1] - 2 ).is( "AS" );
            if( normal( t, item[0], as ? item[1] - 2 : item[1] ).equals( normal( t, in, in + 3 ) ) ) {
                String column = columns != null && k < columns.size() ? columns.get( k )
                              : as ? t.get( item[1] - 1 )._value : t.get( in + 2 )._value;
                return ( alias + "." + column ).toLowerCase( Locale.ROOT ) + "=" + outer;
            }
        }
        return null;
    }

    private static boolean isKeyword( Token t )
    {
        for( String word : new String[] { "JOIN", "ON", "AND", "OR", "LEFT", "RIGHT", "INNER", "OUTER", "CROSS",
                                          "FULL", "AS", "NATURAL" } ) {
            if( t.is( word ) ) {
                return true;
            }
        }
        return false;
    }

    // The first token at depth 0 between from and to that is the word; -1 if none.
    private static int find( List<Token> t, int from, int to, String word )
    {
        for( int i = from, depth = 0; i < to; i++ ) {
            if( depth == 0 && t.get( i ).is( word ) ) {
                return i;
            }
            depth += t.get( i ).depth();
        }
        return -1;
    }

    // The end of a condition that starts at from: the next clause or join at its depth, or its ')'.
    private static int clauseEnd( List<Token> t, int from )
    {
        int i = from;
        for( int depth = 0; i < t.size(); i++ ) {
            Token k = t.get( i );
            if( depth == 0 && ( k.isSymbol( ")" ) || k.isSymbol( "," ) || k.is( "JOIN" ) || k.is( "LEFT" )
                             || k.is( "RIGHT" ) || k.is( "INNER" ) || k.is( "CROSS" ) || k.is( "FULL" )
                             || k.is( "WHERE" ) || k.is( "GROUP" ) || k.is( "HAVING" ) || k.is( "ORDER" )
                             || k.is( "FOR" ) || k.is( "OPTION" ) || k.is( "UNION" ) ) ) {
                break;
            }
            depth += k.depth();
        }
        return i;
    }

    // The token ranges between from and to separated by a word or symbol at depth 0.
    private static List<int[]> split( List<Token> t, int from, int to, String separator )
    {
        List<int[]> parts = new ArrayList<int[]>();
        int start = from;
        for( int i = from, depth = 0; i <= to; i++ ) {
            if( i == to || depth == 0 && ( t.get( i ).is( separator ) || t.get( i ).isSymbol( separator ) ) ) {
                if( i > start ) {
                    parts.add( new int[] { start, i } );
                }
                start = i + 1;
            } else {
                depth += t.get( i ).depth();
            }
        }
        return parts;
    }

    // The tokens from, to as one lower-case string without blanks or quotes.
    private static String normal( List<Token> t, int from, int to )
    {
        StringBuilder s = new StringBuilder();
        for( int i = from; i < to; i++ ) {
            s.append( t.get( i )._value.toLowerCase( Locale.ROOT ) );
        }
        return s.toString();
    }

    // The texts of the arguments between the parentheses at open and close.
    private static List<String> arguments( String sql, List<Token> t, int open, int close )
    {
        List<String> args = new ArrayList<String>();
        for( int[] a : split( t, open + 1, Math.min( close, t.size() ), "," ) ) {
            args.add( sql.substring( t.get( a[0] )._start, t.get( a[1] - 1 )._end ) );
        }
        return args;
    }

    // The index of the ')' that closes the '(' at open; the number of tokens if none.
    private static int close( List<Token> t, int open )
    {
        for( int i = open, depth = 0; i < t.size(); i++ ) {
            depth += t.get( i ).depth();
            if( depth == 0 ) {
                return i;
            }
        }
        return t.size();
    }

    // sql with the edits { start, end, text } made; they do not overlap and come in order.
    private static String edit( String sql, List<Object[]> edits )
    {
        StringBuilder out = new StringBuilder( sql );
        for( int i = edits.size() - 1; i >= 0; i-- ) {
            Object[] e = edits.get( i );
            out.replace( (Integer)e[0], (Integer)e[1], (String)e[2] );
        }
        return out.toString();
    }

    //------------------------------------------------------------------------
    // Statements the stand-in runs itself

    // Runs an UltraLite statement that H2 has no form for, and commits; null if sql is not one of them.
    public static Integer execute( Connection h2, String sql, Map<String, String> session ) throws SQLException
    {
        if( !STATEMENT.matcher( sql ).matches() ) {
            return null;
        }
        Parser p = new Parser( sql );
        if( p.accept( "CREATE", "TABLE" ) ) {
            createTable( h2, p );
        } else if( p.accept( "CREATE", "UNIQUE", "INDEX" ) ) {
            createIndex( h2, p, "unique" );
        } else if( p.accept( "CREATE", "INDEX" ) ) {
            createIndex( h2, p, "index" );
        } else if( p.accept( "ALTER", "TABLE" ) ) {
            alterTable( h2, p );
        } else if( p.accept( "DROP", "TABLE" ) ) {
            dropTable( h2, p );
        } else if( p.accept( "DROP", "INDEX" ) ) {
            dropIndex( h2, p );
        } else if( p.accept( "CREATE", "PUBLICATION" ) ) {
            createPublication( h2, p );
        } else if( p.accept( "ALTER", "PUBLICATION" ) ) {
            alterPublication( h2, p );
        } else if( p.accept( "DROP", "PUBLICATION" ) ) {
            Object[] pub = publication( h2, p.name() );
            p.done();
            new Change().run( h2, () -> {
                Catalog.update( h2, "DELETE FROM sysarticle WHERE publication_id = ?", pub[0] );
                Catalog.update( h2, "DELETE FROM syspublication WHERE publication_id = ?", pub[0] );
            } );
        } else if( p.accept( "CREATE", "SYNCHRONIZATION", "PROFILE" ) || p.accept( "ALTER", "SYNCHRONIZATION", "PROFILE" )
                || p.accept( "DROP", "SYNCHRONIZATION", "PROFILE" ) ) {
            syncProfile( h2, p );
        } else if( p.accept( "SET", "OPTION" ) ) {
            setOption( h2, p, session );
        } else if( p.accept( "GRANT", "CONNECT", "TO" ) ) {
            grantConnect( h2, p );
        } else if( p.accept( "REVOKE", "CONNECT", "FROM" ) ) {
            revokeConnect( h2, p );
        } else {
            return null;
        }
        return 0;
    }

    //------------------------------------------------------------------------
    // Tables and columns

    private static void createTable( Connection h2, Parser p ) throws SQLException
    {
        TableDef t = parseTable( p );
        if( Catalog.table( h2, t._name ) != null ) {
            throw error( EXISTS, "EXISTS", t._name );
        }
        for( KeyDef k : t._keys ) {
            resolveForeign( h2, k );
        }
        t.setIds( Catalog.nextId( h2, "object_id", "systable" ), Catalog.nextId( h2, "object_id", "sysindex" ) );
        Change c = new Change();
        c.add( h2CreateTable( t ), "DROP TABLE " + quote( t._name ) );
        c.run( h2, () -> recordTable( h2, t, "user" ) );
    }

    // A CREATE TABLE statement of UltraLite (for the catalog's own tables).
    static TableDef parseCreateTable( String sql ) throws SQLException
    {
        Parser p = new Parser( sql );
        p.expect( "CREATE", "TABLE" );
        return parseTable( p );
    }

    // name ( column | key | SYNCHRONIZE x, ... )
    private static TableDef parseTable( Parser p ) throws SQLException
    {
        TableDef t = new TableDef();
        t._name = p.name();
        p.expectSymbol( "(" );
        do {
            if( p.accept( "SYNCHRONIZE" ) ) {
                t._syncType = syncType( p );
            } else if( isKey( p ) ) {
                t._keys.add( parseKey( p ) );
            } else {
                t._columns.add( parseColumn( p, t._keys ) );
            }
        } while( p.acceptSymbol( "," ) );
        p.expectSymbol( ")" );
        p.done();
        if( t._syncType == null ) {
            String suffix = suffixSyncType( t._name );
            t._syncType = suffix != null ? suffix : "normal_sync";
        }
        List<String> names = new ArrayList<String>();
        for( ColumnDef c : t._columns ) {
            names.add( c._name );
        }
        for( KeyDef k : t._keys ) {
            for( int i = 0; i < k._columns.size(); i++ ) {
                k._columns.set( i, canonical( names, k._columns.get( i ) ) );
            }
        }
        return t;
    }

    // The H2 CREATE TABLE of a table whose ids are set.
    static String h2CreateTable( TableDef t )
    {
        StringBuilder sql = new StringBuilder( "CREATE TABLE " ).append( quote( t._name ) ).append( " ( " );
        Set<String> primary = t.primaryColumns();
        for( ColumnDef c : t._columns ) {
            sql.append( h2Column( t._name, c, primary.contains( c._name ) ) ).append( ", " );
        }
        for( KeyDef k : t._keys ) {
            for( String constraint : h2Constraints( k ) ) {
                sql.append( constraint ).append( ", " );
            }
        }
        sql.setLength( sql.length() - 2 );
        return sql.append( " )" ).toString();
    }

    // Adds a table, its columns and its keys to the catalog.
    static void recordTable( Connection h2, TableDef t, String tableType ) throws SQLException
    {
        Catalog.update( h2, "INSERT INTO systable VALUES ( ?, ?, ?, ? )", t._id, t._name, tableType, t._syncType );
        Set<String> primary = t.primaryColumns();
        for( int i = 0; i < t._columns.size(); i++ ) {
            recordColumn( h2, t._id, i + 1, t._columns.get( i ), primary.contains( t._columns.get( i )._name ) );
        }
        for( KeyDef k : t._keys ) {
            recordKey( h2, k );
        }
    }

    private static void recordColumn( Connection h2, long tableId, long id, ColumnDef c, boolean inPrimaryKey )
            throws SQLException
    {
        Catalog.update( h2, "INSERT INTO syscolumn VALUES ( ?, ?, ?, ?, ?, ?, ? )", tableId, id, c._name,
                        Integer.parseInt( c._type[1] ), c.domainInfo(), c._nullable && !inPrimaryKey ? "Y" : "N",
                        c._default );
    }

    private static void alterTable( Connection h2, Parser p ) throws SQLException
    {
        Object[] table = userTable( h2, p.name() );
        long id = (Long)table[0];
        String name = (String)table[1];
        String sql = "ALTER TABLE " + quote( name ) + " ";
        if( p.accept( "RENAME", "CONSTRAINT" ) ) {
            Object[] index = index( h2, id, p.name() );
            p.expect( "TO" );
            String to = p.name();
            p.done();
            Object[] other = Catalog.index( h2, id, to );
            if( other != null && !other[0].equals( index[0] ) ) {
                throw error( INDEX_EXISTS, "INDEX_EXISTS", to );
            }
            new Change().run( h2, () -> Catalog.update( h2, "UPDATE sysindex SET index_name = ? WHERE table_id = ? "
                                                          + "AND object_id = ?", to, id, index[0] ) );
        } else if( p.accept( "RENAME" ) ) {
            String from = p.name();
            if( p.accept( "TO" ) ) {
                renameColumn( h2, id, name, column( h2, id, from ), p.name(), p );
            } else {
                renameTable( h2, table, from, p );
            }
        } else if( p.accept( "ALTER", "SYNCHRONIZE" ) ) {
            String syncType = syncType( p );
            p.done();
            new Change().run( h2, () -> Catalog.update( h2, "UPDATE systable SET sync_type = ? WHERE object_id = ?",
                                                        syncType, id ) );
        } else if( p.accept( "ALTER" ) ) {
            p.accept( "COLUMN" );
            alterColumn( h2, id, name, column( h2, id, p.name() ), p );
        } else if( p.accept( "ADD" ) ) {
            if( isKey( p ) ) {
                KeyDef k = parseKey( p );
                p.done();
                addKey( h2, id, name, k, new Change() );
            } else {
                List<KeyDef> keys = new ArrayList<KeyDef>();
                ColumnDef c = parseColumn( p, keys );
                p.done();
                if( Catalog.column( h2, id, c._name ) != null ) {
                    throw error( EXISTS, "EXISTS", c._name );
                }
                long columnId = Catalog.nextId( h2, "object_id", "syscolumn WHERE table_id = " + id );
                Change change = new Change();
                change.add( sql + "ADD COLUMN " + h2Column( name, c, false ),
                            sql + "DROP COLUMN " + quote( c._name ) );
                change._mirror.add( () -> recordColumn( h2, id, columnId, c, false ) );
                change._added.add( c );
                if( keys.isEmpty() ) {
                    change.run( h2, null );
                } else {
                    addKey( h2, id, name, keys.get( 0 ), change );
                }
            }
        } else if( p.accept( "DROP", "CONSTRAINT" ) ) {
            String index = p.name();
            p.done();
            dropIndex( h2, table, index );
        } else if( p.accept( "DROP" ) ) {
            p.accept( "COLUMN" );
            Object[] column = column( h2, id, p.name() );
            p.done();
            if( Catalog.row( h2, "SELECT 1 FROM sysixcol WHERE table_id = ? AND column_id = ?", id, column[0] )
                != null ) {
                throw error( COLUMN_IN_INDEX, "COLUMN_IN_INDEX" );
            }
            Change c = new Change();
            c.add( sql + "DROP COLUMN " + quote( (String)column[1] ), null );
            c.run( h2, () -> Catalog.update( h2, "DELETE FROM syscolumn WHERE table_id = ? AND object_id = ?", id,
                                             column[0] ) );
        } else {
            throw p.syntax();
        }
    }

    private static void renameTable( Connection h2, Object[] table, String to, Parser p ) throws SQLException
    {
        p.done();
        long id = (Long)table[0];
        String name = (String)table[1];
        if( !to.equalsIgnoreCase( name ) && Catalog.table( h2, to ) != null ) {
            throw error( EXISTS, "EXISTS", to );
        }
        Change c = new Change();
        if( to.equalsIgnoreCase( name ) ) {
            // H2 takes a name that differs only in case for the same name
            String temporary = quote( "UL_RENAME_" + id );
            c.add( "ALTER TABLE " + quote( name ) + " RENAME TO " + temporary,
                   "ALTER TABLE " + temporary + " RENAME TO " + quote( name ) );
            c.add( "ALTER TABLE " + temporary + " RENAME TO " + quote( to ),
                   "ALTER TABLE " + quote( to ) + " RENAME TO " + temporary );
        } else {
            c.add( "ALTER TABLE " + quote( name ) + " RENAME TO " + quote( to ),
                   "ALTER TABLE " + quote( to ) + " RENAME TO " + quote( name ) );
        }
        for( Object[] column : autoincrements( h2, id, null ) ) {
            String sql = "ALTER TABLE " + quote( to ) + " ALTER COLUMN " + quote( (String)column[0] ) + " SET DEFAULT ";
            c.add( sql + h2Default( to, (String)column[0], (String)column[1], (Number)column[2] ),
                   sql + h2Default( name, (String)column[0], (String)column[1], (Number)column[2] ) );
        }
        String suffix = suffixSyncType( to );
        String syncType = suffix != null ? suffix : suffixSyncType( name ) != null ? "normal_sync" : (String)table[3];
        c.run( h2, () -> Catalog.update( h2, "UPDATE systable SET table_name = ?, sync_type = ? WHERE object_id = ?",
                                         to, syncType, id ) );
    }

    private static void renameColumn( Connection h2, long tableId, String table, Object[] column, String to, Parser p )
            throws SQLException
    {
        p.done();
        String name = (String)column[1];
        if( !to.equalsIgnoreCase( name ) && Catalog.column( h2, tableId, to ) != null ) {
            throw error( EXISTS, "EXISTS", to );
        }
        String sql = "ALTER TABLE " + quote( table ) + " ALTER COLUMN ";
        Change c = new Change();
        c.add( sql + quote( name ) + " RENAME TO " + quote( to ), sql + quote( to ) + " RENAME TO " + quote( name ) );
        for( Object[] auto : autoincrements( h2, tableId, column[0] ) ) {
            c.add( sql + quote( to ) + " SET DEFAULT " + h2Default( table, to, (String)auto[1], (Number)auto[2] ),
                   sql + quote( to ) + " SET DEFAULT " + h2Default( table, name, (String)auto[1], (Number)auto[2] ) );
        }
        c.run( h2, () -> Catalog.update( h2, "UPDATE syscolumn SET column_name = ? WHERE table_id = ? AND object_id = ?",
                                         to, tableId, column[0] ) );
    }

    // The columns of a table (one column if columnId is not null) with an AUTOINCREMENT or GLOBAL
    // AUTOINCREMENT default, whose H2 default names the table and column: { column_name, default, domain }.
    private static List<Object[]> autoincrements( Connection h2, long tableId, Object columnId )
            throws SQLException
    {
        return Catalog.rows( h2, "SELECT column_name, \"default\", domain FROM syscolumn WHERE table_id = ? "
                               + "AND \"default\" LIKE '%autoincrement%' AND object_id = COALESCE( ?, object_id )",
                             tableId, columnId );
    }

    // ALTER TABLE t ALTER c { NOT NULL | NULL | DEFAULT d | type }
    private static void alterColumn( Connection h2, long tableId, String table, Object[] column, Parser p )
            throws SQLException
    {
        String name = (String)column[1];
        String sql = "ALTER TABLE " + quote( table ) + " ALTER COLUMN " + quote( name ) + " ";
        String where = " WHERE table_id = " + tableId + " AND object_id = " + column[0];
        boolean nullable = "Y".equals( column[4] );
        Change c = new Change();
        if( p.is( "NOT", "NULL" ) || p.is( "NULL" ) ) {
            boolean toNullable = !p.accept( "NOT", "NULL" ) && p.accept( "NULL" );
            p.done();
            c.add( sql + ( toNullable ? "SET NULL" : "SET NOT NULL" ), sql + ( nullable ? "SET NULL" : "SET NOT NULL" ) );
            c.run( h2, () -> Catalog.update( h2, "UPDATE syscolumn SET nulls = ?" + where, toNullable ? "Y" : "N" ) );
        } else if( p.accept( "DEFAULT" ) ) {
            String to = p.defaultValue();
            p.done();
            String from = (String)column[5];
            Number domain = (Number)column[2];
            String undo = from == null ? sql + "DROP DEFAULT"
                        : sql + "SET DEFAULT " + h2Default( table, name, from, domain );
            c.add( to == null ? sql + "DROP DEFAULT" : sql + "SET DEFAULT " + h2Default( table, name, to, domain ),
                   undo );
            c.run( h2, () -> Catalog.update( h2, "UPDATE syscolumn SET \"default\" = ?" + where, to ) );
        } else {
            ColumnDef to = new ColumnDef();
            p.type( to );
            p.done();
            String[] from = Catalog.type( ( (Number)column[2] ).intValue() );
            int info = ( (Number)column[3] ).intValue();
            boolean scale = from != null && Catalog.hasScale( from );
            c.add( sql + "SET DATA TYPE " + Catalog.h2Type( to._type, to._size, to._scale ),
                   from == null ? null : sql + "SET DATA TYPE "
                                             + Catalog.h2Type( from, scale ? info % 256 : info, scale ? info >> 8 : 0 ) );
            c.run( h2, () -> Catalog.update( h2, "UPDATE syscolumn SET domain = ?, domain_info = ?" + where,
                                             Integer.parseInt( to._type[1] ), to.domainInfo() ) );
        }
    }

    private static void dropTable( Connection h2, Parser p ) throws SQLException
    {
        Object[] table = userTable( h2, p.name() );
        p.done();
        Change c = new Change();
        c.add( "DROP TABLE " + quote( (String)table[1] ), null );
        c.run( h2, () -> {
            for( String catalog : new String[] { "sysixcol", "sysindex", "syscolumn", "sysarticle" } ) {
                Catalog.update( h2, "DELETE FROM " + catalog + " WHERE table_id = ?", table[0] );
            }
            Catalog.update( h2, "DELETE FROM systable WHERE object_id = ?", table[0] );
        } );
    }

    // The column of an UltraLite column definition: name type [(n[,s])] { NULL | NOT NULL | DEFAULT d |
    // UNIQUE | PRIMARY KEY }; the keys it makes go to keys.
    private static ColumnDef parseColumn( Parser p, List<KeyDef> keys ) throws SQLException
    {
        ColumnDef c = new ColumnDef();
        c._name = p.name();
        p.type( c );
        while( true ) {
            if( p.accept( "NOT", "NULL" ) ) {
                c._nullable = false;
            } else if( p.accept( "NULL" ) ) {
                c._nullable = true;
            } else if( p.accept( "DEFAULT" ) ) {
                c._default = p.defaultValue();
            } else if( p.accept( "UNIQUE" ) || p.accept( "PRIMARY", "KEY" ) ) {
                KeyDef k = new KeyDef();
                k._type = p.previous().is( "KEY" ) ? "primary" : "key";
                k._name = p.previous().is( "KEY" ) ? "primary" : null;
                k._columns.add( c._name );
                k._ascending.add( true );
                keys.add( k );
            } else {
                return c;
            }
        }
    }

    // The H2 column definition of a column.
    private static String h2Column( String table, ColumnDef c, boolean inPrimaryKey )
    {
        String sql = quote( c._name ) + " " + Catalog.h2Type( c._type, c._size, c._scale );
        if( c._default != null ) {
            sql += " DEFAULT " + h2Default( table, c._name, c._default, Integer.parseInt( c._type[1] ) );
        }
        return sql + ( !c._nullable || inPrimaryKey ? " NOT NULL" : "" );
    }

    // The H2 default of a default as the catalog keeps it.
    private static String h2Default( String table, String column, String text, Number domain )
    {
        switch( text ) {
        case "date":         return "CURRENT_DATE";
        case "time":         return "LOCALTIME";
        case "timestamp":    return "LOCALTIMESTAMP";
        case "utctimestamp": return "UL_UTC_TIMESTAMP()";
        case "newid":        return "RANDOM_UUID()";
        case "autoincrement": return "UL_AUTOINC( " + literal( table ) + ", " + literal( column ) + " )";
        }
        if( text.startsWith( "global autoincrement" ) ) {
            // UltraLite's partition size if none is given: 2^32 for BIGINT columns, else 2^16
            String size = text.substring( "global autoincrement".length() ).trim();
            if( size.isEmpty() ) {
                size = domain.intValue() == 20 || domain.intValue() == 23 ? "4294967296" : "65536";
            }
            return "UL_GLOBAL_AUTOINC( " + literal( table ) + ", " + literal( column ) + ", " + size + " )";
        }
        return text;
    }

    private static String syncType( Parser p ) throws SQLException
    {
        String[][] types = { { "ON", "normal_sync" }, { "ALL", "all_sync" }, { "DOWNLOAD", "download_only" },
                             { "OFF", "no_sync" } };
        for( String[] type : types ) {
            if( p.accept( type[0] ) ) {
                return type[1];
            }
        }
        throw p.syntax();
    }

    // The sync type that a table name ending in _nosync or _allsync gives; else null.
    private static String suffixSyncType( String name )
    {
        String lower = name.toLowerCase( Locale.ROOT );
        return lower.endsWith( "_nosync" ) ? "no_sync" : lower.endsWith( "_allsync" ) ? "all_sync" : null;
    }

    //------------------------------------------------------------------------
    // Keys and indexes

    private static boolean isKey( Parser p )
    {
        return p.is( "PRIMARY" ) || p.is( "UNIQUE" ) || p.is( "FOREIGN" ) || p.is( "NOT", "NULL", "FOREIGN" )
            || p.is( "CONSTRAINT" );
    }

    // [CONSTRAINT n] { PRIMARY KEY | UNIQUE | [NOT NULL] FOREIGN KEY [n] } ( c [ASC|DESC], ... )
    // [REFERENCES t [( c, ... )] [CHECK ON COMMIT]] [WITH MAX HASH SIZE n]
    private static KeyDef parseKey( Parser p ) throws SQLException
    {
        KeyDef k = new KeyDef();
        if( p.accept( "CONSTRAINT" ) ) {
            k._name = p.name();
        }
        if( p.accept( "PRIMARY", "KEY" ) ) {
            k._type = "primary";
            k._name = "primary";
        } else if( p.accept( "UNIQUE" ) ) {
            k._type = "key";
        } else {
            k._notNull = p.accept( "NOT", "NULL" );
            p.expect( "FOREIGN", "KEY" );
            k._type = "foreign";
            if( !p.isSymbol( "(" ) ) {
                k._name = p.name();
            }
        }
        p.columnList( k );
        if( k._type.equals( "foreign" ) ) {
            p.expect( "REFERENCES" );
            k._refTable = p.name();
            if( p.acceptSymbol( "(" ) ) {
                do {
                    k._refColumns.add( p.name() );
                } while( p.acceptSymbol( "," ) );
                p.expectSymbol( ")" );
            }
            k._checkOnCommit = p.accept( "CHECK", "ON", "COMMIT" );
        }
        if( p.accept( "WITH", "MAX", "HASH", "SIZE" ) ) {
            k._hashSize = (int)p.number();
        }
        return k;
    }

    // Finds the table, columns and primary or unique key that a foreign key refers to.
    private static void resolveForeign( Connection h2, KeyDef k ) throws SQLException
    {
        if( !k._type.equals( "foreign" ) ) {
            return;
        }
        Object[] table = Catalog.table( h2, k._refTable );
        if( table == null ) {
            throw error( NO_TABLE, "NO_TABLE", k._refTable );
        }
        k._refTable = (String)table[1];
        k._refTableId = (Long)table[0];
        List<String> names = Catalog.columns( h2, k._refTableId );
        for( int i = 0; i < k._refColumns.size(); i++ ) {
            k._refColumns.set( i, canonical( names, k._refColumns.get( i ) ) );
        }
        for( Object[] index : Catalog.rows( h2, "SELECT object_id, type FROM sysindex WHERE table_id = ? "
                                              + "AND type IN ( 'primary', 'key' ) ORDER BY object_id", k._refTableId ) ) {
            List<String> columns = new ArrayList<String>();
            for( Object[] c : Catalog.rows( h2, "SELECT C.column_name FROM sysixcol X JOIN syscolumn C "
                                              + "ON C.table_id = X.table_id AND C.object_id = X.column_id "
                                              + "WHERE X.table_id = ? AND X.index_id = ? ORDER BY X.sequence",
                                            k._refTableId, index[0] ) ) {
                columns.add( (String)c[0] );
            }
            if( k._refColumns.isEmpty() && "primary".equals( index[1] ) || columns.equals( k._refColumns ) ) {
                k._refColumns = columns;
                k._refIndexId = (Long)index[0];
                return;
            }
        }
        throw error( NO_KEY, "NO_KEY", k._refTable );
    }

    // ALTER TABLE t ADD key, after the changes c already holds.
    private static void addKey( Connection h2, long tableId, String table, KeyDef k, Change c ) throws SQLException
    {
        List<String> names = Catalog.columns( h2, tableId );
        for( ColumnDef added : c._added ) {
            names.add( added._name );
        }
        for( int i = 0; i < k._columns.size(); i++ ) {
            k._columns.set( i, canonical( names, k._columns.get( i ) ) );
        }
        resolveForeign( h2, k );
        k._tableId = tableId;
        k._id = Catalog.nextId( h2, "object_id", "sysindex" );
        k.name();
        if( Catalog.index( h2, tableId, k._name ) != null ) {
            throw error( INDEX_EXISTS, "INDEX_EXISTS", k._name );
        }
        List<String> constraints = h2Constraints( k );
        for( int i = 0; i < constraints.size(); i++ ) {
            c.add( "ALTER TABLE " + quote( table ) + " ADD " + constraints.get( i ), "ALTER TABLE " + quote( table )
                 + " DROP CONSTRAINT " + quote( k.h2Name() + ( i > 0 ? "_NN" : "" ) ) );
        }
        c.run( h2, () -> recordKey( h2, k ) );
    }

    // The H2 constraints of a primary key, unique constraint or foreign key (and the CHECK of a NOT NULL
    // foreign key, named as the key with _NN).
    private static List<String> h2Constraints( KeyDef k )
    {
        List<String> constraints = new ArrayList<String>();
        StringBuilder columns = new StringBuilder();
        StringBuilder ordered = new StringBuilder();
        StringBuilder notNull = new StringBuilder();
        for( int i = 0; i < k._columns.size(); i++ ) {
            String c = quote( k._columns.get( i ) );
            columns.append( i > 0 ? ", " : "" ).append( c );
            ordered.append( i > 0 ? ", " : "" ).append( c ).append( k._ascending.get( i ) ? " ASC" : " DESC" );
            notNull.append( i > 0 ? " AND " : "" ).append( c ).append( " IS NOT NULL" );
        }
        String constraint = "CONSTRAINT " + quote( k.h2Name() ) + " ";
        switch( k._type ) {
        case "primary":
            constraints.add( constraint + "PRIMARY KEY ( " + ordered + " )" );
            break;
        case "key":
            constraints.add( constraint + "UNIQUE ( " + ordered + " )" );
            break;
        case "foreign":
            StringBuilder references = new StringBuilder();
            for( String c : k._refColumns ) {
                references.append( references.length() > 0 ? ", " : "" ).append( quote( c ) );
            }
            constraints.add( constraint + "FOREIGN KEY ( " + columns + " ) REFERENCES " + quote( k._refTable )
                           + " ( " + references + " )" );
            if( k._notNull ) {
                constraints.add( "CONSTRAINT " + quote( k.h2Name() + "_NN" ) + " CHECK ( " + notNull + " )" );
            }
        }
        return constraints;
    }

    // Adds an index or key to the catalog.
    private static void recordKey( Connection h2, KeyDef k ) throws SQLException
    {
        int hashSize = k._hashSize;
        if( hashSize < 0 ) {
            Object[] property = Catalog.data( h2, "prop", "MaxHashSize" );
            hashSize = property == null ? MAX_HASH_SIZE : Integer.parseInt( ( (String)property[1] ).trim() );
        }
        boolean foreign = k._type.equals( "foreign" );
        Catalog.update( h2, "INSERT INTO sysindex VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", k._tableId, k._id, k._name,
                        k._type, foreign ? k._refTableId : null, foreign ? k._refIndexId : null,
                        foreign && !k._notNull ? "Y" : "N", k._checkOnCommit ? "Y" : "N", hashSize, k.h2Name() );
        for( int i = 0; i < k._columns.size(); i++ ) {
            Catalog.update( h2, "INSERT INTO sysixcol VALUES ( ?, ?, ?, ?, ? )", k._tableId, k._id, i,
                            Catalog.column( h2, k._tableId, k._columns.get( i ) )[0], k._ascending.get( i ) ? "A" : "D" );
        }
    }

    // CREATE [UNIQUE] INDEX i ON t ( c [ASC|DESC], ... ) [WITH MAX HASH SIZE n]
    private static void createIndex( Connection h2, Parser p, String type ) throws SQLException
    {
        KeyDef k = new KeyDef();
        k._type = type;
        k._name = p.name();
        p.expect( "ON" );
        Object[] table = userTable( h2, p.name() );
        p.columnList( k );
        if( p.accept( "WITH", "MAX", "HASH", "SIZE" ) ) {
            k._hashSize = (int)p.number();
        }
        p.done();
        k._tableId = (Long)table[0];
        List<String> names = Catalog.columns( h2, k._tableId );
        StringBuilder columns = new StringBuilder();
        for( int i = 0; i < k._columns.size(); i++ ) {
            k._columns.set( i, canonical( names, k._columns.get( i ) ) );
            columns.append( i > 0 ? ", " : "" ).append( quote( k._columns.get( i ) ) )
                   .append( k._ascending.get( i ) ? " ASC" : " DESC" );
        }
        if( Catalog.index( h2, k._tableId, k._name ) != null ) {
            throw error( INDEX_EXISTS, "INDEX_EXISTS", k._name );
        }
        k._id = Catalog.nextId( h2, "object_id", "sysindex" );
        Change c = new Change();
        c.add( "CREATE " + ( type.equals( "unique" ) ? "UNIQUE " : "" ) + "INDEX " + quote( k.h2Name() ) + " ON "
             + quote( (String)table[1] ) + " ( " + columns + " )", "DROP INDEX " + quote( k.h2Name() ) );
        c.run( h2, () -> recordKey( h2, k ) );
    }

    // DROP INDEX [t.]i
    private static void dropIndex( Connection h2, Parser p ) throws SQLException
    {
        String name = p.name();
        Object[] table;
        if( p.acceptSymbol( "." ) ) {
            table = userTable( h2, name );
            name = p.name();
        } else {
            List<Object[]> tables = Catalog.rows( h2, "SELECT T.table_name FROM sysindex I JOIN systable T "
                                                    + "ON T.object_id = I.table_id WHERE UPPER( I.index_name ) = UPPER( ? )",
                                                  name );
            if( tables.size() != 1 ) {
                throw error( NO_INDEX, "NO_INDEX", name );
            }
            table = userTable( h2, (String)tables.get( 0 )[0] );
        }
        p.done();
        dropIndex( h2, table, name );
    }

    // Drops an index or key of a table.
    private static void dropIndex( Connection h2, Object[] table, String name ) throws SQLException
    {
        Object[] index = index( h2, (Long)table[0], name );
        String h2Name = (String)index[3];
        String alter = "ALTER TABLE " + quote( (String)table[1] ) + " DROP CONSTRAINT ";
        Change c = new Change();
        if( index[2].equals( "index" ) || index[2].equals( "unique" ) ) {
            c.add( "DROP INDEX " + quote( h2Name ), null );
        } else {
            c.add( alter + quote( h2Name ), null );
            c.add( alter + "IF EXISTS " + quote( h2Name + "_NN" ), null );
        }
        c.run( h2, () -> {
            Catalog.update( h2, "DELETE FROM sysixcol WHERE table_id = ? AND index_id = ?", table[0], index[0] );
            Catalog.update( h2, "DELETE FROM sysindex WHERE table_id = ? AND object_id = ?", table[0], index[0] );
        } );
    }

    //------------------------------------------------------------------------
    // Publications, synchronization profiles, options, users

    // CREATE PUBLICATION p ( TABLE t [WHERE condition], ... )
    private static void createPublication( Connection h2, Parser p ) throws SQLException
    {
        String name = p.name();
        if( Catalog.row( h2, "SELECT 1 FROM syspublication WHERE UPPER( publication_name ) = UPPER( ? )", name ) != null ) {
            throw error( EXISTS, "EXISTS", name );
        }
        List<Object[]> articles = new ArrayList<Object[]>();
        p.expectSymbol( "(" );
        do {
            p.expect( "TABLE" );
            Object[] table = userTable( h2, p.name() );
            for( Object[] article : articles ) {
                if( article[0].equals( table[0] ) ) {
                    throw error( EXISTS, "EXISTS", table[1] );
                }
            }
            articles.add( new Object[] { table[0], where( h2, table, p.where() ) } );
        } while( p.acceptSymbol( "," ) );
        p.expectSymbol( ")" );
        p.done();
        long id = Catalog.nextId( h2, "publication_id", "syspublication" );
        new Change().run( h2, () -> {
            Catalog.update( h2, "INSERT INTO syspublication VALUES ( ?, ? )", id, name );
            for( Object[] article : articles ) {
                Catalog.update( h2, "INSERT INTO sysarticle VALUES ( ?, ?, ? )", id, article[0], article[1] );
            }
        } );
    }

    // ALTER PUBLICATION p { RENAME q | ADD TABLE t [WHERE c] | ALTER TABLE t [WHERE c] | DROP TABLE t }
    private static void alterPublication( Connection h2, Parser p ) throws SQLException
    {
        Object[] pub = publication( h2, p.name() );
        if( p.accept( "RENAME" ) ) {
            String to = p.name();
            p.done();
            Object[] other = Catalog.row( h2, "SELECT publication_id FROM syspublication "
                                            + "WHERE UPPER( publication_name ) = UPPER( ? )", to );
            if( other != null && !other[0].equals( pub[0] ) ) {
                throw error( EXISTS, "EXISTS", to );
            }
            new Change().run( h2, () -> Catalog.update( h2, "UPDATE syspublication SET publication_name = ? "
                                                          + "WHERE publication_id = ?", to, pub[0] ) );
            return;
        }
        boolean add = p.accept( "ADD", "TABLE" );
        boolean alter = !add && p.accept( "ALTER", "TABLE" );
        if( !add && !alter ) {
            p.expect( "DROP", "TABLE" );
        }
        Object[] table = userTable( h2, p.name() );
        String where = add || alter ? where( h2, table, p.where() ) : null;
        p.done();
        boolean exists = Catalog.row( h2, "SELECT 1 FROM sysarticle WHERE publication_id = ? AND table_id = ?", pub[0],
                                      table[0] ) != null;
        if( add && exists ) {
            throw error( EXISTS, "EXISTS", table[1] );
        } else if( !add && !exists ) {
            throw error( NO_TABLE, "NO_ARTICLE", table[1], pub[1] );
        }
        new Change().run( h2, () -> {
            if( add ) {
                Catalog.update( h2, "INSERT INTO sysarticle VALUES ( ?, ?, ? )", pub[0], table[0], where );
            } else if( alter ) {
                Catalog.update( h2, "UPDATE sysarticle SET where_expr = ? WHERE publication_id = ? AND table_id = ?",
                                where, pub[0], table[0] );
            } else {
                Catalog.update( h2, "DELETE FROM sysarticle WHERE publication_id = ? AND table_id = ?", pub[0], table[0] );
            }
        } );
    }

    // An article's WHERE clause, refused as a query of the table refuses it.
    private static String where( Connection h2, Object[] table, String where ) throws SQLException
    {
        if( where != null ) {
            h2.prepareStatement( translate( "SELECT 1 FROM " + quote( (String)table[1] ) + " WHERE " + where ) ).close();
        }
        return where;
    }

    // syspublication row of a publication: { publication_id, publication_name }.
    private static Object[] publication( Connection h2, String name ) throws SQLException
    {
        Object[] pub = Catalog.row( h2, "SELECT publication_id, publication_name FROM syspublication "
                                      + "WHERE UPPER( publication_name ) = UPPER( ? )", name );
        if( pub == null ) {
            throw error( NO_PUBLICATION, "NO_PUBLICATION", name );
        }
        return pub;
    }

    // { CREATE SYNCHRONIZATION PROFILE n 'options' | ALTER ... n REPLACE 'options' | DROP ... n }: SYSULDATA
    // rows of type 'ulsync'.
    private static void syncProfile( Connection h2, Parser p ) throws SQLException
    {
        boolean create = p._tokens.get( 0 ).is( "CREATE" );
        boolean drop = p._tokens.get( 0 ).is( "DROP" );
        String name = p.name();
        if( !create && !drop ) {
            p.expect( "REPLACE" );
        }
        String options = drop ? null : p.string();
        p.done();
        Object[] profile = Catalog.data( h2, "ulsync", name );
        if( create && profile != null ) {
            throw error( EXISTS, "EXISTS", name );
        } else if( !create && profile == null ) {
            throw error( NO_PROFILE, "NO_PROFILE", name );
        }
        new Change().run( h2, () -> {
            if( create ) {
                Catalog.update( h2, "INSERT INTO SYSULDATA VALUES ( ?, 'ulsync', ? )", name, options );
            } else if( drop ) {
                Catalog.update( h2, "DELETE FROM SYSULDATA WHERE type = 'ulsync' AND name = ?", profile[0] );
            } else {
                Catalog.update( h2, "UPDATE SYSULDATA SET \"value\" = ? WHERE type = 'ulsync' AND name = ?", options,
                                profile[0] );
            }
        } );
    }

    // SET OPTION [PUBLIC.]o = [value]: the persistent options are SYSULDATA rows of type 'option', the
    // temporary ones are kept by the connection; no value unsets the option.
    private static void setOption( Connection h2, Parser p, Map<String, String> session ) throws SQLException
    {
        String name = p.name();
        if( p.acceptSymbol( "." ) ) {
            name = p.name();
        }
        p.expectSymbol( "=" );
        String value = p.end() ? null
                     : p._tokens.size() - p._i == 1 && p._tokens.get( p._i )._kind == Token.STRING ? p.string() : p.rest();
        String option = name.toLowerCase( Locale.ROOT );
        boolean persistent = option.equals( "global_database_id" ) || option.equals( "ml_remote_id" );
        if( !persistent && !option.equals( "commit_flush_count" ) && !option.equals( "commit_flush_timeout" ) ) {
            throw error( NO_OPTION, "NO_OPTION", name );
        }
        if( value != null && !option.equals( "ml_remote_id" ) && !value.trim().matches( "\\d+" ) ) {
            throw error( BAD_OPTION, "BAD_OPTION", name );
        }
        if( !persistent ) {
            if( value == null ) {
                session.remove( option );
            } else {
                session.put( option, value.trim() );
            }
            return;
        }
        new Change().run( h2, () -> {
            if( value == null ) {
                Catalog.update( h2, "DELETE FROM SYSULDATA WHERE type = 'option' AND name = ?", option );
            } else {
                Catalog.update( h2, "MERGE INTO SYSULDATA KEY ( type, name ) VALUES ( ?, 'option', ? )", option, value );
            }
        } );
    }

    // GRANT CONNECT TO u IDENTIFIED BY 'password': a new user (an H2 administrator and a SYSULDATA row of
    // type 'user') or a new password. H2 knows its users by the upper case of their names.
    private static void grantConnect( Connection h2, Parser p ) throws SQLException
    {
        String user = p.name();
        p.expect( "IDENTIFIED", "BY" );
        String password = p.isString() ? p.string() : p.name();
        p.done();
        if( user.trim().isEmpty() ) {
            throw error( BAD_USER, "BAD_USER", user );
        }
        // the limit is in bytes of the database's character set
        Charset charSet = Charset.forName( (String)Catalog.data( h2, "prop", "CharSet" )[1] );
        if( user.getBytes( charSet ).length > MAX_USER_LENGTH || password.getBytes( charSet ).length > MAX_USER_LENGTH ) {
            throw error( TOO_LONG, "TOO_LONG", MAX_USER_LENGTH );
        }
        String h2User = quote( user.toUpperCase( Locale.ROOT ) );
        Change c = new Change();
        if( Catalog.data( h2, "user", user ) != null ) {
            c.add( "ALTER USER " + h2User + " SET PASSWORD " + literal( password ), null );
            c.run( h2, null );
            return;
        }
        if( ( (Number)Catalog.row( h2, "SELECT COUNT(*) FROM SYSULDATA WHERE type = 'user'" )[0] ).intValue()
            >= MAX_USERS ) {
            throw error( TOO_MANY_USERS, "TOO_MANY_USERS", MAX_USERS );
        }
        c.add( "CREATE USER " + h2User + " PASSWORD " + literal( password ) + " ADMIN", "DROP USER " + h2User );
        c.run( h2, () -> Catalog.update( h2, "INSERT INTO SYSULDATA VALUES ( ?, 'user', NULL )", user ) );
    }

    // REVOKE CONNECT FROM u; not the user of this connection.
    private static void revokeConnect( Connection h2, Parser p ) throws SQLException
    {
        String user = p.name();
        p.done();
        Object[] row = Catalog.data( h2, "user", user );
        if( row == null || user.equalsIgnoreCase( h2.getMetaData().getUserName() ) ) {
            throw error( BAD_USER, "BAD_USER", user );
        }
        Change c = new Change();
        c.add( "DROP USER " + quote( user.toUpperCase( Locale.ROOT ) ), null );
        c.run( h2, () -> Catalog.update( h2, "DELETE FROM SYSULDATA WHERE type = 'user' AND name = ?", row[0] ) );
    }

    //------------------------------------------------------------------------
    // Helpers

    // systable row of a user table: { object_id, table_name, table_type, sync_type }.
    private static Object[] userTable( Connection h2, String name ) throws SQLException
    {
        Object[] table = Catalog.table( h2, name );
        if( table == null ) {
            throw error( NO_TABLE, "NO_TABLE", name );
        }
        if( !"user".equals( table[2] ) ) {
            throw error( SYSTEM_TABLE, "SYSTEM_TABLE", table[1] );
        }
        return table;
    }

    private static Object[] column( Connection h2, long tableId, String name ) throws SQLException
    {
        Object[] column = Catalog.column( h2, tableId, name );
        if( column == null ) {
            throw error( NO_COLUMN, "NO_COLUMN", name );
        }
        return column;
    }

    private static Object[] index( Connection h2, long tableId, String name ) throws SQLException
    {
        Object[] index = Catalog.index( h2, tableId, name );
        if( index == null ) {
            throw error( NO_INDEX, "NO_INDEX", name );
        }
        return index;
    }

    // The spelling of a column name among the names of a table's columns (the case may differ).
    private static String canonical( List<String> names, String name ) throws SQLException
    {
        for( String n : names ) {
            if( n.equalsIgnoreCase( name ) ) {
                return n;
            }
        }
        throw error( NO_COLUMN, "NO_COLUMN", name );
    }

    static String quote( String name )
    {
        return "\"" + name.replace( "\"", "\"\"" ) + "\"";
    }

    static String literal( String s )
    {
        return "'" + s.replace( "'", "''" ) + "'";
    }

    static SQLException error( int code, String key, Object... args )
    {
        return new SQLException( MessageFormat.format( TEXTS.getString( key ), args ), "HY000", code );
    }

    // What a statement changes: H2 statements, each with the statement that undoes it (or null), and the
    // catalog updates after them. Committed together; if the catalog cannot be updated, the H2
    // statements are undone.
    private static class Change
    {
        final List<String> _do = new ArrayList<String>();
        final List<String> _undo = new ArrayList<String>();
        final List<Mirror> _mirror = new ArrayList<Mirror>();
        final List<ColumnDef> _added = new ArrayList<ColumnDef>();

        void add( String sql, String undo )
        {
            _do.add( sql );
            _undo.add( undo );
        }

        void run( Connection h2, Mirror mirror ) throws SQLException
        {
            if( mirror != null ) {
                _mirror.add( mirror );
            }
            int done = 0;
            try( Statement s = h2.createStatement() ) {
                try {
                    for( ; done < _do.size(); done++ ) {
                        s.execute( _do.get( done ) );
                    }
                    for( Mirror m : _mirror ) {
                        m.update();
                    }
                    if( !h2.getAutoCommit() ) {
                        h2.commit();
                    }
                } catch( SQLException e ) {
                    h2.rollback();
                    while( done-- > 0 ) {
                        if( _undo.get( done ) != null ) {
                            try {
                                s.execute( _undo.get( done ) );
                            } catch( SQLException undo ) {
                                e.addSuppressed( undo );
                            }
                        }
                    }
                    throw e;
                }
            }
        }
    }

    private interface Mirror
    {
        void update() throws SQLException;
    }

    //------------------------------------------------------------------------
    // Definitions

    static class TableDef
    {
        String _name;
        String _syncType;
        long _id;
        final List<ColumnDef> _columns = new ArrayList<ColumnDef>();
        final List<KeyDef> _keys = new ArrayList<KeyDef>();

        // Sets the id of the table and of its keys, from firstIndexId on.
        void setIds( long id, long firstIndexId )
        {
            _id = id;
            for( KeyDef k : _keys ) {
                k._tableId = id;
                k._id = firstIndexId++;
                k.name();
            }
        }

        Set<String> primaryColumns()
        {
            Set<String> columns = new HashSet<String>();
            for( KeyDef k : _keys ) {
                if( k._type.equals( "primary" ) ) {
                    columns.addAll( k._columns );
                }
            }
            return columns;
        }
    }

    static class ColumnDef
    {
        String _name;
        String[] _type;
        int _size;
        int _scale;
        boolean _nullable = true;
        String _default;

        // syscolumn.domain_info: the size, with numeric types size + 256 * scale
        int domainInfo()
        {
            return !Catalog.hasSize( _type ) ? 0 : Catalog.hasScale( _type ) ? _size + 256 * _scale : _size;
        }
    }

    static class KeyDef
    {
        String _type;
        String _name;
        final List<String> _columns = new ArrayList<String>();
        final List<Boolean> _ascending = new ArrayList<Boolean>();
        String _refTable;
        long _refTableId;
        long _refIndexId;
        List<String> _refColumns = new ArrayList<String>();
        boolean _notNull;
        boolean _checkOnCommit;
        int _hashSize = -1;
        long _tableId;
        long _id;

        // A unique constraint without a name gets one from its id.
        void name()
        {
            if( _name == null ) {
                _name = "unique_" + _id;
            }
        }

        String h2Name()
        {
            return "UL_IX_" + _tableId + "_" + _id;
        }
    }

    //------------------------------------------------------------------------
    // Tokens

    static class Token
    {
        static final int WORD = 0;
        static final int QUOTED = 1;
        static final int STRING = 2;
        static final int NUMBER = 3;
        static final int SYMBOL = 4;

        final int _kind;
        final String _value;    // a name, the value of a string, else the text
        final int _start;
        final int _end;

        Token( int kind, String value, int start, int end )
        {
            _kind = kind;
            _value = value;
            _start = start;
            _end = end;
        }

        boolean is( String word )
        {
            return _kind == WORD && _value.equalsIgnoreCase( word );
        }

        boolean isSymbol( String symbol )
        {
            return _kind == SYMBOL && _value.equals( symbol );
        }

        boolean isName()
        {
            return _kind == WORD || _kind == QUOTED;
        }

        // How the token changes the depth of parentheses.
        int depth()
        {
            return isSymbol( "(" ) ? 1 : isSymbol( ")" ) ? -1 : 0;
        }
    }

    static List<Token> tokens( String sql )
    {
        List<Token> tokens = new ArrayList<Token>();
        int n = sql.length();
        for( int i = 0; i < n; ) {
            char c = sql.charAt( i );
            int start = i;
            if( Character.isWhitespace( c ) ) {
                i++;
            } else if( sql.startsWith( "--", i ) || sql.startsWith( "//", i ) ) {
                i = sql.indexOf( '\n', i ) < 0 ? n : sql.indexOf( '\n', i );
            } else if( sql.startsWith( "/*", i ) ) {
                i = sql.indexOf( "*/", i + 2 ) < 0 ? n : sql.indexOf( "*/", i + 2 ) + 2;
            } else if( c == '"' || c == '\'' ) {
                StringBuilder value = new StringBuilder();
                for( i++; i < n; i++ ) {
                    if( sql.charAt( i ) == c ) {
                        if( i + 1 < n && sql.charAt( i + 1 ) == c ) {
                            i++;
                        } else {
                            break;
                        }
                    }
                    value.append( sql.charAt( i ) );
                }
                i = Math.min( i + 1, n );
                tokens.add( new Token( c == '"' ? Token.QUOTED : Token.STRING, value.toString(), start, i ) );
            } else if( Character.isDigit( c ) || c == '.' && i + 1 < n && Character.isDigit( sql.charAt( i + 1 ) ) ) {
                while( i < n && ( Character.isLetterOrDigit( sql.charAt( i ) ) || sql.charAt( i ) == '.' ) ) {
                    i++;
                }
                tokens.add( new Token( Token.NUMBER, sql.substring( start, i ), start, i ) );
            } else if( Character.isLetter( c ) || c == '_' || c == '$' || c == '#' || c == '@' ) {
                while( i < n && ( Character.isLetterOrDigit( sql.charAt( i ) ) || "_$#@".indexOf( sql.charAt( i ) ) >= 0 ) ) {
                    i++;
                }
                tokens.add( new Token( Token.WORD, sql.substring( start, i ), start, i ) );
            } else {
                i += i + 1 < n && ( "<=".equals( sql.substring( i, i + 2 ) ) || ">=".equals( sql.substring( i, i + 2 ) )
                                 || "<>".equals( sql.substring( i, i + 2 ) ) || "!=".equals( sql.substring( i, i + 2 ) )
                                 || "||".equals( sql.substring( i, i + 2 ) ) ) ? 2 : 1;
                tokens.add( new Token( Token.SYMBOL, sql.substring( start, i ), start, i ) );
            }
        }
        return tokens;
    }

    // Reads the tokens of a statement one after the other.
    static class Parser
    {
        final String _sql;
        final List<Token> _tokens;
        int _i;

        Parser( String sql )
        {
            this( sql, tokens( sql ) );
        }

        Parser( String sql, List<Token> tokens )
        {
            _sql = sql;
            int n = tokens.size();
            while( n > 0 && tokens.get( n - 1 ).isSymbol( ";" ) ) {
                n--;
            }
            _tokens = tokens.subList( 0, n );
        }

        boolean end()
        {
            return _i >= _tokens.size();
        }

        Token previous()
        {
            return _tokens.get( _i - 1 );
        }

        boolean is( String... words )
        {
            for( int k = 0; k < words.length; k++ ) {
                if( _i + k >= _tokens.size() || !_tokens.get( _i + k ).is( words[k] ) ) {
                    return false;
                }
            }
            return true;
        }

        boolean accept( String... words )
        {
            if( !is( words ) ) {
                return false;
            }
            _i += words.length;
            return true;
        }

        void expect( String... words ) throws SQLException
        {
            if( !accept( words ) ) {
                throw syntax();
            }
        }

        boolean isSymbol( String symbol )
        {
            return !end() && _tokens.get( _i ).isSymbol( symbol );
        }

        boolean acceptSymbol( String symbol )
        {
            if( !isSymbol( symbol ) ) {
                return false;
            }
            _i++;
            return true;
        }

        void expectSymbol( String symbol ) throws SQLException
        {
            if( !acceptSymbol( symbol ) ) {
                throw syntax();
            }
        }

        boolean isString()
        {
            return !end() && _tokens.get( _i )._kind == Token.STRING;
        }

        String name() throws SQLException
        {
            if( end() || !_tokens.get( _i ).isName() ) {
                throw syntax();
            }
            return _tokens.get( _i++ )._value;
        }

        String string() throws SQLException
        {
            if( !isString() ) {
                throw syntax();
            }
            return _tokens.get( _i++ )._value;
        }

        long number() throws SQLException
        {
            if( end() || _tokens.get( _i )._kind != Token.NUMBER ) {
                throw syntax();
            }
            try {
                return Long.parseLong( _tokens.get( _i++ )._value );
            } catch( NumberFormatException e ) {
                _i--;
                throw syntax();
            }
        }

        // The text from here to the end of the statement.
        String rest()
        {
            String rest = _sql.substring( _tokens.get( _i )._start, _tokens.get( _tokens.size() - 1 )._end );
            _i = _tokens.size();
            return rest;
        }

        void done() throws SQLException
        {
            if( !end() ) {
                throw syntax();
            }
        }

        SQLException syntax()
        {
            return error( SYNTAX, "SYNTAX", end() ? _sql.trim() : _tokens.get( _i )._kind == Token.STRING
                                                  ? literal( _tokens.get( _i )._value ) : _tokens.get( _i )._value );
        }

        // An UltraLite type: its TYPES row, size and scale go to c.
        void type( ColumnDef c ) throws SQLException
        {
            int at = _i;
            String name = name().toLowerCase( Locale.ROOT );
            if( ( name.equals( "long" ) || name.equals( "unsigned" ) ) && !end() && _tokens.get( _i )._kind == Token.WORD ) {
                name += " " + name().toLowerCase( Locale.ROOT );
            } else if( name.equals( "timestamp" ) && accept( "WITH", "TIME", "ZONE" ) ) {
                name += " with time zone";
            }
            c._type = Catalog.type( name );
            if( c._type == null ) {
                _i = at;
                throw syntax();
            }
            boolean scale = Catalog.hasScale( c._type );
            c._size = scale ? 30 : 1;
            c._scale = scale ? 6 : 0;
            if( Catalog.hasSize( c._type ) && acceptSymbol( "(" ) ) {
                c._size = (int)number();
                if( scale && acceptSymbol( "," ) ) {
                    c._scale = (int)number();
                }
                expectSymbol( ")" );
            }
        }

        // A DEFAULT as the catalog keeps it: 'literal', a number, autoincrement, global autoincrement [n],
        // date, time, timestamp, utctimestamp, newid; null for NULL.
        String defaultValue() throws SQLException
        {
            if( isString() ) {
                return literal( string() );
            }
            String sign = acceptSymbol( "-" ) ? "-" : "";
            if( !end() && _tokens.get( _i )._kind == Token.NUMBER ) {
                return sign + _tokens.get( _i++ )._value;
            } else if( !sign.isEmpty() ) {
                throw syntax();
            }
            if( accept( "NULL" ) ) {
                return null;
            } else if( accept( "AUTOINCREMENT" ) ) {
                return "autoincrement";
            } else if( accept( "GLOBAL", "AUTOINCREMENT" ) ) {
                if( acceptSymbol( "(" ) ) {
                    long size = number();
                    expectSymbol( ")" );
                    return "global autoincrement " + size;
                }
                return "global autoincrement";
            } else if( accept( "CURRENT", "UTC", "TIMESTAMP" ) ) {
                return "utctimestamp";
            } else if( accept( "CURRENT", "DATE" ) || accept( "CURRENT", "TIME" ) || accept( "CURRENT", "TIMESTAMP" ) ) {
                return previous()._value.toLowerCase( Locale.ROOT );
            } else if( accept( "NEWID" ) ) {
                expectSymbol( "(" );
                expectSymbol( ")" );
                return "newid";
            }
            throw syntax();
        }

        // ( c [ASC|DESC], ... ) of a key or index
        void columnList( KeyDef k ) throws SQLException
        {
            expectSymbol( "(" );
            do {
                k._columns.add( name() );
                k._ascending.add( !accept( "DESC" ) );
                accept( "ASC" );
            } while( acceptSymbol( "," ) );
            expectSymbol( ")" );
        }

        // [WHERE condition] of an article: the text to the next ',' or ')' outside parentheses.
        String where() throws SQLException
        {
            if( !accept( "WHERE" ) ) {
                return null;
            }
            int start = _i;
            for( int depth = 0; !end(); _i++ ) {
                Token t = _tokens.get( _i );
                if( depth == 0 && ( t.isSymbol( "," ) || t.isSymbol( ")" ) ) ) {
                    break;
                }
                depth += t.depth();
            }
            if( _i == start ) {
                throw syntax();
            }
            return _sql.substring( _tokens.get( start )._start, _tokens.get( _i - 1 )._end );
        }
    }
}
