package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.User;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class UserProperties extends SQLAnyBasePropertiesDialogController {

    private UserBO _userBO;
    private User _user;

    /**
     * Show a dialog controller of this type.
     *
     * @param parent the parent of the dialog
     * @param userBO the user BO
     * @return true if the dialog was successfully created and completed; false otherwise
     */
    static boolean showDialog(final Window parent, final UserBO userBO) {
        final SCDialogSupport support = Support.createDialogSupport(parent);

        final String titleKey = "USER_PROP_WINT_USER";
        final int numPages = 1;

        try {
            support.setDialogController(new UserProperties(support, userBO, numPages));
        } catch(SQLAnyException sx) {
            Support.handleSQLAnyException(parent, sx, userBO.getUser().getDatabase());
            return false;
        }

        support.setTitle(MessageText.format(Support.getString(titleKey), new Object[] {userBO.getDisplayName()}));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);

        return support.render();
    }

    /**
     * Create an instance of this type.
     *
     * @param support  the dialog support template in use
     * @param userBO   the user BO
     * @param numPages the number of pages in this dialog
     */
    private UserProperties(SCDialogSupport support, UserBO userBO, int numPages) throws SQLAnyException {
        super(support, new SCPageController[numPages]);

        _userBO = userBO;
        _user = userBO.getUser();

        int currentPage = 0;
        _pageControllers[currentPage++] = new UserPropGeneralPage(support);

        _user.beginModify();
    }

    /**
     * Apply the user's changes.
     *
     * @return true if the changes were applied; otherwise, false.
     */
    public boolean deploy() {
        UserSetBO userSetBO = _userBO.getUserSetBO();
        DatabaseBO databaseBO = userSetBO.getDatabaseBO();

        try {
            // Execute the SQL and set modified state accordingly.
            if(_user.doModify()) {
                // Redisplay the base object,
                _userBO.redisplay();
            }
            clearModified();
        } catch (SQLException sx) {
            Support.showSQLException(getJDialog(), sx, Support.getString("USER_ERRM_MODIFY_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * @inherit
     */
    public boolean cancel() {
        _user.cancelModify();
        return true;
    }

    /**
     * Release any UI resources created for or by this controller.
     */
    public void releaseResources() {
        _userBO = null;
        _user = null;
        super.releaseResources();
    }

    private class UserPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {

        private SybLabel userIconLabel = new SybLabel();
        private SybLabel userNameLabel = new SybLabel();
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybMultiLineLabel sensitivityTextMultiLineLabel;
        private SybLabel passwordTextLabel;
        private LimitedPasswordField passwordTextField;
        private SybLabel confirmPasswordTextLabel;
        private LimitedPasswordField confirmPasswordTextField;

        /**
         * Create an instance of this class.
         *
         * @param support the dialog support for this page
         */
        private UserPropGeneralPage(SCDialogSupport support) throws SQLAnyException {
            super(support, Support.getString("TABP_GENERAL"));

            int row = 0;

            // user icon and name
            _panel.add(userIconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(userNameLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // type text and static text
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_USER"));

            row += 1;
            _panel.add(typeTextLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            row += 1;
            _panel.add(new JSeparator(), 0, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // sensitivity text
            sensitivityTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_PROP_SENT_PASSWORD"));

            row += 1;
            _panel.add(sensitivityTextMultiLineLabel, 0, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // password text
            passwordTextField = new LimitedPasswordField('\u0004');
            passwordTextField.setPreferredWidth(200);

            passwordTextLabel = new SybLabel(Support.getString("USER_PROP_LBCM_PASSWORD"));
            passwordTextLabel.setLabelFor(passwordTextField);

            row += 1;
            _panel.add(passwordTextLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(passwordTextField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // confirm password text
            confirmPasswordTextField = new LimitedPasswordField('\u0004');
            confirmPasswordTextField.setPreferredWidth(200);

            confirmPasswordTextLabel = new SybLabel(Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"));
            confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);

            row += 1;
            _panel.add(confirmPasswordTextLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(confirmPasswordTextField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Fill in controls with current user information.
         */
        private void _init() throws SQLAnyException {
            userIconLabel.setIcon(_userBO.getLargeImage());
            userNameLabel.setText(_user.getName());
            passwordTextField.getDocument().addDocumentListener(this);
            confirmPasswordTextField.getDocument().addDocumentListener(this);
        }

        /**
         * @inherit
         */
        public void enableComponents() {

        }

        /**
         * Check that the password and its confirmation match.
         *
         * @return true if the page is in a consistent state in itself; otherwise, false.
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
         * Set the user-defined password for the given user.
         *
         * @return always true
         */
        public boolean deploy() {
            String password = passwordTextField.getPasswordString();

            _user.setPassword(password);

            return true;
        }

        /*
         * @inherit
         */
        public void showHelp(boolean whatsthis) {
            Support.showHelpIndex("HELP_UL_USER_PROP_GENERAL_USER", _dialogSupport, whatsthis);
        }

        /*
         * @inherit
         */
        public void releaseResources() {
            passwordTextField.getDocument().removeDocumentListener(this);
            confirmPasswordTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // document listeners to monitor user input
        private void _handleDocumentEvent(DocumentEvent event) {
            setModified(true);
        }

        /*
         * @inherit
         */
        public void changedUpdate(final DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        /*
         * @inherit
         */
        public void insertUpdate(final DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        /*
         * @inherit
         */
        public void removeUpdate(final DocumentEvent event) {
            _handleDocumentEvent(event);
        }
    }
}
