// Stand-in for the maker's com.sybase.customization.Customizable: something with settings the
// CustomizeDialog shows as a page and saves on OK.
package com.sybase.customization;

import javax.swing.JComponent;

public interface Customizable
{
    String getCustomizationTitle();

    JComponent getCustomizationPage();

    void saveCustomization();
}
