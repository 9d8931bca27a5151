/*
 * Runs a modal wizard that erases an existing database. The wizard has an optional intro page,
 * governed by a profile preference, followed by a file page that fills a shared
 * CommonWizExistingDatabase with the chosen database's details. On finish, deploy passes that
 * object's connection string to the native erase call and shows an error naming the file if the
 * call fails. Cancel releases the shared object.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;

class EraseDatabaseWizard extends SQLAnyBaseWizardDialogController {

  static final private Icon WIZARD_ICON = SQLAnyImageLoader.
                                          getImageIcon("erasedbwiz", 1005);
  /**
   * Shared between the file page, which fills it, deploy, which reads it, and cancel, which
   * releases it.
   */
  private CommonWizExistingDatabase _parm = new CommonWizExistingDatabase();
  private Database _currDatabase;
  private String _databaseFileName;
  private SQLAnyBaseWizardPageController _fileNamePage;

  /**
   * Opens the wizard with no database preselected.
   */
  static boolean showDialog(Window w) {
    return showDialog(w, null);
  }

  static boolean showDialog(Window w, Database currentDatabase) {
    SCDialogSupport dialogSupport = Support.createDialogSupport(w);
    // The preference defaults to true, so the intro page appears until the user ticks "do not show
    // again". numPages is 2 with the intro page and 1 without.
    boolean showIntroPage = Support.getBooleanPreference(Support.
        getProfile(), "ShowEraseDatabaseWizIntro", true);
    int numPages = 1;

    if (showIntroPage) {
      ++numPages;
    }

    EraseDatabaseWizard controller = new EraseDatabaseWizard(dialogSupport,
        showIntroPage, numPages, currentDatabase);

    dialogSupport.setDialogController(controller);
    dialogSupport.setTitle(Support.getString("ERASE_DATABASE_WIZ_WINT"));
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setHelpButton(false);
    dialogSupport.setModal(true);
    return dialogSupport.render();
  }

  EraseDatabaseWizard(SCDialogSupport dialogSupport,
                      boolean showIntroPage,
                      int numPages,
                      Database currentDatabase) {
    // The page array is sized to exactly the pages added below, and next tracks the slot to fill.
    super(dialogSupport, new SCPageController[numPages]);
    _currDatabase = currentDatabase;

    int next = 0;

    // Add the pages to the wizard.
    if (showIntroPage) {
      // The intro page, when present, takes slot 0, which pushes the file page to slot 1.
      _pageControllers[next++] = new EraseDatabaseWizIntroPage(dialogSupport);
    }
    _pageControllers[next++] = _fileNamePage =
        new EraseDatabaseWizULDatabasePage(dialogSupport, _parm,
                                           currentDatabase);
  }

  public void releaseResources() {
    _fileNamePage = null;
    super.releaseResources();
  }

  public boolean cancel() {
    _parm.release(getJDialog());
    return true;
  }

  public boolean deploy() {
    _parm.beginDeploy(getJDialog());

    // On failure, the message gets the database file name as its first argument and an empty
    // string as its second, and deploy returns false.
    if (!NativeTools.ulErase(_parm.getConnectionString())) {
	Object[] args = new Object[] {_parm.databaseFileName, ""};
	Support.showError(
	getJDialog(), MessageText.format(Support.getString("ERASE_MESSAGES_DLG_ERRM_DROP_FAILED"), args));
	return false;
    }

    return true;
  }

  static class EraseDatabaseWizIntroPage
    extends SQLAnyBaseWizardPageController {

    SybCheckBox doNotShowAgainCheckBox;

    EraseDatabaseWizIntroPage(SCDialogSupport dialogSupport) {
      super(dialogSupport, EraseDatabaseWizard.WIZARD_ICON,
        Support.getString("ERASE_DATABASE_WIZ_TITLE_INTRO"),
        Support.getString("ERASE_DATABASE_WIZ_DESCR_INTRO"));

      final SybMultiLineLabel mlMessage =
        new SybMultiLineLabel(
            Support.getString("ERASE_DATABASE_WIZ_SENT_INTRO"));
      _panel.add(mlMessage,
        1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(Box.createGlue(),
        1, 2, 0, 1, 0, 1, GridBagConstraints.CENTER,
        GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
      doNotShowAgainCheckBox =
        new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
      _panel.add(doNotShowAgainCheckBox,
        1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
    }

    /**
     * Stores the inverse of the checkbox, so a ticked box saves false and the next showDialog
     * builds a one-page wizard.
     */
    public boolean deploy() {
      Support.setBooleanPreference(Support.getProfile(),
        "ShowEraseDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
      return true;
    }
    
    public void releaseResources() {
      super.releaseResources();
    }
  }

  static class EraseDatabaseWizULDatabasePage
    extends CommonWizOpenDatabasePage {

    EraseDatabaseWizULDatabasePage(SCDialogSupport dialogSupport,
                                   CommonWizExistingDatabase parm,
                                   Database currentDatabase) {
      // The four title and message arguments are passed as resource keys, not as resolved strings.
      super(dialogSupport, EraseDatabaseWizard.WIZARD_ICON,
            "ERASE_DATABASE_WIZ_TITLE_FILE",
            "ERASE_DATABASE_WIZ_DESCR_FILE",
            "ERASE_DATABASE_WIZ_QUEM_FILE",
            "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT", 2,
            16777280, currentDatabase, parm);
      final SybMultiLineLabel mlMessage =
        new SybMultiLineLabel(
            Support.getString("ERASE_DATABASE_WIZ_SENT_FINISH"));
      // _row++ places the label on the next free row after those the base page laid out, and
      // advances the counter.
      _panel.add(mlMessage,
		 1, _row++, 0, 1, 0, 0, GridBagConstraints.WEST,
		 GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
    }
  }
}
