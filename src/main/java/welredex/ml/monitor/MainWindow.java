/*
 * Runs the main window of a monitoring tool: it parses the command line, builds the actions, menus
 * and toolbar, and then connects to a live server stream, opens a saved file or prompts the user
 * to connect. A live connection runs this way: connect creates a JNIStream from the shared
 * factory, wraps it in a StreamInputStream and starts an MLStatusReaderThread with this frame as
 * its listener. The reader calls statusStarted, statusCompleted and statusFailed, which hop onto
 * the event dispatch thread and install or tear down the MLStatus. Two fields, _status (data
 * loaded) and _monThread (live monitoring), decide which actions enableMenus turns on. The
 * constructor must run before displayIt, and displayIt must build the actions before the menus and
 * toolbar, because both look up entries in _action.
 */
package welredex.ml.monitor;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonTool;
import com.sybase.util.Dbg;
import com.sybase.util.MacApplication;
import com.sybase.util.MacApplicationFactory;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBoxMenuItem;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;
import com.sybase.util.UIUtils;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ConnectException;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamException;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** This is the top-level window of the application */
class MainWindow extends JFrame
                 implements MLStatusFormatListener, ActionListener
{
    /**
     * Keys under which the window bounds and the row layout choice are kept in MLMonitor.settings;
     * PROP_Y_AXIS true selects CompactRowAssigner and false selects ClientRowAssigner.
     */
    private static final String PROP_X = "Left";
    private static final String PROP_Y = "Top";
    private static final String PROP_WIDTH = "Width";
    private static final String PROP_HEIGHT = "Height";
    private static final String PROP_Y_AXIS = "YAxis";
    
    /**
     * Set only on macOS by createMenuBar, and left null there too if the Mac application classes
     * cannot be loaded.
     */
    private MacApplication _macApplication;
    /**
     * General strings bundle, loaded in the constructor after processArgs has set the locale;
     * displayUsage and processArgs may load it earlier on their exit paths.
     */
    private Resources _resBundle;
    /**
     * Menu strings bundle, loaded on first use by getMenuBundle and reused after that.
     */
    private Resources _menuBundle;
    /**
     * The single frame, set by the constructor; MonAction and other callers reach the frame
     * through getFrame.
     */
    static MainWindow _theFrame;

    /**
     * Owns the child windows and their paused, zoom and view-position state; many commands below
     * simply forward to it.
     */
    private ChildWindowManager _childManager;
    private JToolBar _toolbar = null;
    
    private WatchManager _watchMgr;
    
    // Status information for application
    private MLStatus _status = null;   // Application's MLStatus object
    
    // Thread that is reading from MLStream and unloading to MLStatus
    private MLStatusReaderThread _monThread = null;
    
    // Fields for auto saving
    private int                 _autoSavePos;
    /**
     * Swing timer whose listener is this frame, so each tick runs actionPerformed and writes newly
     * collected data; its period comes from the SaveDelay setting.
     */
    private Timer               _autoSaveTimer;
    /**
     * Open only between startAutoSave and stopAutoSave, so null means auto save is off;
     * _autoSavePos is the position the saver returned last time, passed back in so each write
     * continues from there.
     */
    private FileOutputStream    _autoSaveStream;
    /**
     * Taken from the AutoSaveFile setting; null or empty makes startAutoSave do nothing.
     */
    private String              _autoSaveFile;
    /**
     * AutoSave setting; when true, connect and statusStarted start auto save.
     */
    private boolean             _autoSave;
    /**
     * Empty listener put on the glass pane while the wait cursor is up, so mouse events go to the
     * glass pane instead of the components under it.
     */
    private MouseAdapter        _mouseAdapter;
    /**
     * Guards startWaitCursor and endWaitCursor, so nested or repeated calls do nothing extra.
     */
    private boolean             _waitCursorOn;
    
    // Content pane (where child windows are drawn)
    private Container           _contentPane;
    
    // Factory for the streams used to collect data from a server.
    static JNIStreamFactoryImpl   _factory = null;

    /**
     * Stream of the current live connection; created in connect, and destroyed by onCmdDisconnect
     * or by connect itself when the connect fails.
     */
    private JNIStream              _stream = null;
    /**
     * Returns the static factory shared by all connections, not a new one.
     */
    public JNIStreamFactoryImpl    StreamFactory () {
        return _factory;
    }
    
    // Action constants
    private static final int CMD_FILE_EXIT                 = 0;
    /**
     * Command values double as indexes into _action, so they must stay dense from 0; each needs an
     * entry in createActions, or its slot stays null and enableMenus or disableMenus would
     * dereference it.
     */
    private static final int CMD_FILE_CLOSE                = 1;
    private static final int CMD_FILE_OPEN                 = 2;
    private static final int CMD_FILE_SAVE_AS              = 3;
    private static final int CMD_FILE_EXPORT               = 4;
    private static final int CMD_FILE_PROPERTIES           = 5;
    private static final int CMD_VIEW_TABLE                = 6;
    private static final int CMD_VIEW_GRAPH                = 7;
    private static final int CMD_VIEW_OVERVIEW             = 8;
    private static final int CMD_VIEW_COMPACT              = 9;
    private static final int CMD_VIEW_BY_REMOTEID          = 10;
    private static final int CMD_VIEW_GO_TO                = 11;
    private static final int CMD_VIEW_FIRST                = 12;
    private static final int CMD_VIEW_PREVIOUS             = 13;
    private static final int CMD_VIEW_NEXT                 = 14;
    private static final int CMD_VIEW_LAST                 = 15;
    private static final int CMD_VIEW_ZOOM_IN              = 16;
    private static final int CMD_VIEW_ZOOM_OUT             = 17;
    private static final int CMD_VIEW_ZOOM_SELECTED        = 18;
    private static final int CMD_TOOLS_OPTIONS             = 19;
    private static final int CMD_TOOLS_WATCH_MGR           = 20;
    private static final int CMD_MONITOR_CONNECT           = 21;
    private static final int CMD_MONITOR_DISCONNECT        = 22;
    private static final int CMD_MONITOR_PAUSE             = 23;
    private static final int CMD_HELP_INDEX                = 24;
    private static final int CMD_HELP_ABOUT                = 25;
    /**
     * Must stay equal to the largest command: createActions sizes _action as CMD_LAST+1 (26 slots)
     * and disableMenus loops from 0 through CMD_LAST.
     */
    private static final int CMD_LAST                      = CMD_HELP_ABOUT;

    /**
     * Type tags for toolbarInfo entries in createToolBar: a real button or a separator.
     */
    private final int BUTTON    = 1;
    private final int SEPARATOR = 2;

    /**
     * Indexed by the CMD_ constants and filled by createActions; the menus, the toolbar and the
     * Mac application menu all share these action objects, so enabling one enables every control
     * bound to it.
     */
    private MonAction []                _action;
    private SybCheckBoxMenuItem         _showTableMenuItem;
    /**
     * Saved by initMenuItem; closeOverviewWindow and the overview command update its check state.
     */
    private SybCheckBoxMenuItem         _showOverviewMenuItem;
    private SybCheckBoxMenuItem         _showGraphMenuItem;
    
    /**
     * Pause menu item and toolbar toggle are both set in onCmdPause and setMonitorThread; they
     * exist only after createMenuBar and createToolBar, so setMonitorThread must not run before
     * displayIt builds them.
     */
    private SybCheckBoxMenuItem         _pauseMenuItem;
    private ToolbarToggleButton         _pauseButton;
    /**
     * Radio items for the two row layouts, saved by initMenuItem; they share one ButtonGroup
     * because no separator lies between them.
     */
    private SybRadioButtonMenuItem      _viewCompactMenuItem;
    private SybRadioButtonMenuItem      _viewByRemoteIDMenuItem;
    
    /**
     * Created on first use by initFileFormats; maps file extensions to readers and writers.
     */
    private FileFormats                 _formats = null;   // File formats registered

    /**
     * Stream type and parameters split out of the -x value; displayIt connects with these when
     * both the stream and the user are set.
     */
    private String _initStream = null;
    private String _initParms  = null;
    /**
     * Values of -u and -p; the password defaults to empty when a stream and user are given without
     * -p.
     */
    private String _initUser = null;
    private String _initPassword = null;
    /**
     * Value of -o; when set, statusCompleted saves all data to this file and exits if the save
     * succeeds.
     */
    private String _outputFile = null;
    /**
     * Last argument that is not a switch; displayIt opens it after the window shows.
     */
    private String _inputFile = null;
    /**
     * Title saved when pausing, restored when resuming.
     */
    private String _oldTitle = null;
    /**
     * Value of -c; statusCompleted exports to this database after monitoring ends.
     */
    private String _exportConnectionString = null;
    
    /**
     * processArgs runs first so the locale it sets is in force when the general bundle loads
     * below; it ends the process itself on -? or bad arguments.
     */
    MainWindow (String args[]) {

        processArgs(args);
        
        // Set the image icon
        setIconImage (MLMonImages.getImage("mlmon16"));
        
        // Don't want a default close operation.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Loaded again even if processArgs already loaded it, so the bundle matches the locale
        // chosen there.
        _resBundle = Resources.getResources ("GeneralResources");
        
        getAccessibleContext().setAccessibleDescription (_resBundle.getMLString ("45"));

        // Set before any action exists, since every MonAction dispatches through getFrame.
        _theFrame = this;
        
        // waitCursor
        _waitCursorOn = false;
        
        // Create the ChildWindowManager
        _childManager = new ChildWindowManager(this);
        
        // Create the watch manager
        _watchMgr = WatchManager.instance;
        
        // For auto saving
        _autoSaveTimer = new Timer(0, this); 
        // Overwritten at once by setAutoSaveProperties, possibly with null when no AutoSaveFile
        // setting exists.
        _autoSaveFile  = ""; 
        // Needs the timer built just above, as it sets the timer's delay from the settings.
        setAutoSaveProperties();
        
        // Create the factory for the JNIStream instances used by connections.
        _factory = new JNIStreamFactoryImpl();

        // Create and destroy a tls stream once at startup.
        try {
            // Creates and then destroys one tls stream at startup; any exception is swallowed, so
            // a failure here never stops the window from opening.
            String type = "tls";
            JNIStream stream = _factory.createStream(type, "");
            _factory.destroyStream(stream);
        } catch (Exception ignore) {
            // Ignore any failures.
        }
    }
    
    // Register all the file formats being supported by MLMon
    private void initFileFormats () {
        // Registers csv and mlm once; getFormat later picks a format by the extension of a File.
        if (_formats == null) {
            _formats = new FileFormats();
            _formats.registerFormat ("csv", new CSVFile(), false);
            _formats.registerFormat ("mlm", new MLMonitorStream(), false);
        }
    }

    /**
     * Never returns: a null argument shows the usage text and exits 0, an empty string shows the
     * usage as an error and exits 1, and any other value, such as "-z", shows a message naming
     * that argument plus the usage and exits 1.
     */
    private void displayUsage(String str)
    {
        // May run from processArgs before the constructor has loaded the bundle.
        if (_resBundle == null) {
            _resBundle = Resources.getResources("GeneralResources");
        }
        String  cmdLine = _resBundle.getMLString("27") + _resBundle.getMLString("26");
        if (str != null) {
            String  errLine;
            
            if (str.equals("")) {
                errLine = cmdLine;
            } else {
                errLine = _resBundle.getFormattedString ("25", str);
                errLine += _resBundle.getMLString("26");
            }
            
            MessageBox.showError(this, errLine);
            System.exit(1);
        } else {
            MessageBox.showInformation(this, _resBundle.getMLString("26"));
            System.exit(0);
        }
    }

    /**
     * Walks the arguments once; each switch that takes a value consumes the next argument, and a
     * switch given as the last argument sets parmsError and stops the loop.
     */
    private void processArgs (String args[]) {
        boolean parmsError = false;
        String  streamSpec = null;
        boolean gotLocale = false;
        int     currArg;
        int     argCount = args.length;
        
        for (currArg = 0; currArg < argCount; currArg++) {
            // For example, "/tmp/run.mlm" is taken as the input file if that file exists, while
            // "/u" is a switch unless a file of that name exists.
            if (args[currArg].charAt(0) == '-' ||
                ((args[currArg].charAt(0) == '/') && !(new File(args[currArg]).exists()))) {
                // Assume anything starting with a "dash" character is a switch.
                // Note that "slash" is also recognized but only if it doesn't
                // appear to reference an existing file.
                String  switchChar = args[currArg].substring(1);
                
                // -? shows the usage and exits with status 0.
                if (switchChar.equalsIgnoreCase("?")) {
                    displayUsage(null);
                    break;  // Display usage and then quit - no exceptions to catch
                        
                } else if (switchChar.equalsIgnoreCase("x")) {
                    // An empty stream spec is ignored
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }
    
                    // A zero-length value leaves streamSpec null but is still consumed, so the
                    // next argument is not misread as a switch value.
                    if (args[currArg+1].length() != 0) {
                        streamSpec = args[currArg+1];
                    }
                    currArg++;
                } else if (switchChar.equalsIgnoreCase("u")) {
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }
    
                    _initUser = args[currArg+1];
                    currArg++;
                } else if (switchChar.equalsIgnoreCase("p")) {
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }
    
                    _initPassword = args[currArg+1];
                    currArg++;
                } else if (switchChar.equalsIgnoreCase("o")) {
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }
    
                    // Quotes around the path are removed, and an unmatched leading quote yields an
                    // empty name.
                    _outputFile = stripQuotes (args[currArg+1]);
                    currArg++;
                } else if (switchChar.equalsIgnoreCase("locale")) {
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }

                    gotLocale = true;
                    // Applied at once, so every resource lookup made after this uses the chosen
                    // locale.
                    UIUtils.setLocale (args[currArg+1]);
                    currArg++;
                } else if (switchChar.equalsIgnoreCase("c")) {
                    if (currArg >= argCount - 1) {
                        parmsError = true;
                        break;
                    }
                    // Surrounding quotes are stripped, so a quoted connection string containing
                    // spaces arrives whole.
                    _exportConnectionString = stripQuotes (args[currArg+1]);
                    currArg++;
                } else {
                    // Any unknown switch is reported by name and the process exits with status 1.
                    displayUsage (args[currArg]);
                    break;  // Display usage and then quit - no exceptions to catch
                }

            } else {
                // Not a switch character - must be the input file
                _inputFile = stripQuotes (args[currArg]);
            }
        }
        
        // currArg still points at the switch whose value was missing, so "-u" given last produces
        // a message naming "-u".
        if (parmsError) {
            displayUsage (args[currArg]);
        }

        // Without -locale, a language code is read from the registry-style key named here and
        // applied.
        if (!gotLocale) {
            String val = UIUtils.getLanguageCode ("SALANG", "SOFTWARE\\Sybase\\SQL Anywhere\\" + Integer.toString(12) + "." + Integer.toString(0));
            UIUtils.setLocale (val);
        }

        // Examine the arguments, and process as necessary
        
        if (streamSpec != null  &&  _initUser != null &&
            (_inputFile == null || _exportConnectionString == null)) {
            // Splits at the first parenthesis and drops the final character:
            // "tcpip(host=a;port=b)" gives stream "tcpip" and parameters "host=a;port=b", while
            // "tcpip" alone gives empty parameters.
            int parensPos = streamSpec.indexOf('(');
            
            if (parensPos == -1) {
                _initStream = streamSpec;
                _initParms = "";
            } else {
                _initStream = streamSpec.substring(0, parensPos);
                _initParms = streamSpec.substring(parensPos + 1, streamSpec.length() - 1);
            }

            // Reached only when both -x and -u were given and at least one of the input file and
            // -c is absent.
            if (_initPassword == null) {
                // Assume a null password
                _initPassword = "";
            }
            
        } else if ((_initStream != null) || (_initUser != null) ||
                   (_initPassword != null) ||
                   (_outputFile != null) || (_exportConnectionString != null)) {
            // Command-line arguments should either be the input filename or the name
            // of a stream, with user and password connection parameters.
            // If other combinations of command-line arguments are provided, then display
            //  the usage
            displayUsage ("");
        }

        // Checks the -o extension before any connection is made, so an unsupported extension exits
        // with status 1 straight away.
        if (_outputFile != null) {
            // Insure that we can save the file to the specified format.
            initFileFormats();
            if (_formats.getFormat(new File(_outputFile)) == null) {
                if (_resBundle == null) {
                    _resBundle = Resources.getResources("GeneralResources");
                }
                MessageBox.showError(this, _resBundle.getFormattedString ("39", _formats.getLastExtension()));
                System.exit (1);
            }
        }
    }

    // Strip the leading and trailing double quotes from s.  If s starts with a double
    // quote that is not matched at the end, the result is empty.
    static String stripQuotes (String s) {
        // Examples: "\"a b\"" gives "a b", "\"abc" gives "", a lone "\"" gives "" because its
        // length is 1, and "abc" is returned unchanged.
        String         rtn = s;
        char           quote = s.charAt(0);
        
        if (quote == '"') {
            if (quote != s.charAt(s.length() - 1) || (s.length() <= 1)) {
                rtn = "";
            } else {
                rtn = s.substring(1, s.length() - 1);
            }
        }
        return rtn;
    }
    
    /** Try to open a stream specified by the connection info and 
     * initiate data collection.
     * @param user user name to access stream
     * @param password password to access stream
     * @param conn stream type
     * @param options connection parameters for stream
     * @throws ConnectException stream could not be opened
     * @throws AuthenticationException failed to connect with username/password
     */
    void connect ( String user, String password,
                   String conn, String options )
            throws ConnectException, AuthenticationException
    {
        // The same options text is passed to the factory and recorded as the last connection.
        StringBuffer connInfo = new StringBuffer(options);
        
        // Set the types of streams we connect to
        String type = null;
        // Case-insensitive mapping, so "TCPIP" becomes "tcpip"; an unrecognized name leaves type
        // null, and null is what createStream receives.
        if (conn.compareToIgnoreCase("tcpip") == 0) {
            type = "tcpip";
        } else if (conn.compareToIgnoreCase("tls") == 0) {
            type = "tls";
        } else if (conn.compareToIgnoreCase("http") == 0) {
            type = "http";
        } else if (conn.compareToIgnoreCase("https") == 0) {
            type = "https";
        } else if (conn.compareToIgnoreCase("tls") == 0) {
            type = "tls";
        }
        
        // Drives the cleanup in the finally block: only a run that reaches the end of the try
        // keeps _stream.
        Boolean success = false;
        try {
            _stream = _factory.createStream(type, connInfo.toString());
            // A null stream from the factory is turned into a ConnectException, which the finally
            // block leaves with nothing to destroy.
            if( _stream == null ) {
                throw new ConnectException(_resBundle.getMLString("46"));
            }
            
            // The connection is opened before it is recorded, so only connections that opened are
            // saved as the last connection.
            _stream.openConnection();
            MLMonitor.setLastConnect (connInfo.toString());

            MLMonitorStream         monitorFormat = new MLMonitorStream();    // create a monitor format file
            StreamInputStream       strmInputStream = new StreamInputStream();

            // Make the association between the stream and MLStatus
            strmInputStream.setStream(_stream);

            // Authenticate so we can catch any AuthenticationException
            strmInputStream.authenticate (user, password);
        
            // The reader gets this frame as its listener, so the status callbacks below fire on
            // the reader's thread.
            MLStatusReaderThread    monThread = new MLStatusReaderThread(monitorFormat, strmInputStream, this);
    
            // Remember the monitor thread.
            setMonitorThread (monThread);
            // The thread is registered before it starts, so enableMenus has already switched the
            // menus to the connected state.
            monThread.start();
            
            // statusStarted calls startAutoSave too; the second call does nothing because the save
            // stream is then already open.
            if (_autoSave) {
                startAutoSave();
            }
            success = true;
            
        } catch (JNIStreamException e) {
            // Stream errors become ConnectException, authentication errors pass through unchanged,
            // and any other exception becomes an AuthenticationException carrying the same message
            // text.
            throw new ConnectException(_resBundle.getMLString("47"));
        } catch (AuthenticationException e) {
            throw e;
        } catch (Exception ex) {
            throw new AuthenticationException(_resBundle.getMLString ("47"));
        } finally {
            // On any failure the half-built stream is destroyed and cleared, ignoring errors, so
            // onCmdDisconnect later finds no stream.
            if (success == false) {
                if (_stream != null) {
                    try {
                        _factory.destroyStream(_stream);
                    } catch (Exception ignore) {}
                    _stream = null;
                }
            }
        } // end try-catch        
    } // end connect()

    /** Return the current application being displayed */
    static MainWindow getFrame() {
        return _theFrame;
    }
    
    /** Return the MLStatus associated with this app */
    MLStatus getMLStatus() {
        return _status;
    }
    
    /** Perform the steps necessary to display MLMon. */
    void displayIt() {
        // Restores the last window bounds, defaulting to 600 by 450 at (20, 20).
        Settings settings      = MLMonitor.settings;
        int      windowLeft = settings.getIntProperty(PROP_X, 20);
        int      windowTop  = settings.getIntProperty(PROP_Y, 20);
        int      windowWidth  = settings.getIntProperty(PROP_WIDTH, 600);
        int      windowHeight = settings.getIntProperty(PROP_HEIGHT, 450);

        setTitle (_resBundle.getMLString("01"));

        // Order matters: createMenuBar and createToolBar look up entries in _action, and the pause
        // controls they build are used by setMonitorThread below.
        createActions();
        createMenuBar();
        createToolBar();

        // Initialize all the child window stuff to a state that is ready to
        // have the frame displayed.
        _childManager.initPreDisplay();

        // The saved layout choice defaults to compact rows.
        if (settings.getBoolProperty(PROP_Y_AXIS, true)) {
            _childManager.setRowAssigner(new CompactRowAssigner());
        } else {
            _childManager.setRowAssigner(new ClientRowAssigner());
        }

        // Initially, no monitoring thread
        setMonitorThread (null);
        // Setting a null status runs enableMenus, so the menus start in the nothing-loaded state.
        setStatusForApplication(null);

        // Display the frame
        setBounds(windowLeft, windowTop, windowWidth, windowHeight);
        // Moves the window if needed so that the restored bounds do not leave it off screen.
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);

        // Now finish off the startup of the child manager
        _childManager.initPostDisplay();

        // Startup picks one path in this order: connect from command-line values, else open the
        // input file, else show the connect dialog if the PromptConnect setting is true (the
        // default). A failed command-line connect exits with status 4 for authentication and 3
        // otherwise.
        if (_initStream != null && _initUser != null) {
            // Try to connect and display a monitor window
            try {
                connect(_initUser, _initPassword, _initStream, _initParms);
            } catch (AuthenticationException ae) {
                handleAuthenticationException(ae);
                // If we encountered an authentication exception,
                // just exit the app.
                System.exit(4);
            } catch (Exception ce) {
                handleConnectException(ce);
                // If we encountered a connect exception,
                // just exit the app.
                System.exit(3);
            }
        } else if (_inputFile != null) {
            // Open the file once pending events have been processed.
            SwingUtilities.invokeLater(
                new Runnable() {
                    // Deferred with invokeLater, so the file loads after the window has finished
                    // showing.
                    public void run()
                    {
                        openFile(new File(_inputFile));
                    }
                }
            );
        } else if (settings.getBoolProperty("PromptConnect", true)) {
            // We will issue the connect after this thread yields control
            SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        // On the Mac, keep the menus disabled while connecting
                        // and restore their state afterwards.
                        if (Platform.isMacOS()) {
                            disableMenus();
                        }
                        onCmdConnect();
                        if (Platform.isMacOS()) {
                            enableMenus();
                        }
                    }
                }
            );
        }
    }

    /**
     * Shows the connect error with the exception's localized message placed into a formatted
     * string from the connect dialog bundle.
     */
    private void handleConnectException(Exception ce) {
        String  errMsg;
        Resources connectDialogBundle;
        
        connectDialogBundle = Resources.getResources("ConnectDialogResources");
        
        errMsg = connectDialogBundle.getFormattedString ("60",
                                                         ce.getLocalizedMessage());
        MessageBox.showError(this, errMsg);
    }
    
    /**
     * Chooses the message by the exception's status: -3, 3, 4, 5 and any unlisted status include
     * the value from getValue, -2 has a fixed message, and 1 or 2 show nothing. For example,
     * status 7 uses the general key "51".
     */
    private void handleAuthenticationException(AuthenticationException ae) {
        int     status;
        long    sqlNumber;
        Resources connectDialogBundle;
        
        connectDialogBundle = Resources.getResources("ConnectDialogResources");
        
        status = (int)ae.getStatus();
        sqlNumber = ae.getValue();
        
        switch (status) {
            case -3:
                MessageBox.showError(this, connectDialogBundle.getFormattedString ("54", Long.toString(sqlNumber)));
                break;
            case -2:
                MessageBox.showError(this, connectDialogBundle.getMLString("55"));
                break;
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                MessageBox.showError(this, connectDialogBundle.getFormattedString ("52", Long.toString(sqlNumber)));
                break;
            case 5:
                MessageBox.showError(this, connectDialogBundle.getFormattedString ("53", Long.toString(sqlNumber)));
                break;
            default:
                MessageBox.showError(this, connectDialogBundle.getFormattedString ("51", Long.toString(sqlNumber)));
                break;
        }
    }

    /* Called when its time to end the application.  This method
     * waits for any required cleanup and data saving before
     * terminating.
     */
    void close () {
        // If the user declines to drop unsaved data, the window stays open and nothing changes.
        if (!isConfirmProceed()) {
            return;
        }
        setVisible(false);
        
        _mouseAdapter = null;
        
        // Bounds are saved before disconnecting, and disconnect runs before close because the
        // final auto save in stopAutoSave reads _status, which onCmdClose clears.
        setFrameProperties();
        onCmdDisconnect();
        onCmdClose();
        _childManager.fini();
        // Settings, including the bounds just stored, are written to disk before the process exits
        // with status 0.
        MLMonitor.settings.writeSettings();
        
        System.exit(0);
    }

    void setFrameProperties() {
        Settings settings = MLMonitor.settings;
        Rectangle bounds = getBounds();
        
        settings.setIntProperty(PROP_X, bounds.x);
        settings.setIntProperty(PROP_Y, bounds.y);
        settings.setIntProperty(PROP_WIDTH, bounds.width);
        settings.setIntProperty(PROP_HEIGHT, bounds.height);
    }

    /**
     * Does nothing if auto save is running or no file is set; opening the file with
     * FileOutputStream truncates it, and the position resets to 0 so everything is written from
     * the start.
     */
    void startAutoSave() {
        if (_autoSaveStream == null && _autoSaveFile != null && ! _autoSaveFile.equals("")) {
            try {
                _autoSaveStream    = new FileOutputStream(_autoSaveFile);
                _autoSavePos = 0;
                // The timer's initial delay is the 0 given in the constructor, and setDelay
                // changes only the repeat period, so the first write comes right away and then
                // every SaveDelay milliseconds.
                _autoSaveTimer.restart(); 
            }
            catch (FileNotFoundException e) {
                // A file that cannot be opened is reported and auto save stays off.
                MessageBox.showError(this, _resBundle.getFormattedString("14", _autoSaveFile));
                _autoSaveStream = null;
            }
        }  
    }

    /**
     * With keepData true, one forced write runs first; a null event makes actionPerformed write
     * even when the status is not changing.
     */
    void stopAutoSave(boolean keepData) {
        if (_autoSaveStream != null) {        
            try {
                _autoSaveTimer.stop();
                if (keepData) {
                    actionPerformed(null);  // save final data
                }    
                // Checked again because the forced write can fail, and actionPerformed then calls
                // stopAutoSave(false), which closes and clears the stream before control returns
                // here.
                if (_autoSaveStream != null) {
                    _autoSaveStream.close();
                }
            }
            catch (IOException e) {
                MessageBox.showError(this, _resBundle.getMLString("29"));
            }
            // Reset in every case, so the next startAutoSave begins a fresh file.
            _autoSavePos = 0;
            _autoSaveStream = null; 
        }
    }
    
    /**
     * Runs on each timer tick and on forced calls with a null event; the cast assumes the status's
     * save info is an MLMonitorStreamSaveInfo. It is synchronized on the frame.
     */
    public synchronized void actionPerformed (ActionEvent e) {
        if (_status != null && _autoSaveStream != null && (_status.isChanging() || e == null)) {
            
            MLMonitorStreamSaveInfo autoSaveInfo = (MLMonitorStreamSaveInfo) _status.getSaveInfo();
            
            // Write the data collected since the last auto save
            _autoSavePos = autoSaveInfo.getSaver().autoSave(_autoSavePos, _autoSaveStream);
            // The saver returns -1 on error; auto save then stops without a further forced write.
            if (_autoSavePos == -1) {
                // We got an error trying to save the information; stop auto saving.
                Dbg.println("MainWindow: Got error from StreamSaver.autoSave");
                
                stopAutoSave(false);
            }
        }
    }
    
    /**
     * SaveDelay defaults to 2*60*1000 = 120000 ms, or two minutes; a new file name takes effect at
     * the next startAutoSave.
     */
    void setAutoSaveProperties() {
        Settings settings = MLMonitor.settings;

        _autoSaveTimer.setDelay(settings.getIntProperty("SaveDelay", 2 * 60 * 1000));
        _autoSave     = settings.getBoolProperty("AutoSave", false);
        _autoSaveFile = settings.getStringProperty("AutoSaveFile", null);
    }
    
    // Refresh the monitor display, optionally reloading the replacement policy
    // and the auto save settings first.
    void refreshDisplay (boolean forceRefresh, boolean resetReplacement,
                         boolean countersOnly)
    {
        // Reset the policy for each status
        if (resetReplacement) {
            // Applies to the loaded status only; with no status there is nothing to update.
            if (_status != null) {
                _status.updateReplacementPolicy();
            }
            
            // Handle autosave issues just in case the control
            // changed
            setAutoSaveProperties();

            // Some child windows use the replacement policy
            _childManager.updateReplacementPolicy();
        }
        
        // Runs whether or not the replacement settings were reloaded.
        _childManager.refreshDisplay(forceRefresh, countersOnly);
        
        repaint();
    }
    
    
    
    // **************************************************************************************
    // *                                                                                    *
    // *                      C O M M A N D   E X E C U T I O N                             *
    // *                                                                                    *
    // **************************************************************************************

    private void handleCommand(int command) {
        // On the Mac, disable the menus while the command runs and restore their
        // state afterwards.
        if (Platform.isMacOS()) {
            disableMenus();
        }

        // Each case forwards to a handler; the Mac bracket around this switch turns every action
        // off and then recomputes them.
        switch (command) {
            case CMD_FILE_EXIT:
                close();
                break;
            case CMD_FILE_CLOSE:
                // Closing is skipped if the user keeps unsaved data; disconnect comes before
                // close, as in close().
                if (!isConfirmProceed()) {
                    break;
                }
                onCmdDisconnect();
                onCmdClose();
                break;
            case CMD_FILE_OPEN:
                onCmdOpen();
                break;
            case CMD_FILE_SAVE_AS:
                onCmdSaveAs();
                break;
            case CMD_FILE_EXPORT:
                onCmdExport();
                break;
            case CMD_FILE_PROPERTIES:
                // Display the property sheet
                (new LogPropertySheet(this, _status)).display();
                break;
            case CMD_VIEW_TABLE:
                // enableMenus follows the table toggle because First, Previous, Next and Last
                // depend on isTableShowing.
                startWaitCursor();
                _childManager.toggleTableDisplay();
                endWaitCursor();
                enableMenus();
                break;
            case CMD_VIEW_GRAPH:
                startWaitCursor();
                _childManager.toggleGraphDisplay();
                endWaitCursor();
                enableMenus();
                break;
            case CMD_VIEW_OVERVIEW:
                startWaitCursor();
                // The check item takes the state the child manager reports, not the state the
                // click produced.
                boolean state = _childManager.toggleOverviewDisplay();
                _showOverviewMenuItem.setState(state);
                endWaitCursor();
                break;
            case CMD_VIEW_COMPACT:
                // The choice is saved so displayIt restores it next time.
                _childManager.setRowAssigner(new CompactRowAssigner());
                MLMonitor.settings.setBoolProperty(PROP_Y_AXIS, true);
                break;
            case CMD_VIEW_BY_REMOTEID:
                _childManager.setRowAssigner(new ClientRowAssigner());
                MLMonitor.settings.setBoolProperty(PROP_Y_AXIS, false);
                break;
            case CMD_VIEW_GO_TO:
                onCmdMoveTo();
                break;
            case CMD_VIEW_FIRST:
            case CMD_VIEW_PREVIOUS:
            case CMD_VIEW_NEXT:
            case CMD_VIEW_LAST:
                onCmdMove(command);
                break; 
            case CMD_VIEW_ZOOM_IN:
                // Zooming in re-enables Zoom Out; a true result means the limit was reached, so
                // Zoom In is turned off.
                _action[CMD_VIEW_ZOOM_OUT].setEnabled(_status != null);
                if (_childManager.zoomIn()) {
                    _action[CMD_VIEW_ZOOM_IN].setEnabled(false);
                }
                break;
            case CMD_VIEW_ZOOM_OUT:
                _action[CMD_VIEW_ZOOM_IN].setEnabled(_status != null);
                // The same rule in reverse: a true result from zoomOut means the widest view was
                // reached.
                if (_childManager.zoomOut()) {
                    _action[CMD_VIEW_ZOOM_OUT].setEnabled(false);
                }
                break;
            case CMD_VIEW_ZOOM_SELECTED:
                _action[CMD_VIEW_ZOOM_IN].setEnabled(_status != null);
                _action[CMD_VIEW_ZOOM_OUT].setEnabled(_status != null);
                _childManager.zoomSelected();
                break;
            case CMD_TOOLS_OPTIONS:
                // Display the property sheet
                (new OptionsPropertySheet(this)).display();
                break;
            case CMD_TOOLS_WATCH_MGR:
                // Display the watch manager
                onCmdWatchManager ();
                break;
            case CMD_MONITOR_CONNECT:
                onCmdConnect();
                break;
            case CMD_MONITOR_DISCONNECT:
                onCmdDisconnect();
                break;
            case CMD_MONITOR_PAUSE:
                onCmdPause();
                break;
            case CMD_HELP_INDEX:
                onCmdHelpIndex();
                break;
            case CMD_HELP_ABOUT:
                AboutBox.open(this);
                break;
            default:
                MessageBox.showInformation(this, "Feature not yet implemented.");
                break;
        }

        // On other platforms only some branches refresh the menus themselves; here every command
        // ends with a full recompute.
        if (Platform.isMacOS()) {
            enableMenus();
        }
    }
    
    /**
     * Covers every slot from 0 to CMD_LAST, so each must hold an action.
     */
    private void disableMenus () {
        // Disable all the menu items and toolbar buttons for the mac
        for (int i = 0; i <= CMD_LAST; i++) {
            _action[i].setEnabled(false);
        }
    }
    
    /**
     * Each action depends on _status and _monThread. For example, while live data is arriving,
     * Open, Connect and Export are off and Disconnect and Pause are on; after disconnecting with
     * data kept, Export, Save As and Close are on.
     */
    private void enableMenus () {
        _action[CMD_FILE_EXIT].setEnabled(true);
        _action[CMD_FILE_OPEN].setEnabled((_monThread == null));
        _action[CMD_FILE_EXPORT].setEnabled(((_monThread == null) && (_status != null)));
        _action[CMD_FILE_CLOSE].setEnabled(_status != null);
        _action[CMD_FILE_EXPORT].setEnabled(_status != null && _monThread == null);
        _action[CMD_FILE_PROPERTIES].setEnabled(_status != null);
        _action[CMD_FILE_SAVE_AS].setEnabled(_status != null);
        _action[CMD_MONITOR_CONNECT].setEnabled((_monThread == null));
        _action[CMD_MONITOR_DISCONNECT].setEnabled((_monThread != null));
        _action[CMD_MONITOR_PAUSE].setEnabled((_monThread != null));
        _action[CMD_VIEW_TABLE].setEnabled(true);
        _action[CMD_VIEW_GRAPH].setEnabled(true);
        _action[CMD_VIEW_OVERVIEW].setEnabled(true);
        _action[CMD_VIEW_COMPACT].setEnabled(true);
        _action[CMD_VIEW_BY_REMOTEID].setEnabled(true);
        _action[CMD_VIEW_GO_TO].setEnabled(_status != null);
        _action[CMD_VIEW_FIRST].setEnabled(_status != null && _childManager.isTableShowing());
        _action[CMD_VIEW_PREVIOUS].setEnabled(_status != null && _childManager.isTableShowing());
        _action[CMD_VIEW_NEXT].setEnabled(_status != null && _childManager.isTableShowing());
        _action[CMD_VIEW_LAST].setEnabled(_status != null && _childManager.isTableShowing());
        _action[CMD_VIEW_ZOOM_IN].setEnabled(_status != null );
        _action[CMD_VIEW_ZOOM_OUT].setEnabled(_status != null);
        _action[CMD_VIEW_ZOOM_SELECTED].setEnabled(_status != null && _childManager.syncSelected());
        _action[CMD_TOOLS_OPTIONS].setEnabled(true);
        _action[CMD_TOOLS_WATCH_MGR].setEnabled(true);
        _action[CMD_HELP_INDEX].setEnabled(true);
        _action[CMD_HELP_ABOUT].setEnabled(true);
    }
    
    // Additional enabling for the Zoom menu items
    public void enableZoomItems (boolean zoomIn) {
        // Zoom Out is on whenever a status exists; Zoom In is re-enabled only when the caller
        // passes false.
        if (!zoomIn) {
            _action[CMD_VIEW_ZOOM_IN].setEnabled(_status != null);
        }
        _action[CMD_VIEW_ZOOM_OUT].setEnabled(_status != null);
    }

    void selectionChanged () {
        // Zoom to selection needs both a status and a selection reported by the child manager.
        _action[CMD_VIEW_ZOOM_SELECTED].setEnabled(_status != null && _childManager.syncSelected());
    }

    void onCmdPause () {
        // The new state comes from the child manager rather than from the control that was
        // clicked, which keeps the menu item and the toolbar button in sync.
        boolean newPauseState = !_childManager.getPaused();
        
        _pauseMenuItem.setState(newPauseState);
        _pauseButton.setSelected(newPauseState);
        
        _childManager.setPaused(newPauseState);
        if (newPauseState == true) {
            // Set the paused title
            _oldTitle = getTitle();
            setTitle (_resBundle.getFormattedString("21", _resBundle.getMLString("34")));
        } else {
            // Reset to whatever title we had before
            if (_oldTitle != null) {
                setTitle(_oldTitle);
            }
        }
    }
    
    private void onCmdWatchManager () {
        (new WatchManagerDialog(this, _childManager, _status)).display();
    }

    /**
     * Only the four navigation commands act; any other value is ignored.
     */
    void onCmdMove (int direction) {
        switch (direction) {
        case CMD_VIEW_FIRST:
            _childManager.moveFirst();
            break;
        case CMD_VIEW_PREVIOUS:
            _childManager.movePrevious();
            break;
        case CMD_VIEW_NEXT:
            _childManager.moveNext();
            break;
        case CMD_VIEW_LAST:
            _childManager.moveLast();
            break;
        }
    }

    void onCmdMoveTo () {
        MoveToDialog moveToDialog = new MoveToDialog(this);
        ChildWindowManager mgr    = _childManager;
        // A running view is paused while the dialog is open; since onCmdPause toggles, the second
        // call below un-pauses it, while a view that was already paused stays paused.
        boolean paused            = mgr.getPaused();
        
        if (!paused) {
            onCmdPause();
        }
        
        // The dialog starts from the current view start, duration and minimum duration, and the
        // view moves only if the dialog returns true.
        if (moveToDialog.showDialog(mgr.getViewStartTime(), mgr.getViewDuration(), 
                                    mgr.getMinimumDuration(), _status)) 
        {
            // User wants to move the view to a new time/duration
            mgr.moveViewTo(moveToDialog.getStartTime(), moveToDialog.getDuration());
        }
        
        if (!paused) {
            onCmdPause();
        }
    }

    // Display the connect dialog
    private void onCmdConnect () {
        // The connect dialog opens only if there is no unsaved data or the user agrees to drop it.
        if (isConfirmProceed()) {
            // Get the connection parameters
            (new ConnectDialog (this)).display();
        }
    }

    void onCmdHelpIndex () {
        MLMonHelpManager.showHelpIndex(this);
    }
    
    /**
     * Carries the arguments of one listener callback so it can be replayed on the event dispatch
     * thread through invokeLater; the two classes below do the same.
     */
    protected static class StatusStartedEvent implements Runnable {
        MLStatusFormatListener _listener;
        MLStatus _status;
        
        StatusStartedEvent(MLStatusFormatListener listener, MLStatus status) {
            _listener = listener;
            _status = status;
        }
        
        public void run() {
            _listener.statusStarted(_status);
        }
    }
    
    protected static class StatusCompletedEvent implements Runnable {
        MLStatusFormatListener _listener;
        MLStatus _status;
        
        StatusCompletedEvent(MLStatusFormatListener listener, MLStatus status) {
            _listener = listener;
            _status = status;
        }
        
        public void run() {
            _listener.statusCompleted(_status);
        }
    }
    
    protected static class StatusFailedEvent implements Runnable {
        MLStatusFormatListener _listener;
        String _message;
        
        StatusFailedEvent(MLStatusFormatListener listener, String message) {
            _listener = listener;
            _message = message;
        }
        
        public void run() {
            _listener.statusFailed(_message);
        }
    }
    
    
    /** Initializes based on a newly established status */
    public void statusStarted (MLStatus newStatus) {
        // The server name is read on the caller's thread; the real work runs only on the event
        // dispatch thread, so a call from the reader thread re-posts itself.
        String serverName = newStatus.getServerName();
        if (SwingUtilities.isEventDispatchThread()) {
            // Installing the new status first closes any previous one, and the title and name
            // below apply to this new status.
            setStatusForApplication(newStatus);

            // An empty server name falls back to a fixed label for the title, and the status keeps
            // its own name.
            setTitle(_resBundle.getFormattedString("21", !"".equals(serverName) ? serverName : _resBundle.getMLString("32")));
            if (!"".equals(serverName)) {
                _status.setName(serverName);
            }

            if (_autoSave) {
                startAutoSave();
            }
        } else {
            SwingUtilities.invokeLater(new StatusStartedEvent(this, newStatus));
        }
    }

    /** Cleans up after a status has completed */
    public void statusCompleted (MLStatus completedStatus) {
        // Disconnecting first runs the final auto save and stops the reader before any -o save or
        // -c export.
        if (SwingUtilities.isEventDispatchThread()) {
            boolean quit = false;
            
            // Disconnect from the server
            onCmdDisconnect();
            
            // If we were given a -o argument, then we should write information to the specified
            // file, and then exit the app.
            if (_outputFile != null) {
                // Reset the save position so that we are writing out all the data.
                _status.getSaveInfo().setSavePosition();
                // The save position was reset just above, so the whole run is written, not just
                // what came after the last save.
                quit = saveToFile (new File(_outputFile));
            }
            
            if (_exportConnectionString != null) {
                // The export runs even if the save failed, and the tool exits with status 0 if
                // either one succeeded; for example, a good save and a failed export still exit.
                quit |= exportToDatabase (_exportConnectionString);
            }
            
            if (quit) {
                System.exit(0);
            }
        } else {
            SwingUtilities.invokeLater(new StatusCompletedEvent(this, completedStatus));
        }
    }
    
    /** Reports a failure during status procesing */
    public void statusFailed (String errorMsg) {
        // A null message skips the dialog but still disconnects.
        if (SwingUtilities.isEventDispatchThread()) {
            if (errorMsg != null) {
                MessageBox.showError(this, errorMsg);
            }
                
            onCmdDisconnect();
        } else {
            SwingUtilities.invokeLater(new StatusFailedEvent(this, errorMsg));
        }
    }

    /** Sets the completion percentage for the operation. */
    public boolean setProgress (float percent) {
        // Always returns true; the percentage is ignored here.
        return true;
    }

    // **************************************************************************************
    // *                                                                                    *
    // *                      S A V E   F U N C T I O N S                                   *
    // *                                                                                    *
    // **************************************************************************************

    void onCmdSaveAs () {
        // The save position is reset so the whole run is written, and a running view is paused
        // while the chooser is open and resumed afterwards.
        Settings settings = MLMonitor.settings;
        Resources resources = _resBundle;
        
        // Reset the save position so that we are writing out all the data.
        _status.getSaveInfo().setSavePosition();
        
        boolean previouslyPaused = _childManager.getPaused();
        if (!previouslyPaused) {
            onCmdPause();
        }
            
        SybFileChooser fc = new SybFileChooser(18);
        SybFileFilter [] filters = new SybFileFilter [2];
        filters[0] = new SybFileFilter ("csv", resources.getMLString("13"));
        filters[1] = new SybFileFilter ("mlm", resources.getMLString("28"));
        // The mlm filter, index 1, is preselected, and mlm is added when the user types no
        // extension.
        fc.setFilters(filters, 1);
        fc.setDefaultExtension("mlm");
        
        File curDir = null;
        String prevDir = settings.getStringProperty("PrevDir", null);
        if (prevDir != null) {
            curDir = new File(prevDir);
        }
        
        if (fc.showDialog(this, curDir, null)) {
            File outFile = fc.getSelectedFile();
            // The chosen folder is remembered as PrevDir for the next open or save.
            settings.setStringProperty("PrevDir", outFile.getParent());
            saveToFile (outFile);
        }

        if (!previouslyPaused) {
            onCmdPause();
        }
    }

    // Save all recorded data to "outFile".  Returns true if the data
    // could be written to the specified file; false if the export
    // failed, most likely because of errors opening or writing to the
    // file.
    boolean saveToFile (File outFile) {
        // Make sure we have a valid data format based on the extension of "outFile".
        Resources resources = _resBundle;
        boolean savedSuccessfully;
        
        savedSuccessfully = _status.isSaved();
        initFileFormats();
        // The format is chosen by the output file's extension; an unknown one is reported using
        // the extension the registry last examined.
        MLStatusFormat format = _formats.getFormat(outFile);
        
        if (format == null) {
            MessageBox.showError(this, 
                                 resources.getFormattedString("39", 
                                                              _formats.getLastExtension()));
            return false;
        }

        // Make sure we have the kind of MLStatusSaveInfo the format can handle.
        MLStatusSaveInfo info = _status.getSaveInfo();
        // Writing mlm needs monitor-stream save info; a status loaded some other way cannot be
        // saved in that format.
        if (format instanceof MLMonitorStream && !(info instanceof MLMonitorStreamSaveInfo)) {
            MessageBox.showError(this, resources.getMLString("31"));
            return false;
        }
        
        // Open the output stream and write the data to it.
        OutputStream outStream = null;
        try {
            // Opening replaces any existing file; an unopenable path and a denied write get
            // separate messages.
            outStream = new FileOutputStream(outFile);
        } catch (FileNotFoundException fnfe) {
            MessageBox.showError(this, resources.getFormattedString("14", outFile.getAbsolutePath()));
            return false;
        } catch (SecurityException se) {
            MessageBox.showError(this, resources.getFormattedString("30", outFile.getAbsolutePath()));
            return false;
        }

        ReadFileDialog dialog = new ReadFileDialog(this);
        MLStatusWriterThread writerThread = new MLStatusWriterThread(format, outStream, _status, dialog);
            
        // The writer thread runs under this dialog, and the call returns once the dialog closes.
        dialog.showSaveDialog(writerThread);

        savedSuccessfully = true;
        try {
            // The status is marked saved only if the stream also closes without error.
            outStream.close();
            _status.setSaved(savedSuccessfully);
        }
        catch (IOException e) {
            MessageBox.showError(this, resources.getMLString ("29"));
            savedSuccessfully = false;
        }
 
        return savedSuccessfully;
    }
    
    // onCmdExport implementation
    void onCmdExport() {
        Resources resources = _resBundle;

        // Let the user override the default output table names, or set a flag
        // to remove existing tables.
        ExportDialog dialog = new ExportDialog (this);
        dialog.display();
        
        // See if the user wants to cancel
        if (!dialog.proceed()) {
            // User cancelled the export - just return immediately
            return;
        }
        
        // Connection settings that will be saved if the user connects
        String cstr = MLMonitor.settings.getStringProperty("ExportConnectionString", "");
        // The logon dialog is seeded with the last export connection string, or with an empty one.
        ASAConnectionInfo ci = new ASAConnectionInfo(cstr);
        
        // Connects to the database described by the logon source while the
        // connecting dialog is shown.
        class ConnectingDialogClient implements Runnable {
            /**
             * Runs the JDBC connect while the connecting dialog is shown and keeps the exception
             * on failure, so getConnection returns null and _exception says why.
             */
            private LogonSource _source;
            private Connection _connection = null;
            Exception _exception;
            
            ConnectingDialogClient(LogonSource source) {
                _source = source;
            }
            
            public void run() {
                try {
                    _connection = JDBCDrivers.connect((ASAConnectionInfo)_source.getConnectionInfo());
                } catch (Exception e) {
                    _connection = null;
                    _exception = e;
                }
            }
            
            Connection getConnection() {
                return _connection;
            }
        }
        
        // Called by the logon dialog when the user presses OK; it records the connection and the
        // info used.
        class ExportClient implements LogonDialogClient {
            private ASAConnectionInfo _ci;
            Connection _connection;
            
            ExportClient(ASAConnectionInfo ci) {
                _ci = ci;
            }
            
            public boolean handleOK(JDialog dialog, LogonSource source) {
                Resources resources = MainWindow.this._resBundle;
                ASAConnectionInfo ci = (ASAConnectionInfo)source.getConnectionInfo();
                // Show a modal dialog to let the user know to be patient, while the
                // connection dialog client goes off to connect to the specified database.
                String message = resources.getMLString("56");
                ConnectingDialogClient client = new ConnectingDialogClient(source);
                new ConnectingDialog(dialog, client, message);
                
                // Read after the ConnectingDialog returns, so the connect attempt has ended by
                // this point.
                _connection = client.getConnection();
                if (_connection == null) {
                    // On failure the exception's message is shown and the source's connection info
                    // is copied into the local ci.
                    MessageBox.showError(dialog, resources.getFormattedString("55", client._exception.getLocalizedMessage()));
                    // Reset the connection info
                    ci.copy((ASAConnectionInfo)source.getConnectionInfo());
                } else {
                    // Save the connection information...
                    _ci = (ASAConnectionInfo)source.getConnectionInfo();
                }
                // true only when a connection opened, and the result goes back to the logon
                // dialog.
                return (_connection != null);
            }
        }
        ExportClient client = new ExportClient(ci);
        ASADatabaseSource source = new ASADatabaseSource(2);
        source.setInitialConnectionInfo(ci);
        LogonDialogFactory.create(this, null, null, new LogonSource[] { source }, 
                0, (LogonTool[][])null, client, 
                0, null);
        
        // Both values were set by handleOK; a null connection means the user cancelled or every
        // attempt failed.
        Connection openedConnection = client._connection;
        ci = client._ci;
        
        if (openedConnection != null) {
            try {
                // The password is cleared before the connection string is built and saved to
                // settings.
                ci.password = null;
                MLMonitor.settings.setStringProperty("ExportConnectionString", 
                        ci.toString());
                // Autocommit is turned off only when the database reports transaction support.
                if (openedConnection.getMetaData().supportsTransactions()) {
                    openedConnection.setAutoCommit(false);
                }
                ReadFileDialog exportDialog = new ReadFileDialog(this);
                // The export thread receives the table names and the remove-existing choice from
                // the export dialog.
                DbExportThread exportThread = new DbExportThread(openedConnection, 
                        _status, exportDialog, dialog.removeExisting(), 
                        dialog.masterTableName(), dialog.detailsTableName(), 
                        dialog.diagsTableName());
                
                exportDialog.showExportDialog(exportThread);
                
                // The connection is closed if the export left it open; any SQL error along the way
                // is shown with its message.
                if (!openedConnection.isClosed()) {
                    openedConnection.close();
                }
            } catch (SQLException sqle) {
                MessageBox.showError(this, resources.getFormattedString("55", 
                        sqle.getLocalizedMessage()));
            }
        }
    }


// **************************************************************************************
// *                                                                                    *
// *                      E X P O R T   F U N C T I O N S                               *
// *                                                                                    *
// **************************************************************************************
    // Save all recorded data to the database given by "connectionString".  Returns true
    // if the data could be written to the specified database connection; false if the
    // connect failed, or if the export failed.
    boolean exportToDatabase(String connectionString) {
        // Runs the same export as onCmdExport with no dialogs, taking the table names and the
        // remove-existing flag from settings, with defaults from the export dialog bundle.
        ArrayList list = new ArrayList ();
        Resources resources = _resBundle;
        Connection dbConnection;
        boolean savedSuccessfully = false;
        
        ASAConnectionInfo ci = new ASAConnectionInfo(connectionString);
        
        try {
            // Any exception, including a failed connect, is shown as an error and leaves the
            // result false.
            dbConnection = JDBCDrivers.connect(ci);
            if (dbConnection.getMetaData().supportsTransactions()) {
                dbConnection.setAutoCommit(false);
            }

            boolean removeExisting = MLMonitor.settings.getBoolProperty("ExportRemoveExisting", false);
            Resources exportResources = Resources.getResources("ExportDialogResources");
            String masterTableName = MLMonitor.settings.getStringProperty("ExportMasterTable", exportResources.getMLString("09"));
            String detailsTableName = MLMonitor.settings.getStringProperty("ExportDetailsTable", exportResources.getMLString("10"));
            String diagTableName = MLMonitor.settings.getStringProperty("ExportDiagsTable", exportResources.getMLString("11"));
            ReadFileDialog exportDialog = new ReadFileDialog(this);
            DbExportThread exportThread = new DbExportThread(dbConnection, _status, exportDialog,
                                                            removeExisting, masterTableName, detailsTableName, diagTableName);

            exportDialog.showExportDialog(exportThread);

            if (!dbConnection.isClosed()) {
                dbConnection.close();
            }
            // Set only once the export dialog has returned and the connection is closed.
            savedSuccessfully = true;
        } catch (Exception e) {
            MessageBox.showError(this, resources.getFormattedString("55", e.getLocalizedMessage()));
        }
        
        return savedSuccessfully;
    }
    

    // Open an MLMonitor file
    void onCmdOpen () {
        Resources resources = _resBundle;
        Settings settings = MLMonitor.settings;
        
        // Nothing happens if unsaved data exists and the user keeps it.
        if (!isConfirmProceed()) {
            return;
        }
        
        SybFileChooser fc = new SybFileChooser(17);
        SybFileFilter [] filters = new SybFileFilter [2];
        filters[0] = new SybFileFilter ("csv", resources.getMLString("13"));
        filters[1] = new SybFileFilter ("mlm", resources.getMLString("28"));
        fc.setFilters(filters, 1);
        
        File curDir = null;
        String prevDir = settings.getStringProperty("PrevDir", null);
        if (prevDir != null) {
            curDir = new File(prevDir);
        }
        
        if (fc.showDialog(this, curDir, null)) {
            // The remembered last connection is cleared only when a file is actually chosen.
            MLMonitor.clearLastConnect();
            openFile (fc.getSelectedFile());
        }
    }

    void openFile(File inFile) {
        Resources resources = _resBundle;
        Settings  settings = MLMonitor.settings;    
        String name = inFile.getName();

        InputStream inStream;
        try {
            // A missing file is reported by name and PrevDir is left unchanged.
            inStream = new FileInputStream(inFile);
        }
        catch (FileNotFoundException e) {
            MessageBox.showError(this, resources.getFormattedString("14", name));
            return;
        }
        
        String parent = inFile.getParent();
        if (parent != null) {
            // The folder is remembered even if the extension later turns out to be unsupported.
            settings.setStringProperty("PrevDir", parent);
        }
        
        initFileFormats();
        // Chosen by extension, as in saveToFile.
        MLStatusFormat format = _formats.getFormat(inFile);

        if (format != null) {
            ReadFileDialog readFileDialog = new ReadFileDialog (this);
            MLStatusReaderThread reader = new MLStatusReaderThread(format, inStream, readFileDialog);
            // The reader runs under the dialog; on success the current status and the title take
            // the file name, for example "run1.mlm".
            if (readFileDialog.showOpenDialog(reader)) {
                _status.setName(name);
                setTitle(_resBundle.getFormattedString("21", name));
            }
        } else {
            MessageBox.showError(this, resources.getFormattedString("39", _formats.getLastExtension()));
        }
        // Reached on every path after a successful open, so the input stream is always closed;
        // close errors are ignored.
        try {
            inStream.close();
        }
        catch (IOException e) {
        }  
    }
    
    // Stop monitoring and release the stream, if any.
    void onCmdDisconnect() {
        // _monThread is cleared first so that setMonitorThread(null) below, which calls back into
        // this method, finds no thread and does not loop.
        if (_monThread != null) {
            // We can just discard the thread and its related datastructures.
            MLStatusReaderThread t = _monThread;
            _monThread = null;

            // Close now
            stopAutoSave(true);
            // Auto save writes its final data just before this, while _status still exists.
            _childManager.updateTable();
            
            // Stop the reader thread unless we are running on it
            if (Thread.currentThread() != t) {
                t.fini();
            }
            
            setMonitorThread(null);

            setTitle(_resBundle.getFormattedString("21", _resBundle.getMLString("33")));
        }
        
        // The stream is released even when no reader thread was running; errors during destruction
        // are ignored.
        if (_stream != null) {
            try {
                _factory.destroyStream(_stream);
            } catch (Exception ignore) {}
            _stream = null;
        }
    }

    private void onCmdClose() {
        // _status is cleared before setStatusForApplication(null), so that call does not run
        // onCmdClose again.
        startWaitCursor();
        
        if (_status != null)
            _status.fini();

        _status = null;
        setStatusForApplication(null);
        setTitle(_resBundle.getMLString("01"));

        endWaitCursor();
        
        // Asks the JVM to collect the released data.
        System.gc();
    }
    
    /** Reset the monitor thread to the specified thread, updating
     * this frame as necessary to indicate monitoring mode.
     * @param newThread the new reader thread, or null
     */
    void setMonitorThread (MLStatusReaderThread newThread) {
        // Any running monitor is disconnected before the new one is recorded.
        if (_monThread != null) {
            onCmdDisconnect();
        }
        
        // A new live thread starts paused only when chart auto scroll is off; a null thread always
        // leaves the view unpaused.
        boolean paused = (newThread != null && !MLMonitor.settings.getChartUI().isAutoScroll());

        _pauseMenuItem.setState(paused);
        _pauseButton.setSelected(paused);
        _childManager.setPaused(paused);
        
        _monThread = newThread;

        enableMenus();
    }
    
    /** Sets the MLStatus object for this application.  We
     * update or display other windows as necessary. 
     */
    void setStatusForApplication (MLStatus newStatus) {
        
        // Clear anything that currently exists
        if (_status != null) {
            // Replacing a status first finishes the old one.
            onCmdClose();
        }

        // Set all the objects associated with the status
        _status = newStatus;
        if (_status != null)
            _status.setModifiedFrame(this);
        // The child windows switch to the new status, which may be null, before the menus are
        // recomputed.
        _childManager.setNewMLStatus(newStatus);
        
        // Make sure the menus reflect the new state
        enableMenus();
    }
    
    // Return true if there is no unsaved status, or if the user
    // confirms proceeding without saving; otherwise false.
    private boolean isConfirmProceed () {
        boolean proceed;
       
        // Asks only when there is a status that has not been saved; otherwise it returns true
        // without asking.
        if (_status != null && !_status.isSaved()) {
            // Give the user an opportunity to save
            proceed = MessageBox.showWarningConfirmation(this, _resBundle.getMLString("49"));
        } else {
            proceed = true;
        }

        return proceed;
    }
    
    /** Put up the waitCursor */
    void startWaitCursor () {
        // Idempotent: a second call before endWaitCursor does nothing, so the listener is never
        // added twice.
        if (_waitCursorOn) {
            return;
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The visible glass pane with its mouse listener takes the mouse events, so clicks do not
        // reach the window below while busy.
        getGlassPane().setVisible(true);
        if (_mouseAdapter == null) {
            _mouseAdapter = new MouseAdapter() {
            };
        }
        getGlassPane().addMouseListener(_mouseAdapter);
        getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _waitCursorOn = true;
    }

    /** Get rid of the waitCursor */
    void endWaitCursor () {
        
        // Does nothing unless startWaitCursor is in effect, and then undoes its steps in reverse.
        if (!_waitCursorOn) {
            return;
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        getGlassPane().removeMouseListener(_mouseAdapter);
        getGlassPane().setVisible(false);
        _waitCursorOn = false;
    }

    /**
     * The item's state is flipped first; the overview command then sets it again from what
     * toggleOverviewDisplay returns, so the child manager has the last word.
     */
    void closeOverviewWindow () {
        if (_showOverviewMenuItem != null) {
            // Flip the menu state before toggling the overview display
            _showOverviewMenuItem.setState(!_showOverviewMenuItem.getState());
        }
        handleCommand(CMD_VIEW_OVERVIEW);
    }

    // **************************************************************************************
    // *                                                                                    *
    // *                      Action and menu creation                                      *
    // *                                                                                    *
    // **************************************************************************************

    static class MonAction extends AbstractAction
    {
        /**
         * Keeps its own command, text and icon; getIcon returns the stored icon, which may be the
         * shared blank one.
         */
        int      _command;
        String   _text;
        Icon     _icon;
        
        public MonAction (int command, String text, Icon icon)
        {
            super(text, icon);
            _command = command;
            _text = text;
            _icon = icon;
        }
        
        public Icon getIcon ()
        {
            return _icon;
        }

        // All MonActions point to the application's frame.
        public void actionPerformed (ActionEvent e)
        {
            // Menu-item clicks refresh the display before the command runs; toolbar and keyboard
            // triggers go straight to handleCommand.
            if (e.getSource() instanceof JMenuItem) {
                MainWindow.getFrame().refreshDisplay(false, false, false);
            }
            MainWindow.getFrame().handleCommand(_command);
        }
        
        String getText ()
        {
            return _text;
        }
    }

    /**
     * Builds one MonAction per command; entry order in the table does not matter, since each one
     * lands in the slot given by its command.
     */
    private void createActions()
    {
        class actionInfo {
            public int    cmd;
            public String str_id;
            public Icon   icon;
            public boolean need_icon;
            
            actionInfo(int cmd, String str_id, ImageIcon icon)
            {
                this.cmd = cmd;
                this.str_id = str_id;
                this.icon = icon;
                // With the three-argument form an icon is required only if one was supplied, so
                // Options and Watch Manager end up with no icon at all.
                need_icon = (icon != null);
            }
            
            actionInfo(int cmd, String str_id, ImageIcon icon, boolean need_icon)
            {
                this.cmd = cmd;
                this.str_id = str_id;
                this.icon = icon;
                this.need_icon = need_icon;
            }
        };

        // Create a map to initialize all the actions
        actionInfo[]  acmap = {
            new actionInfo(CMD_FILE_EXIT, "05", null, true),
            new actionInfo(CMD_FILE_OPEN, "09", MLMonImages.getMenuImageIcon("open")),
            new actionInfo(CMD_FILE_CLOSE, "02", null, true),
            new actionInfo(CMD_FILE_SAVE_AS, "15", MLMonImages.getMenuImageIcon("save")),
            new actionInfo(CMD_FILE_EXPORT, "18", MLMonImages.getMenuImageIcon("export")),
            new actionInfo(CMD_FILE_PROPERTIES, "12", null, true),
            new actionInfo(CMD_VIEW_TABLE, "74"   , null, true),
            new actionInfo(CMD_VIEW_OVERVIEW, "68", null, true),
            new actionInfo(CMD_VIEW_GRAPH, "86"   , null, true),
            new actionInfo(CMD_VIEW_COMPACT, "52" , null, true),
            new actionInfo(CMD_VIEW_BY_REMOTEID, "49"   , null, true),
            new actionInfo(CMD_VIEW_GO_TO, "58"   , null, true),
            new actionInfo(CMD_VIEW_FIRST, "55"   , null, true),
            new actionInfo(CMD_VIEW_PREVIOUS, "71", null, true),
            new actionInfo(CMD_VIEW_NEXT, "65"    , null, true),
            new actionInfo(CMD_VIEW_LAST, "61"    , null, true),
            new actionInfo(CMD_VIEW_ZOOM_IN, "77", MLMonImages.getMenuImageIcon("zoomIn")),
            new actionInfo(CMD_VIEW_ZOOM_OUT, "80", MLMonImages.getMenuImageIcon("zoomOut")),
            new actionInfo(CMD_VIEW_ZOOM_SELECTED, "83", MLMonImages.getMenuImageIcon("zoomSelection")),
            new actionInfo(CMD_TOOLS_OPTIONS, "42", null),
            new actionInfo(CMD_TOOLS_WATCH_MGR, "45", null),
            new actionInfo(CMD_HELP_INDEX, "25", MLMonImages.getMenuImageIcon("help")),
            new actionInfo(CMD_HELP_ABOUT, "22", null, true),
            new actionInfo(CMD_MONITOR_CONNECT, "30", MLMonImages.getMenuImageIcon("connect")),
            new actionInfo(CMD_MONITOR_DISCONNECT, "33", MLMonImages.getMenuImageIcon("disconnect")),
            new actionInfo(CMD_MONITOR_PAUSE, "37", MLMonImages.getMenuImageIcon("pause")),
        };
        
        // 26 slots, one per command from 0 to CMD_LAST.
        MonAction []    acs = new MonAction[CMD_LAST+1];
        
        // Get the menu bundle
        Resources  menuResources = getMenuBundle();
        ImageIcon       blankIcon;
        
        blankIcon = MLMonImages.getMenuImageIcon ("blank");
        
        // For each item in acmap, create a MonAction record
        for (int i = 0; i < acmap.length; ++i) {
            int     cmd = acmap[i].cmd;
            
            // For example, Exit has no icon but need_icon is true, so it gets the blank icon and
            // its text lines up with the items that do have icons.
            if (acmap[i].icon == null && acmap[i].need_icon) {
                // Items without their own icon get a blank one so that the
                // menu items stay aligned.
                acs[cmd] = new MonAction (cmd, menuResources.getMLString(acmap[i].str_id), blankIcon);
            } else {
                acs[cmd] = new MonAction (cmd, menuResources.getMLString(acmap[i].str_id), acmap[i].icon);
            }
        }
        
        // Save information
        _action = acs;
    } 
    
    // Create the menubar and menu items.
    private void createMenuBar ()
    {
        // Each MENU entry starts a submenu, and the entries that follow are added to it until the
        // next MENU entry.
        JMenuItem         mi;
        SybMenu           submenu = null;
        Resources         menuResources;
        MonAction         action;
        
        class menuInfo {
            /**
             * The three constructors build a submenu header, an item bound to a command with a
             * description and an optional accelerator, and a separator; accelerator 0 means no
             * shortcut.
             */
            public int type = -1;
            public int command = -1;
            public String text_id = null;
            public String hint = null;
            public int    accelerator = 0;
            public int    modifiers = 0;
            
            public menuInfo(int type, String text_id) {
                this.type = type;
                this.text_id = text_id;
            }
            
            // Ordinary menu item
            public menuInfo(int type, int command, String hint, int accelerator,
                            int modifiers) {
                this.type = type;
                this.command = command;
                this.hint = hint;
                this.accelerator = accelerator;
                this.modifiers = modifiers;
            }
            
            public menuInfo(int type) {
                this.type = type;
            }
        };
        
        // Accelerators use the platform shortcut mask where given, so Open is Ctrl+O on most
        // systems and Command+O on macOS.
        menuInfo[] mimap = {
            new menuInfo(MENU, "01"),
                            new menuInfo(ICON_MENU, CMD_FILE_OPEN, "10", KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                            new menuInfo(ICON_MENU, CMD_FILE_CLOSE, "03", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_FILE_SAVE_AS, "16", KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                            new menuInfo(ICON_MENU, CMD_FILE_EXPORT, "19", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_FILE_PROPERTIES, "13", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_FILE_EXIT, "06", KeyEvent.VK_F4, Event.ALT_MASK),
            new menuInfo(MENU, "29"),
                            new menuInfo(ICON_MENU, CMD_MONITOR_CONNECT, "31", KeyEvent.VK_F11, 0),
                            new menuInfo(ICON_MENU, CMD_MONITOR_DISCONNECT, "34", KeyEvent.VK_F12, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(TWOSTATE_MENU, CMD_MONITOR_PAUSE, "38", KeyEvent.VK_SPACE, 0),
            new menuInfo(MENU, "48"),
                            new menuInfo(TWOSTATE_MENU, CMD_VIEW_TABLE, "75", 0, 0),
                            new menuInfo(TWOSTATE_MENU, CMD_VIEW_GRAPH, "87", 0, 0),
                            new menuInfo(TWOSTATE_MENU, CMD_VIEW_OVERVIEW, "69", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(RADIOBUTTON_MENU, CMD_VIEW_COMPACT, "53", 0, 0),
                            new menuInfo(RADIOBUTTON_MENU, CMD_VIEW_BY_REMOTEID, "50", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_VIEW_GO_TO, "59", KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_VIEW_FIRST, "56", 0, 0),
                            new menuInfo(ICON_MENU, CMD_VIEW_PREVIOUS, "72", 0, 0),
                            new menuInfo(ICON_MENU, CMD_VIEW_NEXT, "66", 0, 0),
                            new menuInfo(ICON_MENU, CMD_VIEW_LAST, "62", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_VIEW_ZOOM_IN, "79", 0, 0),
                            new menuInfo(ICON_MENU, CMD_VIEW_ZOOM_OUT, "82", 0, 0),
                            new menuInfo(ICON_MENU, CMD_VIEW_ZOOM_SELECTED, "85", 0, 0),
            new menuInfo(MENU, "40"),
                            new menuInfo(ICON_MENU, CMD_TOOLS_WATCH_MGR, "46", 0, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_TOOLS_OPTIONS, "43", 0, 0),
            new menuInfo(MENU, "21"),
                            new menuInfo(ICON_MENU, CMD_HELP_INDEX, "26", KeyEvent.VK_F1, 0),
                            new menuInfo(MENU_SEPARATOR),
                            new menuInfo(ICON_MENU, CMD_HELP_ABOUT, "23", 0, 0)
        };

        // The new size assumes exactly three separator-and-item pairs are removed, so adding or
        // removing one of those pairs means changing the 6.
        if (Platform.isMacOS()) {
            // On the Mac, Exit, Options and About live in the application menu, so
            // leave them and the separators in front of them out of the menus.
            menuInfo newmimap[] = new menuInfo [mimap.length - 6];
            int j = 0;
            for (int i = 0; i < mimap.length; ++i) {
                if (mimap[i].type == MENU_SEPARATOR) {
                    // Reads the entry after each separator, so a separator must never be the
                    // table's last entry.
                    switch (mimap[i+1].command) {
                    case CMD_FILE_EXIT:
                    case CMD_TOOLS_OPTIONS:
                    case CMD_HELP_ABOUT:
                        // Skip the separator and the item following it
                        i++;
                        continue;
                    default:
                        break;
                    }
                }
                // Entries that are kept stay in their original order.
                newmimap[j++] = mimap[i];
            }
            
            mimap = newmimap;
        }

        JMenuBar mb = new JMenuBar();
        ButtonGroup bg = new ButtonGroup(); 

        menuResources = getMenuBundle();
        for (int i = 0; i < mimap.length; ++i) {
            // Every item entry must come after a MENU entry, because submenu is null until the
            // first one.
            switch (mimap[i].type) {
                case MENU:
                    submenu = createMenu(menuResources, mimap[i].text_id);
                    mb.add(submenu);
                    break;
                case RADIOBUTTON_MENU:
                    // Radio buttons between separators share a button group
                case ICON_MENU:
                case TWOSTATE_MENU:
                    action = _action[mimap[i].command];
                    if (mimap[i].type == ICON_MENU) {
                        mi = new SybMenuItem(action);
                        submenu.add(mi);
                    } else if (mimap[i].type == RADIOBUTTON_MENU) {
                        mi = new SybRadioButtonMenuItem(action);
                        // The icon that came from the action is removed, so radio and check items
                        // show only their indicator.
                        mi.setIcon(null);
                        bg.add(mi);
                        submenu.add(mi);
                    } else {
                        JMenuItem checkItem = new SybCheckBoxMenuItem(action);
                        checkItem.setIcon(null);
                        mi = submenu.add(checkItem);
                    }
                    mi.getAccessibleContext().setAccessibleDescription(mimap[i].hint);
                    if (mimap[i].accelerator != 0) {
                        // The shortcut is set both as the menu accelerator and as a window-wide
                        // keyboard action on the item.
                        KeyStroke keyStroke = KeyStroke.getKeyStroke(mimap[i].accelerator, mimap[i].modifiers);
                        mi.setAccelerator(keyStroke);
                        mi.registerKeyboardAction(action, keyStroke, 
                                JComponent.WHEN_IN_FOCUSED_WINDOW);
                    }
                    // Initializes the item's state and saves the references to the pause, overview
                    // and layout items.
                    initMenuItem (action, mi);
                    break;
                case MENU_SEPARATOR:
                    submenu.add(new JSeparator());
                    // Each separator starts a new ButtonGroup, so radio items are exclusive only
                    // within their own section.
                    bg = new ButtonGroup();
                    break;
            }
        }

        setJMenuBar (mb);
        
        if (Platform.isMacOS()) {
            // Initialize our JNI Mac Application interface
            try {
                // Exit, Options and About were left out of the menus above and are attached to the
                // Mac application menu here; if the class is missing, those commands appear in
                // neither place.
                _macApplication = MacApplicationFactory.newInstance();
                
                // Preferences, about, quit should be in the Apple menu, so we assign
                // actions to them
                _macApplication.setAboutAction(_action[CMD_HELP_ABOUT]);
                _macApplication.setPreferencesAction(_action[CMD_TOOLS_OPTIONS]);
                _macApplication.setQuitAction(_action[CMD_FILE_EXIT]);
            } catch (NoClassDefFoundError ncdfe) {
                // The Mac application interface is not available; ignore
            }
        }
    }

    private final int MENU = 1;
    private final int ICON_MENU = 2;
    private final int MENU_SEPARATOR = 3;
    private final int TWOSTATE_MENU = 4;
    private final int RADIOBUTTON_MENU = 5;

    private void createToolBar ()
    {
        Resources        menuResources;
        Container        contentPane;
        JToolBar         appToolBar;
        
        // Each entry is either a button tied to a command, with a tooltip key and an icon name, or
        // a separator.
        class toolbarInfo {
            int       type = -1;
            int       command = -1;
            String    hintText;
            String    iconId;
            
            // Normal command
            toolbarInfo(int command, String hintText, String iconId)
            {
                type = BUTTON;
                this.command = command;
                this.hintText = hintText;
                this.iconId = iconId;
            }
            
            // Separator
            toolbarInfo()
            {
                type = SEPARATOR;
            }
        };
        
        toolbarInfo[]   tbintro = {
            new toolbarInfo(CMD_FILE_OPEN, "10", "open"),
            new toolbarInfo(CMD_FILE_SAVE_AS, "16", "save"),
            new toolbarInfo(CMD_FILE_EXPORT, "19", "export"),
            new toolbarInfo(),
            new toolbarInfo(CMD_MONITOR_CONNECT, "31", "connect"),
            new toolbarInfo(CMD_MONITOR_DISCONNECT, "34", "disconnect"),
            new toolbarInfo(CMD_MONITOR_PAUSE, "38", "pause"),
            new toolbarInfo(),
            new toolbarInfo(CMD_VIEW_ZOOM_IN, "79", "zoomIn"),
            new toolbarInfo(CMD_VIEW_ZOOM_OUT, "82", "zoomOut"),
            new toolbarInfo(CMD_VIEW_ZOOM_SELECTED, "85", "zoomSelection"),
        };

        AbstractButton[] buttons;
        
        buttons = new AbstractButton [tbintro.length];

        menuResources = getMenuBundle();

        contentPane = getContentPane();
        appToolBar = new JToolBar();
        appToolBar.setFloatable(false);
        Insets insets = new Insets (2, 2, 2, 2);
        for (int i = 0; i < tbintro.length; ++i) {
            if (tbintro[i].type == BUTTON) {
                AbstractButton button; 
                // Pause is the only toggle button and is kept in _pauseButton so its pressed state
                // can follow the pause state.
                if (tbintro[i].command == CMD_MONITOR_PAUSE) {
                    button = new ToolbarToggleButton(_action[tbintro[i].command], 
                                           MLMonImages.getToolbarImageIcon(tbintro[i].iconId));
                    _pauseButton = (ToolbarToggleButton)button;
                } else {
                    button = new ToolbarButton(_action[tbintro[i].command], 
                                               MLMonImages.getToolbarImageIcon(tbintro[i].iconId));
                }
                button.setMargin(insets);
                appToolBar.add(button);
                
                // We provide our own text for the tooltips.
                button.setText(null);
                // The tooltip text comes from the menu bundle, using the same keys as the menu
                // item descriptions.
                if (tbintro[i].hintText != null) {
                    button.setToolTipText(menuResources.getMLString(tbintro[i].hintText));
                }
                buttons[i] = button;
            } else {
                appToolBar.addSeparator();
                buttons[i] = null;
            }
        }
        
        // Calculate the maximum preferred width & height of all buttons
        Dimension maxDim = new Dimension (0, 0);
        int       maxWidth = 0;
        int       maxHeight = 0;
        // Separator slots are null and are skipped; the loop keeps the largest preferred width and
        // height over all buttons.
        for (int i = 0; i < buttons.length; ++i) {
            if (buttons[i] != null) {
                maxDim = buttons[i].getPreferredSize();
                if (maxDim.width > maxWidth) {
                    maxWidth = maxDim.width;
                }
                if (maxDim.height > maxHeight) {
                    maxHeight = maxDim.height;
                }
            }
        }

        maxDim.width = maxWidth;
        maxDim.height = maxHeight;

        // Cause all buttons to be the same size, which is the maximum size required for any
        // one button.
        for (int i = 0; i < buttons.length; ++i) {
            // All buttons get the same fixed size: for example, preferred sizes of 24x24 and 26x22
            // make every button 26x24.
            if (buttons[i] != null) {
                buttons[i].setMinimumSize(maxDim);
                buttons[i].setPreferredSize(maxDim);
                buttons[i].setMaximumSize(maxDim);
            }
        }

        // The toolbar goes on the north edge, and the grid panel for child windows takes the
        // center.
        contentPane.add(appToolBar, BorderLayout.NORTH);
        _toolbar = appToolBar;
        
        // This panel provides the area where the child windows are put.
        _contentPane = new JPanel();
        _contentPane.setLayout(new GridLayout());
        contentPane.add(_contentPane, BorderLayout.CENTER);
    }
    
    /**
     * Non-focusable button: the overrides below stop it from taking keyboard focus or drawing a
     * focus ring.
     */
    static class ToolbarButton extends SybButton {
        ToolbarButton(Action action)
        {
            this(action, (Icon)action.getValue(Action.SMALL_ICON));
        }

        ToolbarButton(Action action, Icon icon)
        {
            // When an icon is given, don't show the action's text.
            if (icon != null) {
                // The hideActionText client property stops Swing from showing the action's name
                // when an icon is given.
                super.putClientProperty("hideActionText", Boolean.TRUE);
            }
            setAction(action);
            if (icon != null) {
                setIcon(icon);
            }
            // Center the text under the icon
            super.setHorizontalTextPosition(SwingConstants.CENTER);
            super.setVerticalTextPosition(SwingConstants.BOTTOM);
        }

        public boolean   isFocusable()
        {
            return false;
        }

        public boolean   isDefaultCapable()
        {
            return false;
        }
        
        public boolean   isFocusPainted()
        {
            return false;
        }
        
        public void      requestFocus()
        {
            return;
        }
        
        public boolean   isRequestFocusEnabled()
        {
            return false;
        }
    }
    
    // Toolbar button which toggles its pressed state
    static class ToolbarToggleButton extends JToggleButton {
        /**
         * Same setup and focus rules as ToolbarButton, but it keeps a pressed state for Pause.
         */
        ToolbarToggleButton(Action action)
        {
            this(action, (Icon)action.getValue(Action.SMALL_ICON));
        }

        ToolbarToggleButton(Action action, Icon icon)
        {
            // When an icon is given, don't show the action's text.
            if (icon != null) {
                super.putClientProperty("hideActionText", Boolean.TRUE);
            }
            setAction(action);
            if (icon != null) {
                setIcon(icon);
            }
            // Center the text under the icon
            super.setHorizontalTextPosition(SwingConstants.CENTER);
            super.setVerticalTextPosition(SwingConstants.BOTTOM);
        }

        public boolean   isFocusable()
        {
            return false;
        }

        public boolean   isDefaultCapable()
        {
            return false;
        }
        
        public boolean   isFocusPainted()
        {
            return false;
        }
        
        public void      requestFocus()
        {
            return;
        }
        
        public boolean   isRequestFocusEnabled()
        {
            return false;
        }
    }
    
    
    // This method allows access to the content pane from a ChildWindow, so that it
    // it is possible to display windows on top of each other or side-by-side.
    public Container getChildWindowPane() {
        return _contentPane;
    }
    
    // Initialize various state variable (e.g., radio items) to initial state
    private void initMenuItem (MonAction action, JMenuItem mi) {
        // The casts depend on the menu types in createMenuBar: Table, Graph, Overview and Pause
        // must be TWOSTATE_MENU items and the two layouts RADIOBUTTON_MENU items, or a
        // ClassCastException follows.
        if (action != null) {
            switch (action._command) {
            case CMD_VIEW_TABLE: 
                ((SybCheckBoxMenuItem)mi).setState(_childManager.isTableShowing());
                break;
            case CMD_VIEW_GRAPH:
                ((SybCheckBoxMenuItem)mi).setState(_childManager.isGraphShowing());
                break;
            case CMD_VIEW_OVERVIEW:
                _showOverviewMenuItem = (SybCheckBoxMenuItem)mi;
                ((SybCheckBoxMenuItem)mi).setState(_childManager.isOverviewShowing());
                break;
            case CMD_VIEW_COMPACT:
                _viewCompactMenuItem = (SybRadioButtonMenuItem)mi;
                ((SybRadioButtonMenuItem)mi).setSelected(MLMonitor.settings.getBoolProperty(PROP_Y_AXIS, true));
                break;
            case CMD_VIEW_BY_REMOTEID:
                _viewByRemoteIDMenuItem = (SybRadioButtonMenuItem)mi;
                ((SybRadioButtonMenuItem)mi).setSelected(!MLMonitor.settings.getBoolProperty(PROP_Y_AXIS, true));
                break;
            case CMD_MONITOR_PAUSE:
                _pauseMenuItem = (SybCheckBoxMenuItem)mi;
                ((SybCheckBoxMenuItem)mi).setState(false);
                break;
            default:
                break;
            }
        }
        return;
    }
    
    private Resources getMenuBundle ()
    {
        // Loaded on the first call and cached; createActions, createMenuBar and createToolBar all
        // share it.
        Resources    resources = _menuBundle;
        
        if (resources == null) {
            resources = Resources.getResources ("MenuResources");
            _menuBundle = resources;
        }
        
        return resources;
    }
    
    private SybMenu createMenu (Resources resources, String text_id)
    {
        // The submenu title comes from the given bundle key.
        return (new SybMenu (resources.getMLString(text_id)));
    }
}
