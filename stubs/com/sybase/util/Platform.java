// Stand-in for the maker's com.sybase.util.Platform: operating-system checks and the user's
// settings and files directories (under the "user.home" system property).
package com.sybase.util;

import java.io.File;

public class Platform
{
    private static final String OS = System.getProperty( "os.name", "" ).toLowerCase();

    // The maker's library patched JRE bugs here; Java 17 needs none.
    public static void installJREFixes()
    {
    }

    public static boolean isWindows()      { return OS.startsWith( "windows" ); }
    public static boolean isMacOS()        { return OS.startsWith( "mac" ); }
    public static boolean is64BitWindows()
    {
        return isWindows() && System.getProperty( "os.arch", "" ).contains( "64" );
    }

    // Returns <user.home>/.welredex/<application>/ (created if missing), ending with a separator.
    public static String getUserConfigurationDirectory( String application )
    {
        File dir = new File( new File( System.getProperty( "user.home" ), ".welredex" ), application );
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static String getUserFilesDirectory()
    {
        return System.getProperty( "user.home" );
    }
}
