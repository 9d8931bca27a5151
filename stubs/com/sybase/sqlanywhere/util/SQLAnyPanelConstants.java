// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyPanelConstants: the standard
// GridBag insets of dialog pages (gap below and right of a component; indented variants).
package com.sybase.sqlanywhere.util;

import java.awt.Insets;

public interface SQLAnyPanelConstants
{
    Insets INSETS              = new Insets(0, 0, 6, 6);
    Insets INSETS_FIRST        = new Insets(0, 0, 2, 6);
    Insets INSETS_MIDDLE       = new Insets(0, 0, 2, 6);
    Insets INSETS_LAST         = new Insets(0, 0, 0, 6);
    Insets INSETS_NONE         = new Insets(0, 0, 0, 0);
    Insets INSETS_INDENT       = new Insets(0, 20, 6, 6);
    Insets INSETS_INDENT_LAST  = new Insets(0, 20, 0, 6);
    Insets INSETS_INDENT_NONE  = new Insets(0, 20, 0, 0);
    Insets INSETS_WIZARD_FINISH = new Insets(12, 0, 6, 6);
}
