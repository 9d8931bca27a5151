// Stand-in for the maker's com.sybase.util.MacApplicationFactory: creates the MacApplication.
package com.sybase.util;

public class MacApplicationFactory
{
    public static MacApplication newInstance()
    {
        return new MacApplication();
    }
}
