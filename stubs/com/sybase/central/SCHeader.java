// Stand-in for the column heading of a host list (the maker's SQLAnyHeader implements it): the
// label, the id given to SCItem.getDisplayName(int), the width and the tool tip.
package com.sybase.central;

public interface SCHeader {
    String getDisplayLabel();
    int getId();
    int getWidth();
    String getToolTip();
}
