// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyLabel: a label whose text may
// embed a mnemonic (see SybLabel).
package com.sybase.sqlanywhere.util;

import com.sybase.util.SybLabel;

public class SQLAnyLabel extends SybLabel
{
    public SQLAnyLabel()
    {
    }

    public SQLAnyLabel(String text)
    {
        super(text);
    }
}
