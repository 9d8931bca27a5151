// Stand-in for the maker's com.sybase.central.SCDialogSupport: the host's property sheet or wizard
// window, driven by a dialog controller and its page controllers.
package com.sybase.central;

import javax.swing.JDialog;

public interface SCDialogSupport {
    void setDialogController(SCDialogController controller);
    void setTitle(String title);
    void setResizable(boolean resizable);
    void setStandardButtons(boolean standardButtons);
    void setHelpButton(boolean helpButton);
    void setModal(boolean modal);
    boolean render();
    JDialog getJDialog();
    void closeDialog(boolean ok);
    void releaseResources();
    void updateButtons();
}
