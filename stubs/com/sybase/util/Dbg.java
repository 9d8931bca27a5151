// Stand-in for the maker's com.sybase.util.Dbg: debug output on stderr, printed only when the
// system property "sybase.debug" is set (and not "false").
package com.sybase.util;

public class Dbg
{
    private static final boolean ENABLED = System.getProperty( "sybase.debug" ) != null
        && !System.getProperty( "sybase.debug" ).equalsIgnoreCase( "false" );

    public static void println( String s )
    {
        if( ENABLED ) {
            System.err.println( s );
        }
    }
}
