// Stand-in for the maker's com.sybase.util.SybMessageFormat: replaces each "{n}" in a pattern
// with the n-th argument; everything else, apostrophes included, is copied literally.
package com.sybase.util;

public class SybMessageFormat
{
    public static String format( String pattern, String[] args )
    {
        StringBuilder sb = new StringBuilder( pattern.length() + 32 );
        int i = 0, n = pattern.length();
        while( i < n ) {
            char c = pattern.charAt( i );
            int close = c == '{' ? pattern.indexOf( '}', i ) : -1;
            if( close > i + 1 && close - i <= 4
                && pattern.substring( i + 1, close ).matches( "\\d+" ) ) {
                int arg = Integer.parseInt( pattern.substring( i + 1, close ) );
                if( arg < args.length ) {
                    sb.append( args[arg] );
                    i = close + 1;
                    continue;
                }
            }
            sb.append( c );
            i++;
        }
        return sb.toString();
    }
}
