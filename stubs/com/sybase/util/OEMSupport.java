// Stand-in for the maker's com.sybase.util.OEMSupport: the settings of an OEM edition; this
// build is the standard edition, which offers checking for updates.
package com.sybase.util;

public class OEMSupport
{
    private static final OEMSupport INSTANCE = new OEMSupport();

    public static OEMSupport getOEMSupport()
    {
        return INSTANCE;
    }

    public boolean getCheckForUpdates()
    {
        return true;
    }
}
