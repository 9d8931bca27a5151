// Stand-in for the maker's com.sybase.central.SCPageController: one page (tab or wizard step) of a
// host dialog, with the hooks the host calls and the button state it reads.
package com.sybase.central;

import javax.swing.JPanel;

public interface SCPageController {
    JPanel getJPanel();
    String getPageTitle();
    String getPageDescription();
    boolean isWizardPage();
    int getProceedButtonMask();
    boolean isProceedButtonsEnabled();
    boolean isOkButtonEnabled();
    boolean isModified();
    void onInitDialog();
    boolean onSetActive();
    boolean verify();
    boolean deploy();
    int onWizardNext();
    boolean onWizardFinish();
    void releaseResources();
}
