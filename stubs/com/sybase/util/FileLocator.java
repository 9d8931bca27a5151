// Stand-in for the maker's com.sybase.util.FileLocator: finds an installed file (e.g. a native
// library) in the directories of the "java.library.path" system property.
package com.sybase.util;

import java.io.File;

public class FileLocator
{
    public static boolean isInstalled()
    {
        return true;
    }

    // Returns the file, or null if no directory holds it.
    public static File find( String name )
    {
        for( String dir : System.getProperty( "java.library.path", "" ).split( File.pathSeparator ) ) {
            File f = new File( dir, name );
            if( !dir.isEmpty() && f.isFile() ) {
                return f;
            }
        }
        return null;
    }
}
