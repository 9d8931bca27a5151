// Stand-in for the dialog controller the host's SCDialogSupport drives (the maker's
// SQLAnyBaseDialogController implements it).
package com.sybase.central;

public interface SCDialogController {
    SCPageController[] getPageControllers();
    int getInitialPageNumber();
    boolean deploy();
    boolean onCancel();
    void releaseResources();
}
