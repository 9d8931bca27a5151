package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.User;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class UserWizard extends SQLAnyBaseWizardDialogController {

    // the landscape icon used by the wizard
    private static final ImageIcon ICON_USER_WIZ = SQLAnyImageLoader.getImageIcon("userwiz", 1005);

    // wizard data
    private UserSetBO _userSetBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private User _user;
    private ImageIcon _icon;

    /**
     * Show a dialog controller of this type.
     *
     * @param parent the parent of the dialog
     * @param userSetBO the user set BO
     * @return true if the dialog was successfully created and completed; false otherwise
     */
    static boolean showDialog(final Window parent, final UserSetBO userSetBO) {
        final SCDialogSupport support = Support.createDialogSupport(parent);

        final String titleKey = "USER_WIZ_WINT_USER";
        final int numPages = 2;

        try {
            support.setDialogController(new UserWizard(support, userSetBO, numPages));
        } catch(SQLAnyException sx) {
            Support.handleSQLAnyException(parent, sx, userSetBO.getUsers().getDatabase());
            return false;
        }

        // set the wizard title and render it
        support.setTitle(Support.getString(titleKey));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setHelpButton(false);
        support.setModal(true);

        return support.render();
    }

    /**
     * Create an instance of this type.
     *
     * @param support  the dialog support template in use
     * @param userSetBO   the user set BO
     * @param numPages the number of pages in this dialog
     */
    private UserWizard(SCDialogSupport support, UserSetBO userSetBO, int numPages) throws SQLAnyException {
        super(support, new SCPageController[numPages]);

        // initialize data elements
        _userSetBO = userSetBO;
        _databaseBO = userSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _user = new User(_database);
        _icon = ICON_USER_WIZ;

        // add the wizard's pages
        int currentPage = 0;
        _pageControllers[currentPage++] = new UserWizNamePage(support);
        _pageControllers[currentPage++] = new UserWizPasswordPage(support);
    }

    /**
     * @inherit
     */
    public boolean deploy() {
        try {

			_user.create();
			_userSetBO.refresh();

        } catch (SQLException sx) {
			if(sx.getErrorCode() == -1104) {
				Support.showError(getJDialog(), Support.getString("USER_ERRM_TOO_MANY_UIDS"));
			} else if(sx.getErrorCode() == -250) {
				Support.showError(getJDialog(), Support.getString("USER_ERRM_UID_PWD_TOO_LONG"));
			} else if(sx.getErrorCode() == -760) {
				Support.showError(getJDialog(), Support.getString("USER_ERRM_UID_PWD_INVALID"));
			} else {
				Support.showSQLException(getJDialog(), sx, Support.getString("USER_ERRM_CREATE_FAILED"));
			}
			return false;
        }

		try {
			// Once created, select the newly created user.

			UserBO userBO = (UserBO) _userSetBO.getItem(_user.getName());
			if(userBO != null) {
				userBO.select((byte) 2);
			}
        } catch (SQLAnyException sx) {
            Support.showSQLAnyException(getJDialog(), sx);
		}

        return true;
    }

    /**
     * Release any resources associated with this object.
     */
    public void releaseResources() {
        _userSetBO = null;
        _databaseBO = null;
        _database = null;
        _user = null;
        _icon = null;
        super.releaseResources();
    }

    private class UserWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private LimitedTextField userNameTextField;

        /**
         * Create an instance of this class.
         *
         * @param support the dialog support for this page
         */
        private UserWizNamePage(final SCDialogSupport support) {
            super(support, _icon, Support.getString("USER_WIZ_TITLE_NAME"), Support.getString("USER_WIZ_DESCR_NAME"), 32);

            // intro text
            SybMultiLineLabel introMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_SENT_INTRO_USER"));

            int y = 0;
            _panel.add(introMultiLineLabel, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // "what is your name" static text
            y += 1;

            // text box for name
            userNameTextField = new LimitedTextField('.');
            userNameTextField.setPreferredWidth(400);

            // label for the name field
            SybLabel nameTextLabel = new SybLabel(Support.getString("USER_WIZ_QUEM_NAME_USER"));
            nameTextLabel.setLabelFor(userNameTextField);
            _panel.add(nameTextLabel, 1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            y += 1;
            _panel.add(userNameTextField, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            y += 1;
            _panel.add(Box.createGlue(), 1, y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Set up the name field.
         */
        private void _init() {
            userNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * @inherit
         */
        public void enableComponents() {
            setProceedButtonsEnabled(userNameTextField.getText().length() > 0);
        }

        /**
         * Validate the specified name as as user name.
         */
        public boolean verify() {
            UserBO userBO;

            try {
                userBO = (UserBO) _userSetBO.getItem(userNameTextField.getText());

                if(userBO == null) {
                    return true;
                }

                Support.showError(getJDialog(), Support.getString("USER_ERRM_NAME_EXISTS_USER"));
                userNameTextField.requestFocusInWindow();

            } catch (SQLAnyException sx) {
                Support.showSQLAnyException(getJDialog(), sx);
            }

            return false;
        }

        /**
         * Put the name into the User object.
         */
        public boolean deploy() {
            _user.setName(userNameTextField.getText());
            return true;
        }

        /**
         * Releases any resources used by this page.
         */
        public void releaseResources() {
            userNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * @inherit
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @inherit
         */
        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @inherit
         */
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    private class UserWizPasswordPage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private SybLabel passwordTextLabel;
        private LimitedPasswordField passwordTextField;
        private SybLabel confirmPasswordTextLabel;
        private LimitedPasswordField confirmPasswordTextField;
        private SybLabel finishTextLabel;

        /**
         * Create an instance of this class.
         *
         * @param support the dialog support for this page
         */
        private UserWizPasswordPage(final SCDialogSupport support) {
            super(support, _icon, Support.getString("USER_WIZ_TITLE_PASSWORD"), Support.getString("USER_WIZ_DESCR_PASSWORD"), 16777280);

            // password text box
            passwordTextField = new LimitedPasswordField('\u0004');
            passwordTextField.setPreferredWidth(200);

            passwordTextLabel = new SybLabel(Support.getString("USER_WIZ_LBCM_PASSWORD"));
            passwordTextLabel.setLabelFor(passwordTextField);

            int y = 0;
            _panel.add(passwordTextLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(passwordTextField, 2, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // confirm password textbox
            confirmPasswordTextField = new LimitedPasswordField('\u0004');
            confirmPasswordTextField.setPreferredWidth(200);

            confirmPasswordTextLabel = new SybLabel(Support.getString("USER_WIZ_LBCM_CONFIRM_PASSWORD"));
            confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);

            y += 1;
            _panel.add(confirmPasswordTextLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(confirmPasswordTextField, 2, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // assorted glue
            y += 1;
            _panel.add(Box.createGlue(), 1, y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            y += 1;
            finishTextLabel = new SybLabel();
            _panel.add(finishTextLabel, 1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        /**
         * Start listening to the password fields.
         */
        private void _init() {
            passwordTextField.getDocument().addDocumentListener(this);
            confirmPasswordTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enable/disable components on this page.
         */
        public void enableComponents() {
        }

        /**
         * Validate the two passwords as as user password.
         */
        public boolean verify() {
            String password = passwordTextField.getUnTrimmedPasswordString();
            String confirmPassword = confirmPasswordTextField.getUnTrimmedPasswordString();

            if(!confirmPassword.equals(password)) {
                Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                passwordTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Put the password into the User object.
         */
        public boolean deploy() {
            _user.setPassword(passwordTextField.getPasswordString());
            return true;
        }

        /**
         * Release any resources for this page.
         */
        public void releaseResources() {
            passwordTextField.getDocument().removeDocumentListener(this);
            confirmPasswordTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * @inherit
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @inherit
         */
        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @inherit
         */
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
