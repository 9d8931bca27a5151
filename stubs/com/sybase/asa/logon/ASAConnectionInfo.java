// Stand-in for the maker's com.sybase.asa.logon.ASAConnectionInfo: the parameters of a SQL Anywhere
// connection string ("UID=dba;PWD=sql;DBF=demo;..."). UID, PWD, DBF, DBN and CON (or their long forms)
// become fields; every other keyword is kept as given and written back by getConnectionString().
package com.sybase.asa.logon;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ASAConnectionInfo implements Cloneable
{
    public String userName;
    public String password;
    public String databaseFile;
    public String databaseName;
    public String connectionName;
    LinkedHashMap<String, String> _other = new LinkedHashMap<String, String>();

    public ASAConnectionInfo() {}

    public ASAConnectionInfo( String connectionString )
    {
        mergeConnectionString( connectionString );
    }

    // Sets the parameters of a "key=value;..." string; a value may be enclosed in ' or ".
    public void mergeConnectionString( String s )
    {
        int i = 0;
        int n = s == null ? 0 : s.length();
        while( i < n ) {
            int eq = s.indexOf( '=', i );
            int semi = s.indexOf( ';', i );
            if( eq < 0 || ( semi >= 0 && semi < eq ) ) {
                i = semi < 0 ? n : semi + 1;
                continue;
            }
            String key = s.substring( i, eq ).trim();
            int j = eq + 1;
            while( j < n && s.charAt( j ) == ' ' ) {
                j++;
            }
            int end;
            String value;
            if( j < n && ( s.charAt( j ) == '\'' || s.charAt( j ) == '"' ) ) {
                end = s.indexOf( s.charAt( j ), j + 1 );
                if( end < 0 ) {
                    end = n;
                }
                value = s.substring( j + 1, end );
                end = s.indexOf( ';', end );
            } else {
                // a ';' inside parentheses, as in LINKS=tcpip(host=h;port=p), belongs to the value
                int depth = 0;
                for( end = j; end < n && ( depth > 0 || s.charAt( end ) != ';' ); end++ ) {
                    depth += s.charAt( end ) == '(' ? 1 : s.charAt( end ) == ')' ? -1 : 0;
                }
                value = s.substring( j, end ).trim();
                if( end == n ) {
                    end = -1;
                }
            }
            set( key, value );
            i = end < 0 ? n : end + 1;
        }
    }

    void set( String key, String value )
    {
        String k = key.toUpperCase( Locale.ENGLISH );
        if( k.equals( "UID" ) || k.equals( "USERID" ) ) {
            userName = value;
        } else if( k.equals( "PWD" ) || k.equals( "PASSWORD" ) ) {
            password = value;
        } else if( k.equals( "DBF" ) || k.equals( "DATABASEFILE" ) ) {
            databaseFile = value;
        } else if( k.equals( "DBN" ) || k.equals( "DATABASENAME" ) ) {
            databaseName = value;
        } else if( k.equals( "CON" ) || k.equals( "CONNECTIONNAME" ) ) {
            connectionName = value;
        } else if( value == null ) {
            _other.remove( k );
        } else {
            _other.put( k, value );
        }
    }

    // Sets every parameter that info has.
    public void merge( ASAConnectionInfo info )
    {
        if( info.userName != null ) userName = info.userName;
        if( info.password != null ) password = info.password;
        if( info.databaseFile != null ) databaseFile = info.databaseFile;
        if( info.databaseName != null ) databaseName = info.databaseName;
        if( info.connectionName != null ) connectionName = info.connectionName;
        _other.putAll( info._other );
    }

    // Copies all parameters of this into info.
    public void copy( ASAConnectionInfo info )
    {
        info.userName = userName;
        info.password = password;
        info.databaseFile = databaseFile;
        info.databaseName = databaseName;
        info.connectionName = connectionName;
        info._other = new LinkedHashMap<String, String>( _other );
    }

    public Object clone()
    {
        try {
            ASAConnectionInfo info = (ASAConnectionInfo)super.clone();
            info._other = new LinkedHashMap<String, String>( _other );
            return info;
        } catch( CloneNotSupportedException e ) {
            throw new InternalError( e );
        }
    }

    public String getConnectionString()
    {
        return build( true );
    }

    // The connection string without the password.
    public String toString()
    {
        return build( false );
    }

    private String build( boolean withPassword )
    {
        StringBuilder sb = new StringBuilder();
        append( sb, "UID", userName );
        if( withPassword ) {
            append( sb, "PWD", password );
        }
        append( sb, "DBF", databaseFile );
        append( sb, "DBN", databaseName );
        append( sb, "CON", connectionName );
        for( Map.Entry<String, String> e : _other.entrySet() ) {
            append( sb, e.getKey(), e.getValue() );
        }
        return sb.toString();
    }

    private static void append( StringBuilder sb, String key, String value )
    {
        if( value != null ) {
            if( sb.length() > 0 ) {
                sb.append( ';' );
            }
            sb.append( key ).append( '=' ).append( quote( value ) );
        }
    }

    // Encloses a value in quotes if it holds a ';', starts with a quote or has blanks at either end.
    static String quote( String value )
    {
        if( value.indexOf( ';' ) < 0 && !value.startsWith( "'" ) && !value.startsWith( "\"" )
                && value.trim().length() == value.length() ) {
            return value;
        }
        char q = value.indexOf( '"' ) < 0 ? '"' : '\'';
        return q + value + q;
    }
}
