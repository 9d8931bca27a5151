// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnySupport: static services of the
// SQL Anywhere plug-in framework for a plug-in's Support class - the host's viewer support, the
// standard icons, message boxes, help, preferences, dialogs and list panels made by the host,
// and the Interactive SQL windows.
package com.sybase.sqlanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerSupport7;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.Desktop;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class SQLAnySupport
{
    public static final ImageIcon ICON_CONNECT     = SQLAnyImageLoader.getImageIcon("connect", 1000);
    public static final ImageIcon ICON_DISCONNECT  = SQLAnyImageLoader.getImageIcon("disconnect", 1000);
    public static final ImageIcon ICON_ISQL        = SQLAnyImageLoader.getImageIcon("isql", 1000);
    public static final ImageIcon ICON_PRINT       = SQLAnyImageLoader.getImageIcon("print", 1000);
    public static final ImageIcon ICON_PROPERTIES  = SQLAnyImageLoader.getImageIcon("properties", 1000);
    public static final ImageIcon ICON_CUT         = SQLAnyImageLoader.getImageIcon("cut", 1000);
    public static final ImageIcon ICON_COPY        = SQLAnyImageLoader.getImageIcon("copy", 1000);
    public static final ImageIcon ICON_PASTE       = SQLAnyImageLoader.getImageIcon("paste", 1000);
    public static final ImageIcon ICON_DELETE      = SQLAnyImageLoader.getImageIcon("delete", 1000);
    public static final ImageIcon ICON_SAVE_TO_DB  = SQLAnyImageLoader.getImageIcon("savetodb", 1000);
    public static final ImageIcon ICON_BLANK       = SQLAnyImageLoader.getImageIcon("blank", 1001);

    private static final String COPYRIGHT = "SQL Anywhere plug-in framework (stand-in)";
    private static final String TRUE = "1";
    private static final String FALSE = "0";

    protected static SCViewerSupport7 _viewerSupport;
    protected static String _sqlAnyDirectory;

    private static boolean _utilityDLLLoaded;
    private static int _connectionCount;

    public static void initialize(SCViewerSupport7 viewerSupport)
    {
        _viewerSupport = viewerSupport;
    }

    public static void startup(SCProviderLoader2 loader)
    {
        _sqlAnyDirectory = loader.getInstallDirectory();
    }

    public static SCViewerSupport7 getViewerSupport()
    {
        return _viewerSupport;
    }

    public static JFrame getViewerFrame()
    {
        return _viewerSupport.getViewerFrame();
    }

    public static SCDialogSupport createDialogSupport(Window owner)
    {
        return _viewerSupport.createDialogSupport(owner);
    }

    // a host list of the items of the panel's container (or of its SCDetailsContainer)
    public static SCDetailsPanel4 createDetailsListPanel(String tabName)
    {
        return _viewerSupport.createDetailsListPanel(tabName);
    }

    // a name for a new connection, unique in this session
    public static synchronized String createConnectionName()
    {
        return "SQLAny_" + (++_connectionCount);
    }

    public static String getCopyrightMessage()
    {
        return COPYRIGHT;
    }

    // The maker's utility library (collations etc.) is replaced by NativeSupport, which needs
    // nothing loaded.
    public static boolean isUtilityDLLLoaded()
    {
        return _utilityDLLLoaded;
    }

    public static void loadUtilityDLL(String sqlAnyDirectory)
    {
        _utilityDLLLoaded = true;
    }

    // the connection info of the SQLCONNECT environment variable
    public static ASAConnectionInfo getSQLConnectConnectionInfo()
    {
        ASAConnectionInfo info = new ASAConnectionInfo();
        String cs = System.getenv("SQLCONNECT");
        if (cs != null && cs.length() > 0) {
            info.mergeConnectionString(cs);
        }
        return info;
    }

    public static Image getWarningImage()
    {
        Icon icon = UIManager.getIcon("OptionPane.warningIcon");
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        icon.paintIcon(null, image.getGraphics(), 0, 0);
        return image;
    }

    public static String getYesNoLabelString(boolean yes)
    {
        return UIManager.getString(yes ? "OptionPane.yesButtonText" : "OptionPane.noButtonText");
    }

    public static String getYesNoTableString(boolean yes)
    {
        return getYesNoLabelString(yes);
    }

    // --- preferences ("1"/"0" in the profile)

    public static boolean getBooleanPreference(SCProfile profile, String key, boolean defaultValue)
    {
        String value = profile.readString(key);
        return (value == null) ? defaultValue : (TRUE.equals(value) || Boolean.parseBoolean(value));
    }

    public static void setBooleanPreference(SCProfile profile, String key, boolean value)
    {
        profile.writeString(key, value ? TRUE : FALSE);
    }

    // what a utility wizard's deploy() returns: close it if the utility succeeded, else keep it open
    public static boolean closeOnSuccess(SCDialogSupport dialogSupport, boolean success)
    {
        return success;
    }

    // --- Interactive SQL

    // Opens an Interactive SQL window connected with info (a logon dialog asks if info is null) and
    // executes sql in it unless that is null; kind 1 is an UltraLite database, 0 a SQL Anywhere one.
    public static void openISQL(JFrame parent, ASAConnectionInfo info, String sql, boolean unused, byte kind)
    {
        InteractiveSQL.open(parent, info, sql, kind == 1);
    }

    public static boolean closeAllISQLWindows()
    {
        return InteractiveSQL.closeAll();
    }

    // --- message boxes

    private static String _title()
    {
        JFrame frame = getViewerFrame();
        return (frame != null) ? frame.getTitle() : null;
    }

    private static Window _owner(Window parent)
    {
        return (parent != null) ? parent : getViewerFrame();
    }

    public static void showError(String message)
    {
        showError(null, message);
    }

    // A message box whose lines longer than 80 characters are broken at blanks; the index of the
    // chosen option (without options: the JOptionPane result).
    private static int _show(Window parent, String message, int optionType, int messageType, Object[] options, Object initial)
    {
        JOptionPane pane = new JOptionPane(message, messageType, optionType, null, options, initial) {
            public int getMaxCharactersPerLineCount()
            {
                return 80;
            }
        };
        JDialog dialog = pane.createDialog(_owner(parent), _title());
        dialog.setVisible(true);
        dialog.dispose();
        Object value = (options == null) ? pane.getValue() : Integer.valueOf(Arrays.asList(options).indexOf(pane.getValue()));
        return (value instanceof Integer) ? ((Integer) value).intValue() : JOptionPane.CLOSED_OPTION;
    }

    public static void showError(Window parent, String message)
    {
        _show(parent, message, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, null);
    }

    public static void showWarning(Window parent, String message)
    {
        _show(parent, message, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, null);
    }

    // 0 (JOptionPane.YES_OPTION) for yes
    public static int showQuestionYesNo(Window parent, String message)
    {
        return showQuestionYesNo(parent, message, 0);
    }

    // defaultButton: 0 yes, 1 no
    public static int showQuestionYesNo(Window parent, String message, int defaultButton)
    {
        Object[] options = { getYesNoLabelString(true), getYesNoLabelString(false) };
        int answer = _show(parent, message, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, options, options[defaultButton]);
        return (answer == JOptionPane.CLOSED_OPTION) ? JOptionPane.NO_OPTION : answer;
    }

    public static int showQuestionYesNoCancel(String message)
    {
        return _show(null, message, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, null);
    }

    public static void showDetailsError(Throwable t, String message)
    {
        showDetailsError(null, t, message);
    }

    // the message with the exception and its stack trace as details
    public static void showDetailsError(Window parent, Throwable t, String message)
    {
        StringWriter details = new StringWriter();
        t.printStackTrace(new PrintWriter(details));
        _viewerSupport.showDetailsErrorDialog(_owner(parent), message, details.toString());
    }

    public static void showSQLAnyException(SQLAnyException e)
    {
        showSQLAnyException(null, e);
    }

    public static void showSQLAnyException(Window parent, SQLAnyException e)
    {
        Throwable cause = e.getCause();
        if (cause instanceof SQLException) {
            showSQLException(parent, (SQLException) cause, e.getMessage());
        }
        else if (cause != null) {
            showDetailsError(parent, cause, e.getMessage());
        }
        else {
            showError(parent, e.getMessage());
        }
    }

    public static void showSQLException(SQLException e, String text)
    {
        showSQLException(null, e, text);
    }

    private static void showSQLException(Window parent, SQLException e, String text)
    {
        String msg = e.getLocalizedMessage();
        String details = msg + "\nSQLCODE: " + e.getErrorCode() + "\nSQLSTATE: " + e.getSQLState();
        _viewerSupport.showDetailsErrorDialog(_owner(parent), (msg != null) ? text + '\n' + msg : text, details);
    }

    // --- help: the page <java path>/<prefix><topic><suffix> if it exists (the maker's help is not
    // available), else the topic's name

    public static void showHelpIndex(String topic, Window parent, boolean modal)
    {
        File page = new File(SQLAnyHelpManager.getJavaPath(),
                             SQLAnyHelpManager.getHelpPrefix() + topic + SQLAnyHelpManager.getHelpSuffix());
        if (page.isFile() && Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().browse(page.toURI());
                return;
            }
            catch (IOException | UnsupportedOperationException e) {
                // fall back to naming the topic
            }
        }
        _show(parent, "Help topic: " + topic + "\nThe help is not installed (" + page + ").", JOptionPane.DEFAULT_OPTION,
              JOptionPane.INFORMATION_MESSAGE, null, null);
    }

    public static void showHelpIndex(String topic, SCDialogSupport dialogSupport, boolean modal)
    {
        showHelpIndex(topic, dialogSupport.getJDialog(), modal);
    }

    public static void showOnlineBooks(JFrame parent)
    {
        showHelpIndex("index", parent, true);
    }

    public static void showHelpResources(String title, Icon icon)
    {
        showHelpIndex("resources", getViewerFrame(), true);
    }
}
