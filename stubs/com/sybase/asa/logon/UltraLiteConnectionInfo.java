// Stand-in for the maker's com.sybase.asa.logon.UltraLiteConnectionInfo: the parameters of an UltraLite
// connection string (UID, PWD, DBF, DBN, CON, DBKEY, ...), kept as in ASAConnectionInfo.
package com.sybase.asa.logon;

public class UltraLiteConnectionInfo extends ASAConnectionInfo
{
    public UltraLiteConnectionInfo() {}

    public UltraLiteConnectionInfo( UltraLiteConnectionInfo info )
    {
        info.copy( this );
    }

    public String serialize()
    {
        return getConnectionString();
    }

    public void deserialize( String s )
    {
        new UltraLiteConnectionInfo().copy( this );
        mergeConnectionString( s );
    }

    public String getPassword() { return password; }
    public void setPassword( String s ) { password = s; }
    public void setUserName( String s ) { userName = s; }
    public String getConnectionName() { return connectionName; }
    public void setConnectionName( String s ) { connectionName = s; }
    public void setDatabaseName( String s ) { databaseName = s; }
    public void setDatabaseFileName( String s ) { databaseFile = s; }
    public void setDBKey( String s ) { set( "DBKEY", s ); }

    // The connection string for the database utilities, naming the database dbName.
    public String getNativeURL( String dbName )
    {
        UltraLiteConnectionInfo info = (UltraLiteConnectionInfo)clone();
        info.databaseName = dbName;
        return info.getConnectionString();
    }

    public static String quoteIfNeeded( String value )
    {
        return quote( value );
    }

    // True if the value can be written into a connection string and read back unchanged.
    public static boolean validParameter( String value )
    {
        ASAConnectionInfo info = new ASAConnectionInfo( "DBN=" + quote( value ) );
        return value.equals( info.databaseName );
    }
}
