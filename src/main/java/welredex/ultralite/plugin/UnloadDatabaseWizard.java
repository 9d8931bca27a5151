/*
 * Runs a modal wizard that copies an UltraLite database out to an XML reload file, a SQL file, a
 * new database or an existing database. The pages share one UnloadParameters object: each page's
 * verify or deploy writes its choices into it, and the outer deploy hands it to
 * UtilityMessagesDialog to do the work. The source page reads the source's properties and user
 * table names into that object and into _sourceTables, and the type page sets reloadType. Each
 * later page's onWizardNext and onWizardFinish branch on reloadType, so only the pages that apply
 * to the chosen target are visited or deployed. Pages that depend on earlier answers are marked
 * with setRefresh so they rebuild their contents from the shared state before they are shown
 * again.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.NumericTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.SQLQuery;
import welredex.ultralite.ULConnection;
import welredex.ultralite.ULProperty;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * UltraLite unload wizard.
 * Shows pages for unloading an existing UltraLite database to a reload file,
 * to a new UltraLite database, or to an existing UltraLite database.
 */
class UnloadDatabaseWizard extends NewDatabaseBaseWizard
{
	/**
	 * Loaded once and shared by the wizard and every page it builds, so all pages show the same
	 * header image.
	 */
	private static final Icon WIZARD_ICON =
		SQLAnyImageLoader.getImageIcon("unloaddbwiz", 1005);

	/**
	 * Values stored in _unloadParameters.reloadType; the type page sets one, and the routing and
	 * finish logic of the later pages compare against them.
	 */
	public static final int NEW_DATABASE = 0;
	public static final int EXISTING_DATABASE = 1;
	public static final int FILE_RELOAD = 2;
	public static final int SQL_FILE = 3;

	/**
	 * Action commands bound to the Insert and Delete keys on the tables page; actionPerformed
	 * matches them to tell a key press apart from a button click.
	 */
	private final static String ACTN_ADD = "0";
	private final static String ACTN_REMOVE = "1";

	/**
	 * Lists only tables whose type is 'user', so the tables page never offers system tables for
	 * unloading.
	 */
	private final static String SQL_SELECT_AVAILABLE_TABLES =
	  "SELECT table_name FROM systable WHERE table_type ='user'";

	/**
	 * Opens the wizard with no database chosen in advance on the source page.
	 */
	static boolean showDialog(Window owner)
	{
		return showDialog(owner, null);
	}

	/**
	 * Builds and shows the modal dialog and returns what render reports; db, when not null, is
	 * passed to the source page as its initial choice.
	 */
	static boolean showDialog(Window owner, Database db)
	{
		SCDialogSupport dsupport = Support.createDialogSupport(owner);

		boolean showIntro = Support.getBooleanPreference(
			Support.getProfile(), "ShowUnloadDatabaseWizIntro", true);

		// The intro page is optional, so the page count grows by one only while the "show intro"
		// preference is still set.
		int pageCount = 8;
		if(showIntro)
		{
			pageCount++;
		}

		// The wizard must exist before it is set as the dialog controller, and every setting below
		// must be in place before render shows the dialog.
		UnloadDatabaseWizard wiz = new UnloadDatabaseWizard(dsupport, showIntro, pageCount, db);
		dsupport.setDialogController(wiz);
		dsupport.setTitle(Support.getString("UNLOAD_WIZ_WINT"));
		dsupport.setResizable(true);
		dsupport.setStandardButtons(true);
		dsupport.setHelpButton(false);
		dsupport.setModal(true);

		return dsupport.render();
	}

	/**
	 * User table names read from the chosen source database; replaced on each new source choice
	 * and used to fill the tables page's available list.
	 */
	private ArrayList<String> _sourceTables;
	/**
	 * Names returned by ULConnection.getDatabaseNames when the wizard is created.
	 */
	private String[] _initConnectedDatabaseName;

	private SQLAnyBaseWizardPageController _fromULDBPage;
	private SQLAnyBaseWizardPageController _unloadTypePage;
	private SQLAnyBaseWizardPageController _tablesPage;
	private SQLAnyBaseWizardPageController _unloadToFilePage;
	private SQLAnyBaseWizardPageController _xmlOptionsPage;
	private SQLAnyBaseWizardPageController _toExistingULDBPage;
	private SQLAnyBaseWizardPageController _backupPage;
	private SQLAnyBaseWizardPageController _newDatabaseFilePage;

	/**
	 * Page numbers that onWizardNext handlers return to jump ahead. Each is captured after i has
	 * already moved past its page, so it is one greater than that page's slot in _pageControllers.
	 */
	private int _unloadToFilePageIndex;
	private int _newDatabasePageStartIndex;
	private int _existingDatabasePageIndex;
	private int _xmlOptionsPageIndex;
	private int _connectPageIndex;

	/**
	 * The same object the base class holds as its parameters, cast once so pages can reach the
	 * unload fields directly.
	 */
	private UnloadParameters _unloadParameters;
	/**
	 * Set by the existing-database page's onWizardNext; while true, the backup page neither
	 * refreshes nor backs up on finish.
	 */
	private boolean _skipBackup = true;

	/**
	 * Fills _pageControllers in the order the pages appear, recording jump targets along the way.
	 * The slots between the backup page and the connect page are left for the base class's
	 * new-database pages.
	 */
	UnloadDatabaseWizard(SCDialogSupport dsupport, boolean showIntro, int pageCount, Database db)
	{
		super(dsupport, false, true, pageCount, showIntro ? 8 : 7, new UnloadParameters(), WIZARD_ICON);

		// Taken before any page opens a connection, so it holds the names already open when the
		// wizard starts.
		_initConnectedDatabaseName = ULConnection.getDatabaseNames();
		_unloadParameters = (UnloadParameters)getParameters();

		// i is the next free slot; starting it at 0 and skipping the intro when it is hidden
		// shifts every later slot down by one.
		int i = 0;
		if(showIntro)
		{
			_pageControllers[i++] = new UnloadDatabaseWizIntroPage(dsupport);
		}
		_pageControllers[i++] = _fromULDBPage =
			new UnloadDatabaseWizFromULDBPage(dsupport, _unloadParameters.fromDB, db); //source
		_pageControllers[i++] = _unloadTypePage = new UnloadDatabaseWizUnloadTypePage(dsupport); //type
		_pageControllers[i++] = _tablesPage = new UnloadDatabaseWizTablesPage(dsupport); //tables
		_pageControllers[i++] = _unloadToFilePage =
			new UnloadDatabaseWizUnloadToFilePage(dsupport);
		// Without the intro the unload-to-file page takes slot 3, so this value is 4; with the
		// intro it is 5.
		_unloadToFilePageIndex = i;
		_pageControllers[i++] = _xmlOptionsPage =
			new UnloadDatabaseWizOptionsPage(dsupport);
		_xmlOptionsPageIndex = i;
		_pageControllers[i++] = _toExistingULDBPage =
			new UnloadDatabaseWizULExistingDBPage(dsupport, _unloadParameters.toDB); //destination
		_existingDatabasePageIndex = i;

		_pageControllers[i++] = _backupPage =
			new UnloadDatabaseWizBackupPage(dsupport);
		// i already points past the backup page, so the value is two past the backup slot. Without
		// the intro the backup page takes slot 6, i is 7, and this value is 8.
		_newDatabasePageStartIndex = i + 1;

		// the connect page follows the new database pages of the base wizard
		int nextPage = getNextPage();
		// The slot comes from getNextPage rather than from i, because the base class decides how
		// many new-database pages come before it; the jump target stored next is again one past
		// the slot.
		_pageControllers[nextPage++] = _connectPage = new UnloadDatabaseWizConnectPage(dsupport);
		_connectPageIndex = nextPage;
	}

	public void releaseResources()
	{
		super.releaseResources();
	}

	/**
	 * Builds the connection used to open the newly created target after a successful unload. The
	 * file name comes from the shared parameters, so it describes the file the new-database pages
	 * chose.
	 */
	protected UltraLiteConnectionInfo createNewDatabaseConnectionInfo(String databaseName)
	{
		UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
		info.setConnectionName(Support.createConnectionName());
		info.setDatabaseFileName(_unloadParameters.databaseFileName);
		// The new database is opened with a fixed user name and password.
		info.setUserName("DBA");
		info.setPassword("sql");
		info.setDatabaseName(databaseName);

		// The key is applied only when the source used encryption and a key was read; otherwise
		// the connection carries no key.
		if(_unloadParameters.encrypt && _unloadParameters.encryptionKey != null)
		{
			info.setDBKey(_unloadParameters.encryptionKey);
		}

		return info;
	}

	/**
	 * Runs the unload. The source and target are prepared before the work and released after it,
	 * in that order, whatever the result.
	 */
	public boolean deploy()
	{
		_unloadParameters.fromDB.beginDeploy(getJDialog());
		_unloadParameters.toDB.beginDeploy(getJDialog());

		// Blocks until the messages dialog ends; success is what it reports about the whole
		// operation.
		boolean success = UtilityMessagesDialog.showDialog(getJDialog(), _unloadParameters);

		// The source is never kept open after the unload.
		_unloadParameters.fromDB.endDeploy(getJDialog(), false, null);
		// The target is told to connect only when the user asked for it on the connect page and
		// the unload succeeded.
		_unloadParameters.toDB.endDeploy(getJDialog(), _unloadParameters.connect && success, _unloadParameters.connectDatabaseName);

		// A separate connection is opened only for a newly created database target; file targets
		// have nothing to connect to, and an existing target is handled by the endDeploy call
		// above.
		if(success && _unloadParameters.connect && _unloadParameters.reloadType != FILE_RELOAD && _unloadParameters.reloadType != SQL_FILE && _unloadParameters.toDB.isNewDatabase())
		{
			UltraLiteConnectionInfo info = createNewDatabaseConnectionInfo(_unloadParameters.connectDatabaseName);
			Support.connect(getJDialog(), info, false, true, null);
		}

		// closeOnSuccess decides from success whether the dialog closes.
		return Support.closeOnSuccess(_dialogSupport, success);
	}

	/**
	 * Releases both database choices before the base cancel, so anything they opened during the
	 * wizard is let go.
	 */
	public boolean cancel()
	{
		_unloadParameters.fromDB.release(getJDialog());
		_unloadParameters.toDB.release(getJDialog());

		return super.cancel();
	}

	/**
	 * Optional first page. Its only input is a checkbox that turns off the "show intro" preference
	 * read by showDialog.
	 */
	static class UnloadDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
	{
		SybCheckBox doNotShowAgainCheckBox;

		UnloadDatabaseWizIntroPage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_INTRO"),
				  Support.getString("UNLOAD_WIZ_DESCR_INTRO"));
			SybMultiLineLabel introMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_INTRO"));
			_panel.add(introMultiLineLabel, 1, 1, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0, 1,
					   GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			doNotShowAgainCheckBox =
				new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
		}

		/**
		 * Stores the opposite of the checkbox, so ticking "do not show again" writes false and the
		 * next showDialog leaves the intro out.
		 */
		public boolean deploy()
		{
			Support.setBooleanPreference(Support.getProfile(),
										 "ShowUnloadDatabaseWizIntro",
										 !doNotShowAgainCheckBox.isSelected());
			return true;
		}

		public void releaseResources()
		{
			super.releaseResources();
		}
	}

	/**
	 * Source page. It lets the user pick the UltraLite database to unload and, on each pick,
	 * copies that database's settings and table list into the shared state.
	 */
	class UnloadDatabaseWizFromULDBPage extends CommonWizOpenDatabasePage
	{
		UnloadDatabaseWizFromULDBPage(SCDialogSupport dsupport, CommonWizExistingDatabase existingDatabaseController, Database db)
		{
			super(dsupport, WIZARD_ICON,
				  "UNLOAD_WIZ_TITLE_FROM_ULDB",
				  "UNLOAD_WIZ_DESCR_FROM_ULDB",
				  "UNLOAD_WIZ_SENT_SELECT_FROM_DB",
				  "UNLOAD_WIZ_EXIST_DB_INFO_WINT",
				  1,
				  32,
				  db,
				  existingDatabaseController);
		}

		/**
		 * Runs each time a source is chosen. The name set here is later compared with the target
		 * name on the existing-database page.
		 */
		protected void databaseSelected(Database db)
		{
			_unloadParameters.fromDatabaseName = db.getName();
			gatherProperties(db);
			gatherTables(db);
		}

		/**
		 * Replaces _sourceTables with the names the query returns, in the order it returns them.
		 */
		private void gatherTables(Database db)
		{
			// A fresh list is made first, so a later pick never mixes tables from two databases.
			_sourceTables = new ArrayList<String>();
			SQLQuery sql = db.createQuery();
			try
			{
				sql.open(SQL_SELECT_AVAILABLE_TABLES);
				while(sql.next())
				{
					String temp = sql.getString(1);
					_sourceTables.add(temp);
				}
			}
			catch(SQLException e)
			{
				// On a query error the list keeps whatever rows were read before the error,
				// possibly none, and the wizard goes on.
				return;
			}
			finally
			{
				// The query is closed both after a normal read and after an error.
				sql.close();
			}
		}

		/**
		 * Copies the source's encryption, page size, collation, case sensitivity and database
		 * options into the parameters, so the new target can be created with the same settings.
		 */
		private void gatherProperties(Database db)
		{
			_unloadParameters.encryptionKey = db.getEncryptionKey();
			_unloadParameters.encryptionAlgorithm = db.getEncryptionType();
			_unloadParameters.pageSize = db.getPageSize();
			// An encryption type of 0 means the source is not encrypted; any other value turns
			// encrypt on, which createNewDatabaseConnectionInfo checks before applying the key.
			_unloadParameters.encrypt = _unloadParameters.encryptionAlgorithm != 0;
			_unloadParameters.collationName = db.getCollationLabel();
			_unloadParameters.caseSensitiveValues = db.isCaseSensitive();

			// UTF-8 is used when the collation is UTF8BIN or the character set is "UTF-8", but
			// only if both values are present; when either is null it is off.
			if(_unloadParameters.collationName != null && db.getCharSet() != null)
			{
				_unloadParameters.useUTF8CharSet =
					_unloadParameters.collationName.equals("UTF8BIN") ||
					db.getCharSet().equals("UTF-8");
			}
			else
			{
				_unloadParameters.useUTF8CharSet = false;
			}

			try
			{
				// Matches each option by its exact name; numeric ones are parsed with
				// Integer.valueOf, and names not listed here are ignored.
				ULProperty[] propList = db.getDatabaseLevelProperties();

				for(ULProperty prop : propList)
				{
					if(prop.name.equals("date_format"))
					{
						_unloadParameters.dateFormat = prop.value;
					}
					else if(prop.name.equals("date_order"))
					{
						_unloadParameters.dateOrder = prop.value;
					}
					else if(prop.name.equals("nearest_century"))
					{
						// Integer.valueOf throws NumberFormatException on text that is not a
						// number, and the handler below catches only SQLException.
						_unloadParameters.nearestCentury = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("precision"))
					{
						_unloadParameters.precision = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("scale"))
					{
						_unloadParameters.scale = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("time_format"))
					{
						_unloadParameters.timeFormat = prop.value;
					}
					else if(prop.name.equals("timestamp_format"))
					{
						_unloadParameters.timestampFormat = prop.value;
					}
					else if(prop.name.equals("timestamp_with_time_zone_format"))
					{
						_unloadParameters.timestampTZFormat = prop.value;
					}
					else if(prop.name.equals("timestamp_increment"))
					{
						_unloadParameters.timestampIncrement = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("ChecksumLevel"))
					{
						_unloadParameters.checksumLevel = prop.value;
					}
					else if(prop.name.equals("MaxHashSize"))
					{
						_unloadParameters.maxHashSize = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("global_database_id"))
					{
						_unloadParameters.databaseID = Integer.valueOf(prop.value);
					}
					else if(prop.name.equals("CharSet"))
					{
						//Do nothing
					}
				}
			}
			catch(SQLException e)
			{
			}
		}

		/**
		 * Accepts the page only when the base check passes and the connect page exists, which it
		 * does once the constructor has finished.
		 */
		public boolean verify()
		{
			// Both conditions are needed before any dependent page is marked; on failure nothing
			// is refreshed and the wizard stays here.
			if(super.verify() && _connectPage != null)
			{
				// A new source can change the table list and the default database name, so the
				// connect and tables pages are marked to rebuild before they are shown.
				refreshPages();

				_connectPage.setRefresh();
				_tablesPage.setRefresh();

				return true;
			}
			else
			{
				return false;
			}
		}

		public boolean onWizardFinish()
		{
			return true;
		}
	}

	/**
	 * Lets the user pick one of the four targets. Its verify sets reloadType, which decides the
	 * route through every later page.
	 */
	class UnloadDatabaseWizUnloadTypePage extends SQLAnyBaseWizardPageController
	{
		private UnloadDatabaseWizUnloadTypePage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_TYPE"),
				  Support.getString("UNLOAD_WIZ_DESCR_TYPE"));

			SybMultiLineLabel reloadTypeLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_RELOAD_TYPE"));
			_panel.add(reloadTypeLabel, 1, 0, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);

			reloadFileRadioButton = new SybRadioButton(
				Support.getString("UNLOAD_WIZ_RADB_RELOAD_FILE"));
			SybMultiLineLabel reloadFileLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_RELOAD_FILE"));
			_panel.add(reloadFileRadioButton, 1, 1, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(reloadFileLabel, 1, 2, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			sqlFileRadioButton = new SybRadioButton(
				Support.getString("UNLOAD_WIZ_RADB_RELOAD_SQL"));
			SybMultiLineLabel sqlFileLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_RELOAD_SQL"));
			_panel.add(sqlFileRadioButton, 1, 3, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(sqlFileLabel, 1, 4, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			newDatabaseRadioButton = new SybRadioButton(
				Support.getString("UNLOAD_WIZ_RADB_NEW_DATABASE"));
			SybMultiLineLabel newDatabaseLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_NEW_DATABASE"));
			_panel.add(newDatabaseRadioButton, 1, 5, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(newDatabaseLabel, 1, 6, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			existingDatabaseRadioButton = new SybRadioButton(
				Support.getString("UNLOAD_WIZ_RADB_EXISTING_DATABASE"));
			SybMultiLineLabel existingDatabaseLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_EXISTING_DATABASE"));
			_panel.add(existingDatabaseRadioButton, 1, 7, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(existingDatabaseLabel, 1, 8, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			// Putting the four buttons in one group keeps exactly one selected at a time, so
			// verify's final else always means the existing-database button.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
			{
				reloadFileRadioButton, sqlFileRadioButton, newDatabaseRadioButton, existingDatabaseRadioButton
			});

			_panel.add(Box.createGlue(), 1, 9, 0, 1, 0, 1,
					   GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Selects the XML reload file as the starting choice.
			_init();
		}

		private void _init()
		{
			reloadFileRadioButton.setSelected(true);
		}

		public void refresh()
		{}

		public void enableComponents()
		{
		}

		/**
		 * Turns the selection into reloadType and updates the shared state that choice needs. For
		 * example, choosing SQL file sets reloadType to 3, sets _enableNewDB to false and marks
		 * the file page to refresh.
		 */
		public boolean verify()
		{
			if(reloadFileRadioButton.isSelected() == true)
			{
				_unloadParameters.reloadType = FILE_RELOAD;
				_enableNewDB = false;
				// Both file targets and the new-database target tell the target to treat itself as
				// a new database; only the existing-database branch leaves the target as it was.
				_unloadParameters.toDB.setNewDatabase(getJDialog());
				// The file page's extension, filter and button mask depend on reloadType, so it
				// must refresh after this change.
				_unloadToFilePage.setRefresh();
			}
			else if (sqlFileRadioButton.isSelected() == true)
			{
				_unloadParameters.reloadType = SQL_FILE;
				_enableNewDB = false;
				_unloadParameters.toDB.setNewDatabase(getJDialog());
				_unloadToFilePage.setRefresh();
			}
			else if(newDatabaseRadioButton.isSelected() == true)
			{
				_unloadParameters.reloadType = NEW_DATABASE;
				_enableNewDB = true;
				_unloadParameters.toDB.setNewDatabase(getJDialog());
			}
			else
			{
				_unloadParameters.reloadType = EXISTING_DATABASE;
				_enableNewDB = false;
			}
			// The tables page is always marked, because its refresh enables or disables data-only
			// depending on reloadType.
			_tablesPage.setRefresh();
			return true;
		}

		public void releaseResources()
		{
			super.releaseResources();
		}

		SybRadioButton reloadFileRadioButton;
		SybRadioButton sqlFileRadioButton;
		SybRadioButton newDatabaseRadioButton;
		SybRadioButton existingDatabaseRadioButton;
	}

	/**
	 * Asks for the output file of an XML or SQL unload. Its settings and its verify follow
	 * reloadType, and it only records a file name for those two types.
	 */
	private class UnloadDatabaseWizUnloadToFilePage extends SQLAnyBaseWizardPageController
		implements DocumentListener
	{
		private UnloadDatabaseWizUnloadToFilePage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_XMLFILE"),
				  Support.getString("UNLOAD_WIZ_DESCR_XMLFILE"), 32);

			SybMultiLineLabel reloadFileNameLabel = new SybMultiLineLabel(
				Support.getString("UNLOAD_WIZ_SENT_RELOAD_FILE_NAME"));
			reloadFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME"),
				3, false, 32L);
			reloadFileNameEditor.getTextField().setPreferredWidth(450);
			SybLabel reloadFileNameTextLabel = new SybLabel(
				Support.getString("UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME"));
			reloadFileNameTextLabel.setLabelFor(reloadFileNameEditor.getTextField());
			_panel.add(reloadFileNameLabel, 1, 0, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(reloadFileNameTextLabel, 1, 1, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(reloadFileNameEditor, 1, 2, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0, 1,
					   GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			finishTextLabel = new SybLabel(
				Support.getString("UNLOAD_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 1, 4, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS,
					   0, 0);

			_init();
		}

		private void _init()
		{
			reloadFileNameEditor.setDialogSupport(_dialogSupport);
			reloadFileNameEditor.setFileName(""); //$NON-NLS-1$
			reloadFileNameEditor.addDocumentListener(this);
		}

		/**
		 * Sets the file editor and finish text to suit reloadType. XML uses extension "xml",
		 * filter 32 and mask 32 with an empty finish text; SQL uses "sql", filter 64 and mask
		 * 16777280 with the finish text shown.
		 */
		public void refresh()
		{
			long fileFilter;
			String defaultExt;

			if(_unloadParameters.reloadType == FILE_RELOAD)
			{
				defaultExt = "xml";
				fileFilter = 32L;
				// An XML unload goes on to the options page, so the finish text is cleared here.
				finishTextLabel.setText("");
				setProceedButtonMask(32);
			}
			else
			{
				defaultExt = "sql";
				fileFilter = 64L;
				finishTextLabel.setText(Support.getString("UNLOAD_WIZ_SENT_FINISH"));
				setProceedButtonMask(16777280);
			}

			reloadFileNameEditor.setDefaultExtension(defaultExt);
			reloadFileNameEditor.setFileFilter(fileFilter);
		}

		/**
		 * Next is allowed only when the file name has at least one character after trimming.
		 */
		public void enableComponents()
		{
			String fileName = reloadFileNameEditor.getFileName().trim();
			setProceedButtonsEnabled(fileName.length() > 0);
		}

		/**
		 * Validates the output file for the two file types and stores the resolved name; for any
		 * other type it only clears reloadFileName.
		 */
		public boolean verify()
		{
			String missingFileMessageKey = null;

			if(_unloadParameters.reloadType == FILE_RELOAD)
				missingFileMessageKey = "ERRM_INVALID_XML_FILE";
			else if(_unloadParameters.reloadType == SQL_FILE)
				missingFileMessageKey = "ERRM_INVALID_SQL_FILE";
			else
			{
				// Cleared so a file chosen on an earlier pass does not stay in effect after the
				// user switches to a database target.
				_unloadParameters.reloadFileName = null;
				return true;
			}

			String fileName = reloadFileNameEditor.getFileName().trim();
			// A null return means the name was rejected; the error key chosen above tells which
			// message fits the file type.
			String actualFileName = UnloadDatabaseWizard.this.verifyOutputFile(fileName,
				false, false, missingFileMessageKey);
			if(actualFileName == null)
			{
				reloadFileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}

			_unloadParameters.reloadFileName = actualFileName;
			return true;
		}

		/**
		 * Removes this page as the editor's document listener before the base release.
		 */
		public void releaseResources()
		{
			reloadFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Gives the quick-wizard text for the current type: the XML description for XML, the SQL
		 * one for any other value.
		 */
		public String getQuickWizardPageDescription()
		{
			String descKey;

			if(_unloadParameters.reloadType == FILE_RELOAD)
				descKey = "UNLOAD_WIZ_DESCR_XMLFILE";
			else
				descKey = "UNLOAD_WIZ_DESCR_SQLFILE";

			return Support.getString(descKey);
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		SQLAnyFileNameEditor reloadFileNameEditor;
		SybLabel finishTextLabel;
	}

	/**
	 * Target page for an unload into an existing UltraLite database. After a pick it routes either
	 * through the backup page or straight to the connect page.
	 */
	class UnloadDatabaseWizULExistingDBPage extends CommonWizOpenDatabasePage
	{
		UnloadDatabaseWizULExistingDBPage(SCDialogSupport dsupport, CommonWizExistingDatabase existingDatabaseController)
		{
			super(dsupport, WIZARD_ICON,
				  "UNLOAD_WIZ_TITLE_EXISTDBF",
				  "UNLOAD_WIZ_DESCR_EXISTDBF",
				  "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
				  "UNLOAD_WIZ_EXIST_DB_INFO_WINT",
				  1,
				  16777312,
				  null,
				  existingDatabaseController);
		}

		/**
		 * Records the chosen target's file name and name; the file name is what the backup page
		 * and the "wce:" test below read.
		 */
		protected void databaseSelected(Database db)
		{
			_unloadParameters.databaseFileName = db.getFileName();
			_unloadParameters.toDatabaseName  = db.getName();
		}

		/**
		 * Along with the base checks, rejects a target whose name equals the source name, so a
		 * database is never reloaded into itself.
		 */
		public boolean verify()
		{
			if(super.verify() && _connectPage != null)
			{
				// fromDatabaseName was set when the source was picked on the earlier page.
				if(_unloadParameters.fromDatabaseName.equals(_unloadParameters.toDatabaseName))
				{
					Support.showError(getJDialog(), Support.getString("UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE")); //$NON-NLS-1$
					return false;
				}
				_connectPage.setRefresh();

				return true;
			}
			else
			{
				return false;
			}
		}

		/**
		 * The base finish action runs only when the user is unloading into an existing database;
		 * for any other type this page does nothing on finish.
		 */
		public boolean onWizardFinish()
		{
			if(_unloadParameters.reloadType == EXISTING_DATABASE)
			{
				return super.onWizardFinish();
			}
			else
			{
				return true;
			}
		}

		/**
		 * Picks the next page from the target's file name: "wce:" files skip the backup page and
		 * go straight to the connect page, and others go on to the backup page.
		 */
		public int onWizardNext()
		{
			int pageIndex = super.onWizardNext();
			// -1 from the base means the page did not pass, so the wizard stays here. The prefix
			// test ignores case, so "WCE:db.udb" and "wce:db.udb" both skip the backup.
			if(pageIndex == -1)
			{
				return -1;
			}
			else if(_unloadParameters.databaseFileName.regionMatches(
				true, 0, "wce:", 0, "wce:".length()))
			{
				// databases on a Windows CE device are not backed up
				_skipBackup = true;
				// Cleared so a backup file picked on an earlier pass is not used for a target that
				// skips the backup.
				_unloadParameters.backupFile = null;
				return _connectPageIndex;
			}
			else
			{
				// Setting the flag before the refresh is required, because the backup page's
				// refresh does nothing while _skipBackup is true.
				_skipBackup = false;
				_backupPage.refresh();
				// Returns 0 instead of a jump target; the backup page sits in the slot right after
				// this one.
				return 0;
			}
		}
	}

	/**
	 * Backup page for an existing-database target. It stores the chosen backup file in the
	 * parameters and is skipped when _skipBackup is set.
	 */
	class UnloadDatabaseWizBackupPage extends WizBackupPage
	{
		UnloadDatabaseWizBackupPage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_BACKUPDB"),
				  Support.getString("UNLOAD_WIZ_DESCR_BACKUPDB"),
				  "UNLOAD_WIZ_SENT_BACKUP_DATABASE");
		}

		/**
		 * Does nothing while the backup is skipped. Otherwise it chooses the button mask and
		 * finish text from whether the target is a connected database, then lets the base refresh
		 * its fields.
		 */
		public void refresh()
		{
			if (!_skipBackup)
			{
				// A connected target uses mask 16777280 with the finish text shown; any other
				// target uses 16777312 with it hidden.
				if(_unloadParameters.toDB.isConnectedDatabase())
				{
					setProceedButtonMask(16777280);
					finishTextLabel.setVisible(true);
				}
				else
				{
					setProceedButtonMask(16777312);
					finishTextLabel.setVisible(false);
				}
				finishTextLabel.setText(Support.getString("UNLOAD_WIZ_SENT_FINISH"));
				super.refresh();
			}
		}

		/**
		 * Tells the base page which file to back up: the target file recorded when the existing
		 * database was picked.
		 */
		protected String getDatabaseFileName()
		{
			return _unloadParameters.databaseFileName;
		}

		/**
		 * Called by the base page with the chosen backup file; recording it in the parameters is
		 * all this page does.
		 */
		protected void deploy(String filename)
		{
			_unloadParameters.backupFile = filename;
		}

		/**
		 * The base finish action, which goes on to deploy, runs only for an existing-database
		 * target that is not skipping the backup.
		 */
		public boolean onWizardFinish()
		{
			if(_unloadParameters.reloadType == EXISTING_DATABASE && !_skipBackup)
			{
				return super.onWizardFinish();
			}
			else
			{
				return true;
			}
		}

		/**
		 * After a passing check the wizard always jumps to the connect page, past the new-database
		 * pages in the slots between.
		 */
		public int onWizardNext()
		{
			int pageIndex = super.onWizardNext();
			if(pageIndex == -1)
			{
				return -1;
			}
			else
			{
				return _connectPageIndex;
			}
		}
	}

	/**
	 * Chooses structure, data or both, and either all tables or a list of tables, from the
	 * source's user tables. Button states are recomputed after every selection change, so Next is
	 * blocked while a needed table list is empty.
	 */
	private class UnloadDatabaseWizTablesPage extends SQLAnyBaseWizardPageController
		implements ListSelectionListener, MouseListener, ItemListener, ActionListener
	{
		private UnloadDatabaseWizTablesPage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_TOPTIONS"),
				  Support.getString("UNLOAD_WIZ_DESCR_TOPTIONS"));

			// Field initializers run before this constructor body, so the label added at row 0 is
			// the structure-or-data question made where the field is declared.
			_panel.add(tablesTextMultiLineLabel, 1, 0, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);

			SQLAnyGridBagPanel structurePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			dataOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_DATA_ONLY"));
			structureOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_ONLY"));
			bothRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
				{
					dataOnlyRadioButton, structureOnlyRadioButton,
					bothRadioButton
				});

			structurePanel.add(dataOnlyRadioButton, 0, 1, 1, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			structurePanel.add(structureOnlyRadioButton, 1, 1, 1, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			structurePanel.add(bothRadioButton, 2, 1, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(structurePanel, 1,1,0,1,0,0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			// The field is then pointed at a second label, the table question at row 2; the first
			// label stays on the panel.
			tablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_TABLES"));
			_panel.add(tablesTextMultiLineLabel, 1, 2, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);

			unloadAllTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS"));
			unloadSelectedTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
				{
					unloadAllTablesRadioButton, unloadSelectedTablesRadioButton
				});

			SQLAnyGridBagPanel unloadPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			unloadPanel.add(unloadAllTablesRadioButton, 0, 1, 1, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			unloadPanel.add(unloadSelectedTablesRadioButton, 1, 1, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(unloadPanel, 1,3,0,1,0,0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			//tablesPanel contains left and right table panels
			//////////Start left table panel
			SQLAnyGridBagPanel leftSelectionPanel =
				new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			// A single-column table of names; both tables use column 0 (TABLE_NAME) for the table
			// name.
			availableTablesTable = new SQLAnyTable(
				new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(
					Support.getString("TBLH_NAME"), //$NON-NLS-1$
					Support.getString("TBLH_NAME_TTIP")) }); //$NON-NLS-1$
			availableTablesTable.getScrollPane().
				setPreferredSize(new Dimension(200, 175));
			availableTablesTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_AVAILABLE_TABLES"));
			availableTablesTextLabel.setLabelFor(availableTablesTable);
			leftSelectionPanel.add(availableTablesTextLabel, 0, 0, 1, 1, 0, 0,
								   GridBagConstraints.WEST, GridBagConstraints.NONE,
								   SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			leftSelectionPanel.add(availableTablesTable.getScrollPane(), 0, 1,
								   1, 1, 1, 1,
								   GridBagConstraints.WEST, GridBagConstraints.BOTH,
								   SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(leftSelectionPanel,
					   1, 4,
					   1, 1, .5, 1,
					   GridBagConstraints.WEST, GridBagConstraints.BOTH,
					   SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			//////////Start center panel with buttons

			SQLAnyGridBagPanel buttonPanel =
				new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			addButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ARROWS"));
			addAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS"));
			removeButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ARROWS"));
			removeAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS"));
			buttonPanel.add(addButton,0,0,1,1,0,.5,
							GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
							SQLAnyPanelConstants.INSETS, 0, 0);
			buttonPanel.add(addAllButton,0,1,1,1,0,0,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
							SQLAnyPanelConstants.INSETS, 0, 0);
			buttonPanel.add(removeButton,0,2,1,1,0,0,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
							SQLAnyPanelConstants.INSETS, 0, 0);
			buttonPanel.add(removeAllButton,0,3,1,1,0,.5,
							GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
							SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(buttonPanel, 2, 4, 1, 1, 0, 1,
					   GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			//////////Start right table panel
			SQLAnyGridBagPanel rightSelectionPanel =
				new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			selectedTablesTable = new SQLAnyTable(
				new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(
					Support.getString("TBLH_NAME"), //$NON-NLS-1$
					Support.getString("TBLH_NAME_TTIP")) }); //$NON-NLS-1$
			selectedTablesTable.getScrollPane().
				setPreferredSize(new Dimension(200, 175));
			selectedTablesTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_SELECTED_TABLES"));
			selectedTablesTextLabel.setLabelFor(selectedTablesTable);
			rightSelectionPanel.add(selectedTablesTextLabel, 0, 0, 1, 1, 0, 0,
									GridBagConstraints.WEST, GridBagConstraints.NONE,
									SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			rightSelectionPanel.add(selectedTablesTable.getScrollPane(),
									0, 1, 1, 1, 1, 1,
									GridBagConstraints.WEST, GridBagConstraints.BOTH,
									SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(rightSelectionPanel,
					   3, 4,
					   1, 1, .5, 1,
					   GridBagConstraints.WEST, GridBagConstraints.BOTH,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init()
		{
			// Starts with structure and data; listeners are added after that, so this first
			// selection triggers none of them.
			bothRadioButton.setSelected(true);
			bothRadioButton.addItemListener(this);
			structureOnlyRadioButton.addItemListener(this);
			dataOnlyRadioButton.addItemListener(this);
			unloadAllTablesRadioButton.addItemListener(this);
			unloadSelectedTablesRadioButton.addItemListener(this);
			availableTablesTable.addListSelectionListener(this);
			availableTablesTable.addMouseListener(this);
			// Insert on a focused available-tables list adds the selected rows, and Delete on a
			// focused selected list removes them; both come through actionPerformed with the
			// command strings above.
			availableTablesTable.registerKeyboardAction(this, ACTN_ADD,
				KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
				JComponent.WHEN_FOCUSED);
			addButton.addActionListener(this);
			addAllButton.addActionListener(this);
			removeButton.addActionListener(this);
			removeAllButton.addActionListener(this);
			selectedTablesTable.addListSelectionListener(this);
			selectedTablesTable.addMouseListener(this);
			selectedTablesTable.registerKeyboardAction(this, ACTN_REMOVE,
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
				JComponent.WHEN_FOCUSED);
		}

		/**
		 * Rebuilds the page each time it is shown after being marked. Data-only is allowed only
		 * when the target is not a new database, and any earlier table selection is dropped.
		 */
		public void refresh()
		{
			//If this a new database, limit reload structure option to Structure and Data
			if(_unloadParameters.reloadType == UnloadDatabaseWizard.NEW_DATABASE)
			{
				// A new-database target cannot take data without structure, so a data-only choice
				// is switched to both before the button is disabled.
				if(dataOnlyRadioButton.isSelected())
				{
					bothRadioButton.setSelected(true);
				}
				dataOnlyRadioButton.setEnabled(false);
			}
			else
			{
				dataOnlyRadioButton.setEnabled(true);
			}

			// The chosen list is emptied and the available list is rebuilt from _sourceTables, so
			// tables from an earlier source never stay in either list.
			selectedTablesTable.clear();
			_filterTables();
		}

		//table column index constants
		private final static int TABLE_NAME = 0;

		//Fill the available tables list with the tables of the source database
		private void _filterTables()
		{
			// Cleared first, so rebuilding never leaves duplicate rows.
			availableTablesTable.clear();
			Iterator<String> it = _sourceTables.iterator();
			while(it.hasNext())
			{
				String tableName = it.next();
				availableTablesTable.addRow(new Object[]
					{ new SQLAnyIconTextData(Constants.ICON_TABLE, tableName) });
			}
		}

		/**
		 * Adds each highlighted available row to the chosen list, skipping names already there,
		 * then updates the buttons.
		 */
		private void _addSelectedTables()
		{
			int[] rows = availableTablesTable.getSelectedRows();
			for(int i = 0, n = rows.length; i < n; i++)
			{
				_addTable(rows[i]);
			}

			enableComponents();
		}

		private void _addAllTables()
		{
			for(int i = 0, n = availableTablesTable.getRowCount(); i < n; i++)
			{
				_addTable(i);
			}

			enableComponents();
		}

		/**
		 * Copies one available row into the chosen list by name.
		 */
		private void _addTable(int index)
		{
			String tableName = availableTablesTable.getTextAt(index, TABLE_NAME);
			int selectedIndex = selectedTablesTable.findRow(tableName);
			// findRow returning -1 means the name is not listed yet, so adding the same table
			// twice leaves one row.
			if(selectedIndex == -1)
			{
				selectedTablesTable.addRow(new Object[]
					{ new SQLAnyIconTextData(Constants.ICON_TABLE, tableName) });
			}
		}

		/**
		 * Deletes the highlighted chosen rows, then gives the list focus if no row is left
		 * selected.
		 */
		private void _removeSelectedTables()
		{
			int[] indices = selectedTablesTable.getSelectedRows();
			// Goes from the highest index down so earlier indices stay valid: with rows 1 and 3
			// selected, 3 goes first; removing 1 first would move the old row 3 to 2.
			for(int i = indices.length - 1; i >= 0; i--)
			{
				selectedTablesTable.removeRow(indices[i]);
			}
			if(selectedTablesTable.getSelectedRowCount() == 0)
			{
				selectedTablesTable.requestFocusInWindow();
			}
			enableComponents();
		}

		private void _removeAllTables()
		{
			selectedTablesTable.clear();
			enableComponents();
		}

		/**
		 * Sets every control's state from the current choices. Table controls work only when data
		 * is included and "selected tables" is picked, and each add or remove button also needs
		 * rows, or a selection, to act on.
		 */
		public void enableComponents()
		{
			// Data is included unless structure-only is picked, so both data-only and both count.
			boolean dataSelected = structureOnlyRadioButton.isSelected() != true;
			boolean partialSelected = unloadSelectedTablesRadioButton.isSelected();
			boolean significantAvailableTables =
				availableTablesTable.getRowCount() > 0;
			boolean significantAvailableTablesSelection =
				!availableTablesTable.isSelectionEmpty();
			boolean significantSelectedTables =
				selectedTablesTable.getRowCount() > 0;
			boolean significantSelectedTablesSelection =
				!selectedTablesTable.isSelectionEmpty();

			unloadSelectedTablesRadioButton.setEnabled(dataSelected);
			unloadAllTablesRadioButton.setEnabled(dataSelected);
			availableTablesTextLabel.setEnabled(
				dataSelected && partialSelected);
			availableTablesTable.setEnabled(
				dataSelected && partialSelected);
			// For example, with data included, "selected tables" picked and nothing highlighted in
			// the available list, Add stays disabled while Add All is enabled if that list has any
			// rows.
			addButton.setEnabled(dataSelected &&
				(partialSelected && significantAvailableTablesSelection == true));
			addAllButton.setEnabled(dataSelected &&
				(partialSelected && significantAvailableTables == true));
			removeButton.setEnabled(dataSelected &&
				(partialSelected && significantSelectedTablesSelection == true));
			removeAllButton.setEnabled(dataSelected &&
				(partialSelected && significantSelectedTables == true));
			selectedTablesTextLabel.setEnabled(
				dataSelected && partialSelected);
			selectedTablesTable.setEnabled(
				dataSelected && partialSelected);

			// Worked case: structure-only passes at once; both with "all tables" passes; both with
			// "selected tables" and an empty chosen list is blocked until one table is added.
			setProceedButtonMask(32);

			// when unloading selected tables, at least one table must be selected
			setProceedButtonsEnabled((!dataSelected) ||
									 (!partialSelected || significantSelectedTables));
		}

		/**
		 * Writes the table list and the structure and data flags into the parameters; it never
		 * fails.
		 */
		public boolean verify()
		{
			//gather selected tables
			if(unloadAllTablesRadioButton.isSelected())
			{
				// null means every table is unloaded, as opposed to an empty list.
				_unloadParameters.tables = null;	// all tables
			}
			else	// gather selected tables
			{
				// Joins the chosen names with commas and no spaces: rows "Orders" and "Items"
				// become "Orders,Items", and no rows give an empty string.
				StringBuilder buff = new StringBuilder();
				int count = selectedTablesTable.getRowCount();
				if(count > 0)
				{
					buff.append(selectedTablesTable.getTextAt(0, 0));
				}
				for(int i = 1; i < count; i++)
				{
					buff.append(",").append(selectedTablesTable.getTextAt(i, 0));
				}
				_unloadParameters.tables = buff.toString();
			}
			// Maps the three buttons to the two flags: structure-only gives true/false, data-only
			// gives false/true, and both gives true/true.
			if(structureOnlyRadioButton.isSelected())
			{
				_unloadParameters.unloadStructure = true;
				_unloadParameters.unloadData = false;
			}
			else if (dataOnlyRadioButton.isSelected())
			{
				_unloadParameters.unloadStructure = false;
				_unloadParameters.unloadData = true;
			}
			else
			{
				_unloadParameters.unloadStructure = true;
				_unloadParameters.unloadData = true;
			}

			return true;
		}

		/**
		 * Routes to the page that suits reloadType, using the jump targets recorded in the
		 * wizard's constructor. Both file types share the file-name page.
		 */
		public int onWizardNext()
		{
			int pageIndex = super.onWizardNext();
			if(pageIndex == -1)
			{
				return -1;
			}
			else
			{
				// Any reloadType other than the four constants returns -1, which keeps the wizard
				// on this page.
				switch(_unloadParameters.reloadType)
				{
					case UnloadDatabaseWizard.NEW_DATABASE:
						return _newDatabasePageStartIndex;
					case UnloadDatabaseWizard.EXISTING_DATABASE:
						return _existingDatabasePageIndex;
					case UnloadDatabaseWizard.FILE_RELOAD:
						return _unloadToFilePageIndex;
					case UnloadDatabaseWizard.SQL_FILE:
						return _unloadToFilePageIndex;

					default:
						return -1;
				}
			}
		}

		/**
		 * Finishing from this page checks the page and then deploys; deploy runs only if verify
		 * returns true.
		 */
		public boolean onWizardFinish()
		{
			return verify() && deploy();
		}

		/**
		 * Removes every listener and key binding that _init added before the base release.
		 */
		public void releaseResources()
		{
			unloadAllTablesRadioButton.removeItemListener(this);
			unloadSelectedTablesRadioButton.removeItemListener(this);
			availableTablesTable.removeListSelectionListener(this);
			availableTablesTable.removeMouseListener(this);
			availableTablesTable.unregisterKeyboardAction(
				KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
			addButton.removeActionListener(this);
			addAllButton.removeActionListener(this);
			removeButton.removeActionListener(this);
			removeAllButton.removeActionListener(this);
			selectedTablesTable.removeListSelectionListener(this);
			selectedTablesTable.removeMouseListener(this);
			selectedTablesTable.unregisterKeyboardAction(
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
			bothRadioButton.removeItemListener(this);
			structureOnlyRadioButton.removeItemListener(this);
			dataOnlyRadioButton.removeItemListener(this);

			super.releaseResources();
		}

		public void valueChanged(ListSelectionEvent e)
		{
			enableComponents();
		}

		/**
		 * A double-click (click count above 1) on either list moves the highlighted rows across,
		 * like the add or remove button for that list.
		 */
		public void mouseClicked(MouseEvent e)
		{
			Object source = e.getSource();
			int clickCount = e.getClickCount();
			if((source == availableTablesTable) && (clickCount > 1))
			{
				_addSelectedTables();
			}
			else if((source == selectedTablesTable) && (clickCount > 1))
			{
				_removeSelectedTables();
			}
		}

		public void mousePressed(MouseEvent e)
		{}

		public void mouseReleased(MouseEvent e)
		{}

		public void mouseEntered(MouseEvent e)
		{}

		public void mouseExited(MouseEvent e)
		{}

		/**
		 * Any radio button change can change which table controls may be used, so the state is
		 * recomputed.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			e.getSource();

			enableComponents();
		}

		/**
		 * Handles the four buttons and the two key bindings, then recomputes the state once more.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Object source = e.getSource();
			String command = e.getActionCommand();
			if(source == availableTablesTable)
			{
				// Key actions arrive with the table as their source, so the command string is
				// checked to make sure it is the add binding.
				if(command != null && command.equals(ACTN_ADD))
				{
					_addSelectedTables();
				}
			}
			else if(source == addButton)
			{
				_addSelectedTables();
			}
			else if(source == addAllButton)
			{
				_addAllTables();
			}
			else if(source == removeButton)
			{
				_removeSelectedTables();
			}
			else if(source == removeAllButton)
			{
				_removeAllTables();
			}
			else if(source == selectedTablesTable)
			{
				if(command != null && command.equals(ACTN_REMOVE))
				{
					_removeSelectedTables();
				}
			}

			// The add and remove helpers already update the state; this call also covers any
			// source not matched above.
			enableComponents();
		}

		/**
		 * Created before the constructor body and placed at row 0 there; the constructor then
		 * points this field at the table question label.
		 */
		SybMultiLineLabel tablesTextMultiLineLabel =
			new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA"));
		SybRadioButton unloadAllTablesRadioButton;
		SybRadioButton unloadSelectedTablesRadioButton;

		SybRadioButton dataOnlyRadioButton;
		SybRadioButton structureOnlyRadioButton;
		SybRadioButton bothRadioButton;

		SybLabel availableTablesTextLabel;
		SQLAnyTable availableTablesTable;

		SybButton addButton;
		SybButton addAllButton;
		SybButton removeButton;
		SybButton removeAllButton;

		SybLabel selectedTablesTextLabel;
		SQLAnyTable selectedTablesTable;

		SybLabel finishTextLabel;
	}

	/**
	 * Asks for the BLOB size and the directory that BLOB data goes into for an XML unload,
	 * creating the directory on request, then jumps to the connect page.
	 */
	class UnloadDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController
		implements DocumentListener
	{
		UnloadDatabaseWizOptionsPage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_BOPTIONS"),
				  Support.getString("UNLOAD_WIZ_DESCR_BOPTIONS"));

			// Kept so _init can pass it to the directory editor.
			dialogSupport = dsupport;
			// BLOB size and BLOB directory
			blobSize = new NumericTextField();
			SybLabel blobSizeLabel = new SybLabel(Support.getString("UNLOAD_WIZ_QUES_BLOB_SIZE"));
			blobSizeLabel.setLabelFor(blobSize);

			// Directory picker; its text is filled in by refresh.
			blobDir = new SQLAnyFileNameEditor((byte) 2, Support.getString("ERASE_DATABASE_WIZ_BTTE_BROWSE"), 3);
			blobDir.getTextField().setPreferredWidth(400);
			SybLabel blobDirLabel = new SybLabel(Support.getString("UNLOAD_WIZ_QUES_BLOB_DIR"));
			blobDirLabel.setLabelFor(blobDir.getTextField());

			_panel.add(blobSizeLabel, 1, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(blobSize,    1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(blobDirLabel,  1, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(blobDir, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			SybLabel finishTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 1, 6, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		private void _init()
		{
			blobDir.setDialogSupport(dialogSupport);
			blobDir.addDocumentListener(this);
		}

		/**
		 * Resets both fields on every refresh, so earlier edits are lost: the size goes back to
		 * 1024 and the directory to the one holding the chosen reload file.
		 */
		public void refresh()
		{
			blobSize.setText("1024");
			blobDir.getTextField().setText(SQLAnyUtils.getDirectoryFromPath(_unloadParameters.reloadFileName));
		}

		/**
		 * Chooses the mask from the type, then allows going on only when both the directory and
		 * the size are non-blank.
		 */
		public void enableComponents()
		{
			if(_unloadParameters.reloadType != FILE_RELOAD)
				setProceedButtonMask(16777312);
			else
				setProceedButtonMask(16777280);

			String directoryName = blobDir.getFileName().trim();

			setProceedButtonsEnabled( (directoryName.length() > 0) && (blobSize.getText().trim().length() > 0));
		}

		/**
		 * Checks and records the BLOB options for any type except SQL, which passes with nothing
		 * recorded.
		 */
		public boolean verify()
		{
			// A SQL file unload uses none of these options, so nothing here is checked or stored.
			if(_unloadParameters.reloadType == SQL_FILE)
			{
				return true;
			}
			else
			{
				String path = blobDir.getFileName().trim();

				// A directory that does not exist is created only after the user agrees; declining
				// or a failed create keeps the wizard on this page.
				if(SQLAnyUtils.isExistingDirectory(path) == false)
				{
					String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { path });//$NON-NLS-1$
					int yesno = Support.showQuestionYesNo(getJDialog(), message);
					// Any answer other than 0 counts as a refusal.
					if(yesno != 0)
						return false;
					if(SQLAnyUtils.createDirectory(path) == false)
					{
						Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { path }));//$NON-NLS-1$
						blobDir.getTextField().requestFocusInWindow();
						return false;
					}
				}
				// Resolved to a canonical path before it is stored.
				path = SQLAnyUtils.getCanonicalPath(path);
				// Used as a flag: 1 once the text parses as an integer of 0 or more. Worked cases:
				// "2048" sets it, "-5" leaves it 0, and text that is not a number throws inside
				// the try and also leaves it 0.
				int blobSizeI = 0;
				try
				{
					String value = blobSize.getText().trim();
					// A parse failure is caught by the handler below and leaves the flag at 0.
					if((value != null) && (Integer.parseInt(value) >= 0))
					{
						blobSizeI = 1;
					}
				}
				catch(Throwable x)
				{}

				if(blobSizeI != 0)
				{
					_unloadParameters.blobDirectory = path;
					// The stored size comes from getIntValue, not from the parsed text above.
					_unloadParameters.blobSize = blobSize.getIntValue();
				}
				else
				{
					Support.showError(getJDialog(), Support.getString("UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE"));//$NON-NLS-1$
					return false;
				}

				return deploy();
			}
		}

		/**
		 * On a passing check, skips to the connect page.
		 */
		public int onWizardNext()
		{
			int pageIndex = super.onWizardNext();
			if(pageIndex == -1)
			{
				return -1;
			}
			else
			{
				return _connectPageIndex;
			}
		}

		/**
		 * The base finish action runs only for the two file types; for database targets this page
		 * does nothing on finish.
		 */
		public boolean onWizardFinish()
		{
			if( (_unloadParameters.reloadType == SQL_FILE) || (_unloadParameters.reloadType == FILE_RELOAD))
			{
				return super.onWizardFinish();
			}
			else
			{
				return true;
			}
		}

		/**
		 * Nothing is written here; verify has already recorded the options.
		 */
		public boolean deploy()
		{
			return true;
		}

		public void releaseResources()
		{
			blobDir.removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Puts the reload file's name into the description text.
		 */
		public String getQuickWizardPageDescription()
		{
			String fileName = "";
			// When no reload file has been recorded, an empty string is used as the name.
			if (_unloadParameters.reloadFileName != null)
			{
				fileName = SQLAnyUtils.getFileFromPath(_unloadParameters.reloadFileName);
			}

			String format = Support.getString("UNLOAD_WIZ_DESCR_BOPTIONS");
			final String message = MessageText.format(format,
													  new Object[]
													  {
														  fileName
													  });
			return message;
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		private SCDialogSupport dialogSupport;
		SQLAnyFileNameEditor blobDir;
		NumericTextField blobSize;
	}

	/**
	 * Final page for the database targets. It asks whether to connect to the target after the
	 * unload and under what name; its deploy writes that choice into the shared parameters that
	 * the outer deploy reads.
	 */
	class UnloadDatabaseWizConnectPage extends SQLAnyBaseWizardPageController
		implements ItemListener, DocumentListener
	{
		UnloadDatabaseWizConnectPage(SCDialogSupport dsupport)
		{
			super(dsupport, WIZARD_ICON,
				  Support.getString("UNLOAD_WIZ_TITLE_CONNECT"),
				  Support.getString("UNLOAD_WIZ_DESCR_CONNECT"),
				  16777280);
			// connectCheckBox is a field with an initializer, so it already exists when the
			// constructor body adds it here.
			_panel.add(connectCheckBox, 1, 1, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS, 0, 0);
			databaseNameTextField = new LimitedTextField('*');
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel = new SybLabel(
				Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 2, 2, 0, 1, 1, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					   SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0, 1,
					   GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			SybLabel finishTextLabel = new SybLabel(
				Support.getString("UNLOAD_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 1, 4, 0, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE,
					   SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
					   0, 0);

			_init();
		}

		private void _init()
		{
			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);

			databaseNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Suggests a name: for a new target, the target file name without its extension; otherwise
		 * the existing target's name. For example, a 17-character name "customers_archive" is cut
		 * to "customers_archiv".
		 */
		public void refresh()
		{
			String databaseName;
			if(_unloadParameters.toDB.isNewDatabase())
			{
				databaseName = SQLAnyUtils.getFileWithoutExtensionFromPath( _unloadParameters.databaseFileName);
			}
			else
			{
				databaseName = _unloadParameters.toDatabaseName;
			}

			// database names are limited to 16 characters
			if (databaseName != null && databaseName.length() > 16)
				databaseNameTextField.setText(databaseName.substring(0, 16));
			else
				databaseNameTextField.setText(databaseName);
		}

		/**
		 * The name field works only while connecting is chosen; Next is blocked while connecting
		 * with an empty name.
		 */
		public void enableComponents()
		{
			boolean connect = connectCheckBox.isSelected();
			databaseNameTextLabel.setEnabled(connect);
			databaseNameTextField.setEnabled(connect);

			// Untrimmed, so a name of only spaces still counts as filled.
			setProceedButtonsEnabled((!connect) ||
				(databaseNameTextField.getText().length() > 0));
		}

		/**
		 * Records whether and under what name to connect. File types always record no connection,
		 * so the outer deploy never connects after a file unload.
		 */
		public boolean deploy()
		{
			if((_unloadParameters.reloadType != SQL_FILE) && (_unloadParameters.reloadType != FILE_RELOAD))
			{
				// Refreshes first if the page is still marked, so the name field holds the current
				// suggestion before it is read.
				if(needsRefresh())
				{
					refresh();
				}

				if(connectCheckBox.isSelected())
				{
					_unloadParameters.connect = true;
					_unloadParameters.connectDatabaseName = databaseNameTextField.getText();
				}
				else
				{
					_unloadParameters.connect = false;
					_unloadParameters.connectDatabaseName = null;
				}
			}
			else
			{
				// Clears both values so a connection chosen on an earlier pass is not kept for a
				// file target.
				_unloadParameters.connect = false;
				_unloadParameters.connectDatabaseName = null;
			}
			return true;
		}

		/**
		 * The base finish action, which leads to deploy, runs only for the two database targets.
		 */
		public boolean onWizardFinish()
		{
			if(_unloadParameters.reloadType == EXISTING_DATABASE ||
				_unloadParameters.reloadType == NEW_DATABASE)
			{
				return super.onWizardFinish();
			}
			else
			{
				return true;
			}
		}

		/**
		 * Removes the checkbox and document listeners added in _init before the base release.
		 */
		public void releaseResources()
		{
			connectCheckBox.removeItemListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);

			super.releaseResources();
		}

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		/**
		 * Created in its initializer, so it is ready when the constructor places it; _init ticks
		 * it, so connecting is the default.
		 */
		SybCheckBox connectCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_CONNECT"));
		SybLabel databaseNameTextLabel;
		LimitedTextField databaseNameTextField;
	}
}
