// Stand-in for the maker's com.sybase.asa.common.CommonResourceBundle: the copyright texts
// shared by the maker's tools.
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "SHORT_COPYRIGHT", "Copyright \u00a9 welreDex Solutions. All rights reserved." },
            { "FULL_COPYRIGHT",  "Copyright \u00a9 welreDex Solutions. All rights reserved.\n"
                               + "This build uses stand-ins for the vendor's libraries." },
        };
    }
}
