// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyHelpManager: where the help pages
// are - <install directory>/java/help, pages named <topic>.html.
package com.sybase.sqlanywhere.plugin;

import java.io.File;

public class SQLAnyHelpManager
{
    public static String getJavaPath()
    {
        String dir = (SQLAnySupport._sqlAnyDirectory != null) ? SQLAnySupport._sqlAnyDirectory : ".";
        return new File(new File(dir, "java"), "help").getPath();
    }

    public static String getHelpPrefix()
    {
        return "";
    }

    public static String getHelpSuffix()
    {
        return ".html";
    }
}
