// Stand-in for the maker's com.sybase.util.win32.Registry: the Windows registry access, which
// needs the maker's native library; it is never available in this build.
package com.sybase.util.win32;

public class Registry
{
    public static boolean isInstalled()
    {
        return false;
    }
}
