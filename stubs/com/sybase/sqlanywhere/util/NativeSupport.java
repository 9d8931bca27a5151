// Stand-in for the maker's com.sybase.sqlanywhere.util.NativeSupport (a native utility library):
// the collations known to the UltraLite engine stand-in, from welredex.ultralite.SupportedCollations,
// as "CODE______ label" strings, and the default collation for the platform's character set.
package com.sybase.sqlanywhere.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import welredex.ultralite.SupportedCollations;

public class NativeSupport
{
    public static String getDefaultCollation()
    {
        return StandardCharsets.UTF_8.equals(Charset.defaultCharset()) ? "UTF8BIN" : "1252LATIN1";
    }

    public static Vector<String> getCollations()
    {
        Vector<String> list = new Vector<String>();
        for (String[] row : SupportedCollations.LIST) {
            list.add(String.format("%-10s %s", row[0], (row.length > 1) ? row[1] : ""));
        }
        return list;
    }
}
