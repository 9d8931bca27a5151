/*
 * Runs the modal preferences dialog with three tabs. The general and utilities tabs show boolean
 * preferences as check rows, and the data tab picks the table data font. showDialog creates the
 * dialog support and this controller, whose constructor builds each page controller around its
 * panel. Each page's _init reads the profile and fills its controls, and user changes mark the
 * page modified. On OK or Apply each page's deploy writes its values to the profile, and the
 * dialog's deploy refreshes the provider object. releaseResources unhooks listeners and drops
 * panel references.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.util.SybFontChooser;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

//--------------------------------------------------------------------------
/**
 * Provides the dialog that is used to set plugin preferences.
 */
//--------------------------------------------------------------------------
class PluginPreferencesProperties extends SQLAnyBasePropertiesDialogController implements PluginPreferences {
  /**
   * Each entry maps a profile key to a resource key for the row text and a default; all four
   * default to true. Row i of the general table stands for entry i, because _init adds rows in
   * this order and deploy and _restoreDefaults index by i.
   */
  static final PluginPreferencesProperties.PrefInfo[] GENERAL_PREFS = {
    new PluginPreferencesProperties.PrefInfo("ConfirmDeleteRow", "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW", true),
    new PluginPreferencesProperties.PrefInfo("ConfirmUpdateRow", "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW", true),
    new PluginPreferencesProperties.PrefInfo("ConfirmImplicitUpdateRow", "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW", true),
    new PluginPreferencesProperties.PrefInfo("ConfirmCancelRow", "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW", true),
  };
  
  /**
   * Stored under TableDataFont to mark the built-in choices; any other stored value is treated as
   * a "size;name;style" description and parsed.
   */
  static final String SYSTEM_FONT = "SYSTEM";
  static final String EDITOR_FONT = "EDITOR";

  /**
   * Used by the general and utilities pages, which are inner classes and reach it through the
   * enclosing instance; the static data page calls Support.getProfile() itself.
   */
  private SCProfile _profile;
  
  // --------------------------------------------------------------------------
  /**
   * Sets up the plugin properties page dialog.
   */
  // --------------------------------------------------------------------------
  PluginPreferencesProperties(SCDialogSupport dialogSupport) {
    super(dialogSupport, new SCPageController[3]);
    // Must be assigned before the pages are built, because each page constructor calls _init,
    // which reads this profile.
    _profile = Support.getProfile();
    _pageControllers[0] = new PluginPreferencesPropGeneralPage(dialogSupport, new PluginPreferencesPropGeneralPageGO());
    _pageControllers[1] = new PluginPreferencesPropUtilitiesPage(dialogSupport, new PluginPreferencesPropUtilitiesPageGO());
    _pageControllers[2] = new PluginPreferencesPropDataPage(dialogSupport, new PluginPreferencesPropDataPageGO());
  }

  /** 
   * Creates and shows the plugin properties page dialog. This is the representation when the object is accessed from the
   * plugin.
   *
   * @param   owner The parent of the dialog.
   * @return  true for OK, false for CANCEL.
   */
  static boolean showDialog(Window owner) {
    SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
    // The controller's constructor builds all three pages and reads the profile here, before the
    // dialog is rendered.
    dialogSupport.setDialogController(new PluginPreferencesProperties(dialogSupport));
    dialogSupport.setTitle(Support.getString("PLUGINPREF_PROP_WINT"));  // NOI18N
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    // wait for user input and return the results
    return dialogSupport.render();
  }

  // --------------------------------------------------------------------------
  /**
   * Deploys changes at the click of the OK or Apply buttons.
   *
   * @return  true if changes are OK and false if errors were encountered.
   */
  // --------------------------------------------------------------------------
  public boolean deploy() {
    // Refreshes the provider object and clears the modified flag; there is no failing path, so the
    // result is true.
    Support.getProviderBO().refresh();
    clearModified();

    return true;
  }

  /**
   * Turns the "size;name;style" text written by _createFontDescription into a Font, returning null
   * for null input, a token count other than three, or a size or style that is not a number. For
   * "10.5;Dialog;1" the font is built with int size 10, then derived to 10.5 because the cast
   * dropped the fraction; "12.0;Dialog;0" keeps size 12 without deriving.
   */
  static Font parseFontDescription(String s) {
    Font font = null;

    if (s != null) {

      StringTokenizer token = new StringTokenizer(s, ";");
      // A font name containing ';' splits into more than three tokens and so yields null.
      if (token.countTokens() == 3) {
        try {
          float size = Float.valueOf(token.nextToken()).floatValue();
          String name = token.nextToken();
          int style = Integer.valueOf(token.nextToken()).intValue();

          font = new Font(name, style, (int) size);
          if ((int) size != size) {
            font = font.deriveFont(size);
          }
        }
        catch (NumberFormatException ne) {
          // an unparseable description yields no font
        }
      }
    }

    return font;
  }

  // --------------------------------------------------------------------------
  /**
   * Releases the profile held by this dialog controller.
   */
  // --------------------------------------------------------------------------
  public void releaseResources() {
    // Since we are the owner, we need to clean up
    _profile = null;
    super.releaseResources();
  }

  // --------------------------------------------------------------------------
  /**
   * Provides plugin properties general page.
   */
  // --------------------------------------------------------------------------
  class PluginPreferencesPropGeneralPage extends SQLAnyBasePropertiesPageController
      implements SQLAnyTableCheckListener, ActionListener {
    /**
     * Set to null in releaseResources, so no other method of this page may run after that.
     */
    private PluginPreferencesPropGeneralPageGO _go;

    // --------------------------------------------------------------------------
    /**
     * Create the controller associated with the given graphical object (GO)
     * and add it to the given dialog support.  This controller is associated
     * with the given GO and the GO's components may be populated by the
     * controller when the page is being rendered.
     *
     * @param dialogSupport The dialog support to which the controller will be added.
     * @param go The graphical object associated with the controller.
     */
    // --------------------------------------------------------------------------
    PluginPreferencesPropGeneralPage(SCDialogSupport dialogSupport, 
                                     PluginPreferencesPropGeneralPageGO go) {
      super(dialogSupport, go, Support.getString("TABP_GENERAL"));  // NOI18N

      _go = go;
      // _init uses _go, so it must be assigned first.
      _init();
    }

    // --------------------------------------------------------------------------
    /**
     * Sets the initial state of the GO and adds any needed listeners.
     */
    // --------------------------------------------------------------------------
    private void _init() {
      
      int length = GENERAL_PREFS.length;
      
      for (int i = 0; i < length; i++) {
        // Looks up each entry's key, passing the entry's default as the fallback value.
        boolean flag = Support.getBooleanPreference(_profile, GENERAL_PREFS[i].name, GENERAL_PREFS[i].defaultValue);
        
        // Rows are appended in array order, which lets deploy and _restoreDefaults address them by
        // the same index.
        _go.settingsCheckTable.addRow(new Object[]{
          new SQLAnyCheckIconTextUserData(flag, true, null, Support.getString(GENERAL_PREFS[i].description), null)
        });
      }
      
      // Listeners are attached only after the rows exist, so filling the table cannot mark the
      // page modified.
      _go.settingsCheckTable.setColumnWidthToFit(0);
      _go.settingsCheckTable.addTableCheckListener(this);

      _go.restoreDefaultsButton.addActionListener(this);
    }
    
    /**
     * Resets each row's check to its entry's default; the profile is not touched until deploy.
     */
    private void _restoreDefaults() {
      int length = GENERAL_PREFS.length;
      for (int i = 0; i < length; i++) {
        _go.settingsCheckTable.setRowChecked(i, GENERAL_PREFS[i].defaultValue);
      }
    }

    // --------------------------------
    // --- Extension to SCController ---
    // --------------------------------

    // --------------------------------------------------------------------------
    // Deploys changes committed to this page.
    public boolean deploy() {
      int length = GENERAL_PREFS.length;
      for (int i = 0; i < length; i++) {
        // Writes every entry from its row's current check, whether or not it changed.
        Support.setBooleanPreference(_profile, GENERAL_PREFS[i].name, _go.settingsCheckTable.isRowChecked(i));
      }
      return true;
    }

    // --------------------------------------------------------------------------
    // Show context help if called.
    public void showHelp(boolean isFromPage) {
      Support.showHelpIndex("HELP_UL_PLUGINPREF_PROP_GENERAL", _dialogSupport, isFromPage);  // NOI18N
    }

    // --------------------------------
    // --- Extension to SQLAnyBasePropertiesPageController ---
    // --------------------------------

    // --------------------------------------------------------------------------
    /**
     * Unhooks this controller from events generated by the user contract object.
     */
    // --------------------------------------------------------------------------
    public void releaseResources() {
      // Listeners come off before the table is destroyed and the panel reference is dropped.
      _go.settingsCheckTable.removeTableCheckListener(this);
      _go.restoreDefaultsButton.removeActionListener(this);
      _go.settingsCheckTable.destroy();
      _go = null;
      super.releaseResources();
    }

    // --------------------------------------------------------------------------
    public void valueChanged(SQLAnyTableCheckEvent e) {
      // Any toggle marks the page modified; no comparison with the stored value is made, so
      // toggling back still counts as a change.
      setModified(true);
    }
    
    // --------------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae) {
      // Only the restore-defaults button is registered with this listener, so the event source is
      // not checked.
      _restoreDefaults();
    }
  }

  // --------------------------------------------------------------------------
  /**
   * Provides plugin properties utilities page.
   */
  // --------------------------------------------------------------------------
  class PluginPreferencesPropUtilitiesPage extends SQLAnyBasePropertiesPageController
      implements SQLAnyTableCheckListener, ActionListener {
    private PluginPreferencesPropUtilitiesPageGO _go;
    /**
     * Built in _init; entry i matches table row i, as GENERAL_PREFS does on the general page.
     */
    private PluginPreferencesProperties.PrefInfo[] _utilityPrefList;

    // --------------------------------------------------------------------------
    /**
     * Create the controller associated with the given graphical object (GO)
     * and add it to the given dialog support.  This controller is associated
     * with the given GO and the GO's components may be populated by the
     * controller when the page is being rendered.
     *
     * @param dialogSupport The dialog support to which the controller will be added.
     * @param go The graphical object associated with the controller.
     */
    // --------------------------------------------------------------------------
    PluginPreferencesPropUtilitiesPage(SCDialogSupport dialogSupport, 
                                       PluginPreferencesPropUtilitiesPageGO go) {
      super(dialogSupport, go, Support.getString("TABP_UTILITIES"));  // NOI18N

      _go = go;
      _init();
    }

    // --------------------------------------------------------------------------
    /**
     * Sets the initial state of the GO and adds any needed listeners.
     */
    // --------------------------------------------------------------------------
    private void _init() {
      
      // Eight entries are built per page instance; all default to true except
      // CloseWizMessagesWindow, which defaults to false.
      ArrayList list = new ArrayList(10);
      list.add(new PluginPreferencesProperties.PrefInfo("ShowCreateDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowEraseDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowExtractDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowLoadDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowSyncDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowUnloadDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("ShowValidDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO", true));
      list.add(new PluginPreferencesProperties.PrefInfo("CloseWizMessagesWindow", "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW", false));

      // Copied into a typed array so the rest of the page can index it by row.
      _utilityPrefList = (PluginPreferencesProperties.PrefInfo[]) list.toArray(new PluginPreferencesProperties.PrefInfo[list.size()]);
      
      int length = _utilityPrefList.length;
      
      for (int i = 0; i < length; i++) {
        boolean flag = Support.getBooleanPreference(_profile, _utilityPrefList[i].name, _utilityPrefList[i].defaultValue);
        
        _go.settingsCheckTable.addRow(new Object[]{
          new SQLAnyCheckIconTextUserData(flag, true, null, Support.getString(_utilityPrefList[i].description), null)
        });
      }
      
      _go.settingsCheckTable.setColumnWidthToFit(0);
      // Listeners are added after all rows are in place, so the initial fill does not mark the
      // page modified.
      _go.settingsCheckTable.addTableCheckListener(this);

      _go.restoreDefaultsButton.addActionListener(this);
    }
    
    private void _restoreDefaults() {
      int length = _utilityPrefList.length;
      for (int i = 0; i < length; i++) {
        _go.settingsCheckTable.setRowChecked(i, _utilityPrefList[i].defaultValue);
      }
    }

    // --------------------------------
    // --- Extension to SCController ---
    // --------------------------------

    // --------------------------------------------------------------------------
    // Deploys changes committed to this page.
    public boolean deploy() {
      int length = _utilityPrefList.length;
      for (int i = 0; i < length; i++) {
        // Stores each entry's current check under its profile key, changed or not.
        Support.setBooleanPreference(_profile, _utilityPrefList[i].name, _go.settingsCheckTable.isRowChecked(i));
      }
      return true;
    }

    // --------------------------------------------------------------------------
    // Show context help if called.
    public void showHelp(boolean isFromPage) {
      Support.showHelpIndex("HELP_UL_PLUGINPREF_PROP_UTILITIES", _dialogSupport, isFromPage);  // NOI18N
    }

    // --------------------------------
    // --- Extension to SQLAnyBasePropertiesPageController ---
    // --------------------------------

    // --------------------------------------------------------------------------
    /**
     * Unhooks this controller from events generated by the user contract object.
     */
    // --------------------------------------------------------------------------
    public void releaseResources() {
      _go.settingsCheckTable.removeTableCheckListener(this);
      _go.restoreDefaultsButton.removeActionListener(this);
      // The table is destroyed only after its listener is removed; _go is then cleared, so this
      // must be the page's last call.
      _go.settingsCheckTable.destroy();
      _go = null;
      super.releaseResources();
    }

    // --------------------------------------------------------------------------
    public void valueChanged(SQLAnyTableCheckEvent e) {
      setModified(true);
    }
    
    // --------------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae) {
      _restoreDefaults();
    }
  }

  // --------------------------------------------------------------------------
  /**
   * Provides a page of preferences for displaying data in tables and views.
   */
  // --------------------------------------------------------------------------
  final static class PluginPreferencesPropDataPage extends SQLAnyBasePropertiesPageController
                             implements ActionListener, ItemListener {

    private PluginPreferencesPropDataPageGO _go;
    /**
     * The font chosen in the browser or parsed from the profile for the custom choice. Null means
     * none, which shows an empty name and makes deploy store SYSTEM even when custom is selected.
     */
    private Font _customFontObject = null;

    // --------------------------------------------------------------------------
    PluginPreferencesPropDataPage(SCDialogSupport dialogSupport, PluginPreferencesPropDataPageGO go) {

      super(dialogSupport, go, Support.getString("TABP_TABLE_DATA"));

      _go = go;
      _init();
    }

    // --------------------------------------------------------------------------
    private void _init() {

      // Reads through Support.getProfile() because this nested class is static and has no access
      // to the dialog's _profile.
      String font = Support.getProfile().readString("TableDataFont");

      // A missing value counts as the system font.
      if ((font == null) || font.equals(SYSTEM_FONT)) {
        _go.systemFont.setSelected(true);
      }
      else if (font.equals(EDITOR_FONT)) {
        _go.editorFont.setSelected(true);
      }
      else if (font != null) {
        // If parsing fails, _customFontObject stays null and _setFontDescription clears the name
        // field.
        _go.customFont.setSelected(true);
        _customFontObject = parseFontDescription(font);
        _setFontDescription();
      }

      // Listeners are attached after the initial selection, so setting it does not mark the page
      // modified.
      _go.systemFont.addItemListener(this);
      _go.editorFont.addItemListener(this);
      _go.customFont.addItemListener(this);

      _go.browseFont.addActionListener(this);
    }

    // --------------------------------------------------------------------------
    private void _handleBrowseFont() {

      // The enclosing Dialog of the page panel becomes the owner of the font chooser.
      Dialog p = (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, _go);

      Font baseFont = null;

      if (_customFontObject != null) {
        baseFont = _customFontObject;
      }
      else {
        // With no custom font yet, the chooser starts from the default font of a new JTable.
        baseFont = (new JTable()).getFont();
      }

      Font font = SybFontChooser.create(p, baseFont);

      // A null result leaves the current font, the name text and the modified state unchanged.
      if (font != null) {

        _customFontObject = font;

        _setFontDescription();

        setModified(true);
      }
    }

    // --------------------------------------------------------------------------
    private void _setFontDescription() {

      if (_customFontObject == null) {
        _go.fontName.setText("");  // NOI18N
      }
      else {
        // The label shows a size derived as size times 0.75 rounded, then a dot and the family. A
        // size of 16 gives (48 + 2) / 4 = 12, shown as "12.Dialog", and 13 gives 41 / 4 = 10.
        StringBuffer sb = new StringBuffer(64);

        // convert to a more pleasing PT size
        int pt = ((_customFontObject.getSize() * 3) + 2) / 4;

        sb.append(pt);
        sb.append(".");  // NOI18N
        sb.append(_customFontObject.getFamily());

        _go.fontName.setText(sb.toString());
      }
    }

    // --------------------------------------------------------------------------
    public void enableComponents() {
      // The name field and browse button are enabled only while the custom choice is selected.
      boolean customFontEnabled = _go.customFont.isSelected();
      _go.fontName.setEnabled(customFontEnabled);
      _go.browseFont.setEnabled(customFontEnabled);
    }

    // ---------------------------------------------------------------------
    private String _createFontDescription(Font font) {

      // Produces the format parseFontDescription reads: getSize2D as a float string, the font name
      // and the integer style, joined by ';'. A 12-point plain Dialog font gives "12.0;Dialog;0".
      StringBuffer desc = new StringBuffer(64);

      desc.append((Float.valueOf(font.getSize2D())).toString());
      desc.append(';');
      desc.append(font.getName());
      desc.append(';');
      desc.append((Integer.valueOf(font.getStyle())).toString());

      return desc.toString();
    }

    // --------------------------------
    // --- Extension to SCController ---
    // --------------------------------

    // --------------------------------------------------------------------------
    public boolean deploy() {

      // Exactly one value is written under TableDataFont, checked in the order custom, system,
      // editor; anything neither custom nor system is stored as EDITOR.
      if (_go.customFont.isSelected()) {
        String name = _go.fontName.getText().trim();

        if (_customFontObject != null) {
          Support.getProfile().writeString("TableDataFont", _createFontDescription(_customFontObject));
        }
        else {
          // Custom selected without a font object falls back to SYSTEM.
          Support.getProfile().writeString("TableDataFont", SYSTEM_FONT);
        }
      }
      else if (_go.systemFont.isSelected()) {
        Support.getProfile().writeString("TableDataFont", SYSTEM_FONT);
      }
      else {
        Support.getProfile().writeString("TableDataFont", EDITOR_FONT);
      }

      return true;
    }

    // --------------------------------------------------------------------------
    public void showHelp(boolean isFromPage) {
      Support.showHelpIndex("HELP_UL_PLUGINPREF_PROP_DATA", _dialogSupport, isFromPage);  // NOI18N
    }

    // --------------------------------------------------------------------------
    public void releaseResources() {
      // Every listener added in _init is removed before the panel reference is dropped.
      _go.systemFont.removeItemListener(this);
      _go.editorFont.removeItemListener(this);
      _go.customFont.removeItemListener(this);
      _go.browseFont.removeActionListener(this);
      _go = null;
      super.releaseResources();
    }

    // --------------------------------
    // --- Implementation of ItemListener ---
    // --------------------------------

    // --------------------------------------------------------------------------
    public void itemStateChanged(ItemEvent event) {
      // DESELECTED events are ignored, so only a choice that becomes selected marks the page
      // modified and updates which controls are enabled.
      if (event.getStateChange() == ItemEvent.SELECTED) {
        setModified(true);
        enableComponents();
      }
    }

    // --------------------------------
    // --- Implementation of ActionListener ---
    // --------------------------------

    // --------------------------------------------------------------------------
    public void actionPerformed(ActionEvent event) {
      // Only browseFont is registered with this listener.
      _handleBrowseFont();
    }
  }  // end class PluginPreferencesPropDataPage

  /**
   * Describes one boolean preference. name is the profile key, and description is a resource key
   * resolved through Support.getString for the row text. defaultValue is both the fallback when
   * reading and the value restore defaults applies.
   */
  static class PrefInfo {
    String name;
    String description;
    boolean defaultValue;

    PrefInfo(String name, String description, boolean defaultValue) {
      this.name = name;
      this.description = description;
      this.defaultValue = defaultValue;
    }
  }
  
}
// END OF CLASS
