/*
 * Collects the user id, password, host, protocol, port, encryption type, trusted-certificate file
 * and extra stream parameters needed to connect the main window to a server. The constructor
 * builds the controls, fills them from MLMonitor.settings and from the encryption types the stream
 * factory reports, then shows only the port and encryption controls of the selected protocol;
 * every protocol change re-runs that visibility step. On OK the input is validated, joined into
 * one semicolon-separated parameter string and handed to a Runnable client that calls
 * MainWindow.connect while a ConnectingDialog is shown. Settings are written back only after a
 * connect succeeds, and failures are reported on the event thread with focus moved to the field
 * most related to the error.
 */
package welredex.ml.monitor;

import com.sybase.util.Dbg;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.UserDataComboBox;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ConnectException;
import welredex.ml.syncstrm2.JNIStreamException;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.InetAddress;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A dialog box for connecting to the server.
 *
 */
class ConnectDialog extends BaseDialog
    implements ActionListener, IConnectDialogResources
{
    //======================================================================
    // Class constants
    //======================================================================

    /** Width of edit fields. */
    private static final int FIELD_WIDTH = 10;

    /** Vertical spacing between components. */
    private static final int VERT_SPACING = 8;

    /** Horizontal spacing between components. */
    private static final int HORIZ_SPACING = 5;

    /** Horizontal spacing in one level. */
    private static final int HORIZ_INDENT = 16;

    /** Streams parameter, RSA encryption. */
    private static final String TLS_TYPE_RSA = "tls_type=rsa";

    /** Stream parameter, FIPS-compliant RSA encryption. */
    private static final String TLS_TYPE_RSA_FIPS = "tls_type=rsa;fips=y";

    /** Stream parameter, ECC encryption. */
    private static final String TLS_TYPE_ECC = "tls_type=ecc";

    //======================================================================
    // State
    //======================================================================

    /** User id */
    private JTextField _userIdField = null;

    /** Password */
    private JPasswordField _passwordField = null;

    /** Host name to connect to */
    private JTextField _hostField = null;

    /** The protocol to use: HTTP, HTTPS, TCP/IP or TLS */
    private UserDataComboBox _protocolCombo = null;

    /** Label for the TCP/IP port. */
    private SybLabel _tcpipPortLabel = null;

    /** The TCP/IP port */
    private JTextField _tcpipPortField = null;

    /** Label for the TLS port. */
    private SybLabel _tlsPortLabel = null;

    /** The TLS port. */
    private JTextField _tlsPortField = null;

    /** Label for the TLS Encryption type. */
    private SybLabel _tlsEncryptionLabel = null;

    /** The TLS encryption type. */
    private UserDataComboBox _tlsEncryptionCombo = null;

    /** Label for the HTTP port. */
    private SybLabel _httpPortLabel = null;

    /** The HTTP port. */
    private JTextField _httpPortField = null;

    /** Label for the HTTPS port. */
    private SybLabel _httpsPortLabel = null;

    /** The HTTPS port. */
    private JTextField _httpsPortField = null;

    /** Label for the HTTPS Encryption type. */
    private SybLabel _httpsEncryptionLabel = null;

    /** The HTTPS encryption type. */
    private UserDataComboBox _httpsEncryptionCombo = null;

    /** Label for the pseudo-encryption combo box. */
    private SybLabel _noneEncryptionLabel = null;

    /** Pseudo combo box, encryption is not applicable. */
    private UserDataComboBox _noneEncryptionCombo = null;

    /** Trusted certificates label. */
    private SybLabel _certificateLabel = null;

    /** Trusted certificates field. */
    private JTextField _certificateField = null;

    /** Stream parameters */
    private JTextField _streamParmsField = null;

    /** Browse button. */
    private SybButton _browse = null;

    /** Resources. */
    private Resources _res = null;

    /** The main window. */
    private MainWindow _mainWindow = null;

    //======================================================================
    // Construction
    //======================================================================
    
    /**
     * Constructor. Create the dialog box.
     *
     * @param owner The main window.
     */
    public ConnectDialog( MainWindow owner )
    {
	// The title is read through the static Resources call because _res is an instance field and
	// cannot be assigned before the superclass constructor has run.
	super( owner, Resources.getMLString( "ConnectDialogResources", "1" ),
	       true, "HELP_MLMON_CONNECT" );
	// Kept for two later uses: initControls asks it for the stream factory, and
	// ConnectingDialogClient calls its connect method.
	_mainWindow     = owner;
	_res            = Resources.getResources( "ConnectDialogResources" );
	getAccessibleContext().setAccessibleDescription( _res.getMLString( "2" ) );

	//--------------------------------------------------
	//  Initialize data and layout controls
	//--------------------------------------------------

	layoutControls();

	// The fields only exist after layoutControls, so this must come after it. Plain Enter with no
	// modifiers is removed from each listed field's keymap so those fields do not handle it,
	// leaving it for the OK button that layoutControls made the root pane's default button.
	KeyStroke enter = KeyStroke.getKeyStroke(
	    KeyEvent.VK_ENTER, 0 );
	_userIdField.getKeymap().removeKeyStrokeBinding( enter );
	_passwordField.getKeymap().removeKeyStrokeBinding( enter );
	_hostField.getKeymap().removeKeyStrokeBinding( enter );
	_tcpipPortField.getKeymap().removeKeyStrokeBinding( enter );
	_httpPortField.getKeymap().removeKeyStrokeBinding( enter );
	_httpsPortField.getKeymap().removeKeyStrokeBinding( enter );
	_streamParmsField.getKeymap().removeKeyStrokeBinding( enter );

	//--------------------------------------------------
	//  Read the saved settings
	//--------------------------------------------------

	initControls();
	// Must follow initControls: that call selects the saved protocol, and enableControls reads the
	// selection to decide which port and encryption controls are visible and whether the
	// certificate controls are enabled.
	enableControls();
    }

    /** Lay out the dialog box. */
    private void layoutControls()
    {
	//--------------------------------------------------
	//  Create the panels
	//--------------------------------------------------

	Container contentPane = getContentPane();
	// middlePanel holds the form rows, innerPanel wraps it with a margin, and buttonPanel holds
	// OK, Cancel and Help below it.
	JPanel middlePanel    = null; // the GridBagLayout for dialog
	JPanel innerPanel     = null; // to add boxlayout around middle panel
	JPanel buttonPanel    = null; // the button panel
	int row               = 0;
	// The content pane stacks two things in its own GridBagLayout: the inner panel with the form,
	// then the button panel.
	contentPane.setLayout( new GridBagLayout() );
 
	innerPanel = new JPanel();
	// Empty border of 10 pixels on top, left and right; the bottom is left at 0 because the button
	// panel adds its own top inset.
	innerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
	innerPanel.setLayout(new BoxLayout( innerPanel, BoxLayout.Y_AXIS ) );

	middlePanel = new JPanel();
	GridBagLayout layout = new GridBagLayout ();
	middlePanel.setLayout( layout );
	// One constraints object is reused for every component, and each block resets only the fields
	// it needs, so values such as fill or gridwidth carry over to later components until changed.
	// This works because GridBagLayout keeps its own copy of the constraints when a component is
	// added.
	GridBagConstraints c0  = new GridBagConstraints();
	c0.anchor              = GridBagConstraints.WEST;
	c0.fill                = GridBagConstraints.HORIZONTAL;
	c0.gridwidth           = 1;

	//--------------------------------------------------
	//  Add Identification heading and label
	//--------------------------------------------------

	JComponent comp;
	ImageIcon image = MLMonImages.getPropertySheetImageIcon( "identification" );
	comp = new SybLabel( _res.getMLString( "10" ) );
	((SybLabel)comp).setIconTextGap( 10 );
	((SybLabel)comp).setIcon( image );
	c0.gridx       = 0;
	// Section heading with an icon that spans the whole row; row++ moves on so the user id pair
	// sits on the next row.
	c0.gridy       = row++;
	c0.weightx     = 1.0;
	c0.gridwidth   = GridBagConstraints.REMAINDER;
	c0.insets      = new Insets( 0, 0, VERT_SPACING, 0 );
	layout.setConstraints ( comp, c0 );
	middlePanel.add( comp );

	//--------------------------------------------------
	//  Add User heading
	//--------------------------------------------------

	SybLabel label = new SybLabel( _res.getMLString( "11" ) );
	c0.gridx     = 0;
	// The label takes column 0 with no horizontal weight and a one-level indent; row is not
	// advanced, so the field added next shares this row.
	c0.gridy     = row;
	c0.weightx   = 0.0;
	c0.gridwidth = 1;
	c0.insets    = new Insets( 0, HORIZ_INDENT, 0, HORIZ_SPACING );
	middlePanel.add( label, c0 );

	//--------------------------------------------------
	//  Add user text field
	//--------------------------------------------------

	_userIdField          = new JTextField( FIELD_WIDTH );
	c0.gridx              = 1;
	// The field fills the rest of the row and takes the spare width; row++ after the pair moves to
	// the next row.
	c0.gridy              = row++;
	c0.gridwidth          = GridBagConstraints.REMAINDER;
	c0.weightx            = 1.0;
	c0.insets             = new Insets( 0, 0, 0, 0 );
	middlePanel.add(_userIdField, c0);
	label.setLabelFor( _userIdField );

	//--------------------------------------------------
	//  Add password control
	//--------------------------------------------------

	label = new SybLabel( _res.getMLString( "13" ) );
	c0.gridx                   = 0;
	c0.gridy                   = row;
	c0.gridwidth               = 1;
	c0.weightx                 = 0.0;
	// The top inset of VERT_SPACING separates this row from the user id row above it.
	c0.insets                  = new Insets( VERT_SPACING, HORIZ_INDENT,
                                                 0, HORIZ_SPACING );
	middlePanel.add( label, c0 );

	_passwordField        = new JPasswordField( FIELD_WIDTH );
	c0.gridx              = 1;
	c0.gridy              = row++;
	c0.gridwidth          = GridBagConstraints.REMAINDER;
	c0.weightx            = 1.0;
	c0.insets             = new Insets( VERT_SPACING, 0, 0, 0 );
	middlePanel.add( _passwordField, c0 );
	label.setLabelFor( _passwordField );

	// Full-width separator between the identification section and the host section, with equal
	// space above and below.
	JSeparator sep = new JSeparator();
	c0.gridx       = 0;
	c0.gridy       = row++;
	c0.gridwidth   = GridBagConstraints.REMAINDER;
	c0.weightx     = 1.0;
	c0.insets      = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
	middlePanel.add( sep, c0 );
        
	//--------------------------------------------------
	//  Add Host heading and label
	//--------------------------------------------------

	image     = MLMonImages.getPropertySheetImageIcon( "host" );
	comp      = new SybLabel( _res.getMLString( "20" ) );
	( (SybLabel) comp ).setIconTextGap( 10 );
	( (SybLabel) comp ).setIcon( image );
	c0.gridx        = 0;
	// Second section heading, laid out the same way as the identification heading.
	c0.gridy        = row++;
	c0.weightx      = 1.0;
	c0.gridwidth    = GridBagConstraints.REMAINDER;
	c0.insets       = new Insets( 0, 0, VERT_SPACING, 0 );
	layout.setConstraints ( comp, c0 );
	middlePanel.add( comp );

	//--------------------------------------------------
	//  Add Host control
	//--------------------------------------------------

	label = new SybLabel( _res.getMLString( "21" ) );
	c0.gridx                   = 0;
	c0.gridy                   = row;
	c0.weightx                 = 0.0;
	c0.gridwidth               = 1;
	c0.insets                  = new Insets( VERT_SPACING, HORIZ_INDENT,
                                                 0, HORIZ_SPACING );
	middlePanel.add( label, c0 );

	_hostField            = new JTextField( FIELD_WIDTH );
	c0.gridx              = 1;
	c0.gridy              = row++;
	c0.weightx            = 1.0;
	c0.gridwidth          = GridBagConstraints.REMAINDER;
	c0.insets             = new Insets( VERT_SPACING, 0, 0, 0);
	middlePanel.add( _hostField, c0 );
	label.setLabelFor( _hostField );

	//--------------------------------------------------
	//  Add Protocol control
	//--------------------------------------------------

	label = new SybLabel( _res.getMLString( "30" ) );
	c0.gridx          = 0;
	c0.gridy          = row;
	c0.weightx        = 0.0;
	c0.gridwidth      = 1;
	c0.insets         = new Insets( VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING );
	middlePanel.add( label, c0 );

	// Display strings and user data are parallel arrays, so item i shows the i-th resource string
	// and carries the i-th protocol key. All later logic compares only the user data, so a key
	// change must be matched in initControls, saveValues, enableControls, hasErrors and onOK.
	_protocolCombo = new UserDataComboBox(
	    new String [] {
		_res.getMLString( "33" ),
		_res.getMLString( "35" ),
		_res.getMLString( "31" ),
		_res.getMLString( "32" ) },
	    new String [] {
		"http",
		"https",
		"tcpip",
		"tls" } );
	// Every selection change reaches actionPerformed, which calls enableControls to swap the
	// visible port and encryption controls.
	_protocolCombo.addActionListener( this );
	c0.gridx           = 1;
	c0.gridy           = row++;
	c0.weightx         = 1.0;
	c0.gridwidth       = GridBagConstraints.REMAINDER;
	c0.insets          = new Insets( VERT_SPACING, 0, 0, 0 );
	middlePanel.add( _protocolCombo, c0 );
	label.setLabelFor( _protocolCombo );

	//--------------------------------------------------
	//  Add port controls.
	//
	//  Each protocol has its own label and port field
	//  at the same place; only the selected one is shown.
	//--------------------------------------------------

	_tcpipPortLabel   = new SybLabel( _res.getMLString( "36" ) );
	c0.gridx          = 0;
	c0.gridy          = row;
	c0.weightx        = 0.0;
	// Port labels span columns 0 and 1 and are indented two levels, deeper than the protocol row
	// they depend on.
	c0.gridwidth      = 2;
	c0.insets         = new Insets( VERT_SPACING, 2*HORIZ_INDENT, 0, HORIZ_SPACING );
	middlePanel.add( _tcpipPortLabel, c0 );

	// The same constraints put all four port labels in one cell. enableControls makes only the
	// label of the selected protocol visible, so they never overlap on screen.
	_tlsPortLabel = new SybLabel( _res.getMLString( "36" ) );
	middlePanel.add( _tlsPortLabel, c0 );

	_httpPortLabel = new SybLabel( _res.getMLString( "36" ) );
	middlePanel.add( _httpPortLabel, c0 );

	_httpsPortLabel = new SybLabel( _res.getMLString( "36" ) );
	middlePanel.add( _httpsPortLabel, c0 );

	_tcpipPortField = new JTextField( FIELD_WIDTH );
	_tcpipPortLabel.setLabelFor( _tcpipPortField );
	// Port fields go in column 2. fill NONE keeps them at their preferred width instead of
	// stretching, and this fill stays in effect until the encryption combos set it back.
	c0.gridx        = 2;
	c0.gridy        = row;
	c0.weightx      = 0.0;
	c0.gridwidth    = 1;
	c0.fill         = GridBagConstraints.NONE;
	c0.insets       = new Insets(VERT_SPACING, 0, 0, 0);
	middlePanel.add( _tcpipPortField, c0 );

	_tlsPortField = new JTextField( FIELD_WIDTH );
	_tlsPortLabel.setLabelFor( _tlsPortField );
	middlePanel.add( _tlsPortField, c0 );

	_httpPortField = new JTextField( FIELD_WIDTH );
	_httpPortLabel.setLabelFor( _httpPortField );
	middlePanel.add( _httpPortField, c0 );

	_httpsPortField = new JTextField( FIELD_WIDTH );
	_httpsPortLabel.setLabelFor( _httpsPortField );
	middlePanel.add( _httpsPortField, c0 );

	// All four port pairs share one row, so the row counter advances only once for them.
	row++;

	//--------------------------------------------------
	//  Add encryption controls.
	//
	//  The HTTPS and TLS encryption controls are at the
	//  same place in the dialog box. Another label/combo
	//  pair that is not applicable is added there too.
	//  It is only shown for TCP/IP and HTTP, and has
	//  nothing in it.
	//--------------------------------------------------

	_tlsEncryptionLabel = new SybLabel( _res.getMLString( "37" ) );
	c0.gridx            = 0;
	c0.gridy            = row;
	c0.weightx          = 0.0;
	// Three encryption labels share this cell in the same way as the port labels; only one is
	// visible at a time.
	c0.gridwidth        = 2;
	c0.insets           = new Insets( VERT_SPACING, 2*HORIZ_INDENT, 0, HORIZ_SPACING );
	middlePanel.add( _tlsEncryptionLabel, c0 );

	_httpsEncryptionLabel = new SybLabel( _res.getMLString( "37" ) );
	middlePanel.add( _httpsEncryptionLabel, c0 );

	_noneEncryptionLabel = new SybLabel( _res.getMLString( "37" ) );
	// The placeholder label and combo are always disabled. They are shown for TCP/IP and HTTP so
	// the encryption row stays on screen, greyed out, instead of vanishing when no encryption
	// applies.
	_noneEncryptionLabel.setEnabled( false );
	middlePanel.add( _noneEncryptionLabel, c0 );

	// Created with a single placeholder item; initControls removes it before adding the encryption
	// types the stream factory supports.
	_tlsEncryptionCombo = new UserDataComboBox(
 	    new String [] { "None" }, new String [] { "" } );
	_tlsEncryptionLabel.setLabelFor( _tlsEncryptionCombo );
	c0.gridx            = 2;
	c0.gridy            = row;
	c0.weightx          = 1.0;
	c0.gridwidth        = GridBagConstraints.REMAINDER;
	// fill goes back to HORIZONTAL so the encryption combos stretch across the rest of the row,
	// unlike the port fields.
	c0.fill             = GridBagConstraints.HORIZONTAL;
	c0.insets           = new Insets( VERT_SPACING, 0, 0, 0 );
	middlePanel.add( _tlsEncryptionCombo, c0 );

	_httpsEncryptionCombo = new UserDataComboBox(
 	    new String [] { "None" }, new String [] { "" } );
	_httpsEncryptionLabel.setLabelFor( _httpsEncryptionCombo );
	middlePanel.add( _httpsEncryptionCombo, c0 );

	_noneEncryptionCombo = new UserDataComboBox(
 	    new String [] { "" }, new String [] { "" } );
	_noneEncryptionLabel.setLabelFor( _noneEncryptionCombo );
	_noneEncryptionCombo.setEnabled( false );
	middlePanel.add( _noneEncryptionCombo, c0 );

	row++;

	//--------------------------------------------------
	//  Add trusted certificates control
	//--------------------------------------------------

	_certificateLabel     = new SybLabel( _res.getMLString( "64" ) );
	c0.gridx              = 0;
	c0.gridy              = row;
	c0.weightx            = 0.0;
	c0.gridwidth          = 1;
	c0.fill               = GridBagConstraints.HORIZONTAL;
	c0.insets             = new Insets( VERT_SPACING, 2*HORIZ_INDENT, 0, 0 );
	middlePanel.add( _certificateLabel, c0 );
	// Starts disabled; enableControls enables the certificate label, field and Browse button only
	// for TLS and HTTPS.
	_certificateLabel.setEnabled( false );

	_certificateField     = new JTextField( FIELD_WIDTH );
	_certificateLabel.setLabelFor( _certificateField );
	// The certificate field goes on the row below its label and spans columns 0 to 2, with the
	// Browse button to its right on the same row.
	c0.gridx              = 0;
	row++;
	c0.gridy              = row;
	c0.weightx            = 1.0;
	c0.gridwidth          = 3;
	c0.fill               = GridBagConstraints.HORIZONTAL;
	c0.insets             = new Insets( VERT_SPACING, 2*HORIZ_INDENT, 0, HORIZ_SPACING );
	middlePanel.add( _certificateField, c0 );
	_certificateField.setEnabled( false );

	_browse = new SybButton( _res.getMLString( "65" ) );
	// gridx 5 is beyond every other column in use; with REMAINDER the button ends the row, and
	// fill NONE keeps it at its preferred size.
	c0.gridx     = 5;
	c0.gridy     = row++;
	c0.weightx   = 0.0;
	c0.gridwidth = GridBagConstraints.REMAINDER;
	c0.insets    = new Insets( VERT_SPACING, 0, 0, 0 );
	c0.ipadx     = 0;
	c0.ipady     = 0;
	c0.fill      = GridBagConstraints.NONE;
	middlePanel.add( _browse, c0 );
	_browse.setEnabled( false );
	// Clicks reach actionPerformed, which opens the certificate file chooser.
	_browse.addActionListener( this );

	//--------------------------------------------------
	//  Add field for stream parameters
	//--------------------------------------------------

	label = new SybLabel( _res.getMLString( "45" ) );
	c0.gridx                   = 0;
	// The stream-parameter label gets a full row of its own, and the free-form field sits on the
	// next row.
	c0.gridy                   = row++;
	c0.weightx                 = 0.0;
	c0.gridwidth               = GridBagConstraints.REMAINDER;
	c0.fill                    = GridBagConstraints.HORIZONTAL;
	c0.insets                  = new Insets(VERT_SPACING, HORIZ_INDENT, 0, 0);
	middlePanel.add( label, c0 );

	_streamParmsField     = new JTextField( FIELD_WIDTH );
	c0.gridx              = 0;
	c0.gridy              = row++;
	c0.weightx            = 1.0;
	c0.gridwidth          = GridBagConstraints.REMAINDER;
	c0.insets             = new Insets( VERT_SPACING, HORIZ_INDENT, 0, 0 );
	middlePanel.add( _streamParmsField, c0 );
	label.setLabelFor( _streamParmsField );
 
	//--------------------------------------------------
	//  Add these two panels to the dialog
	//--------------------------------------------------

	innerPanel.add( middlePanel );
	// innerPanel is added with default constraints; c0 is then reused to place the button panel
	// below it.
	contentPane.add( innerPanel );
	c0.gridx                    = 0;
	c0.gridy                    = row;
	c0.gridwidth                = GridBagConstraints.REMAINDER;
	// The insets object is changed in place; its right side stays 0 from the stream parameter
	// field's constraints, and the copies already held by middlePanel's layout are not affected.
	c0.insets.top               = 20;
	c0.insets.left              = 15;
	c0.insets.bottom            = 10;
	// The button panel takes the remaining rows and all extra vertical space, anchored at the
	// lower right.
	c0.gridheight               = GridBagConstraints.REMAINDER;
	c0.anchor                   = GridBagConstraints.SOUTHEAST;
	c0.weighty                  = 1.0;

	buttonPanel = new JPanel();
	buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );

	SybButton okButton     = getOKButton();
	SybButton cancelButton = getCancelButton();
	SybButton helpButton   = getHelpButton();
	// All three buttons are given the same width before being added to the centered flow layout.
	DialogUtils.makeComponentsSameWidth(
	    new SybButton [] {okButton, cancelButton, helpButton } );
	buttonPanel.add( okButton );
	buttonPanel.add( cancelButton );
	buttonPanel.add( helpButton );
	contentPane.add( buttonPanel, c0 );
	// Makes OK the default button; together with the constructor's keymap changes, Enter in the
	// text fields reaches it.
	getRootPane().setDefaultButton( okButton );
	_userIdField.requestFocus();
    }

    /** Initialize the controls. */
    private void initControls()
    {
	//-----------------------------------------------------
	//  Get host name
	//-----------------------------------------------------

	String hostStr = null;
	try {
	    // The local host name becomes the default Host when no setting is stored. Any exception,
	    // or a null name, falls back to "localhost".
	    hostStr = InetAddress.getLocalHost().getHostName();
	} catch (Exception e) {
	}
	if (hostStr == null) {
	    hostStr = "localhost";
	}
	// The factory reports which encryption types can be offered in the two encryption combos.
	JNIStreamFactoryImpl factory = _mainWindow.StreamFactory();

	//-----------------------------------------------------
	//  Set up the TLS/HTTPS encryption combo boxes.
	//  Only show options that are supported.
	//-----------------------------------------------------

	_tlsEncryptionCombo.removeAllItems();
	// Both combos drop their placeholder item and then receive the same options in the same order:
	// ECC if available, RSA always, FIPS RSA if available. For example, with ECC available and
	// FIPS not, each combo lists ECC then RSA.
	_httpsEncryptionCombo.removeAllItems();
	try {
	    // A JNIStreamException from the availability check counts as unavailable, so RSA is the
	    // only option certain to be listed.
	    if (factory.isTlsEccAvailable()) {
		_tlsEncryptionCombo.addItem(
		    _res.getMLString( "40" ), TLS_TYPE_ECC );
		_httpsEncryptionCombo.addItem(
		    _res.getMLString( "40" ), TLS_TYPE_ECC );
	    }
	} catch ( JNIStreamException e ) {
	    // Option is not offered if its availability is unknown.
	}
	// RSA is added unconditionally, and it is also the fallback for unknown saved encryption
	// values below.
	_tlsEncryptionCombo.addItem(
	    _res.getMLString( "38" ), TLS_TYPE_RSA );
	_httpsEncryptionCombo.addItem(
	    _res.getMLString( "38" ), TLS_TYPE_RSA );
	try {
	    if (factory.isTlsRsaFipsAvailable()) {
		_tlsEncryptionCombo.addItem(
		    _res.getMLString( "39" ), TLS_TYPE_RSA_FIPS );
		_httpsEncryptionCombo.addItem(
		    _res.getMLString( "39" ), TLS_TYPE_RSA_FIPS );
	    }
	} catch ( JNIStreamException e ) {
	    // Option is not offered if its availability is unknown.
	}
	
	//-----------------------------------------------------
	//  Convert strings from settings read from disk
	//  to constants used here
	//-----------------------------------------------------

	String protocolStr =  MLMonitor.settings.getStringProperty( "Protocol", "tcpip" );
	// The saved protocol is matched ignoring case and normalized to the lower-case key used as
	// combo user data; for example "TLS" becomes "tls". Any other value logs a warning and becomes
	// tcpip, which is also the default when the setting is missing.
	String protocol = "tcpip";
	if (protocolStr.compareToIgnoreCase( "tcpip" ) == 0) {
	    protocol = "tcpip";
	} else if (protocolStr.compareToIgnoreCase( "tls" ) == 0) {
	    protocol = "tls";
	} else if (protocolStr.compareToIgnoreCase( "http" ) == 0) {
	    protocol = "http";
	} else if (protocolStr.compareToIgnoreCase( "https" ) == 0) {
	    protocol = "https";
	} else {
	    Dbg.println( "Warning: Unknown stream type read from settings: " + protocolStr );
	    protocol = "tcpip";
	}

	//-----------------------------------------------------
	//  Initialize controls
	//-----------------------------------------------------

	_protocolCombo.setSelectedByUserData( protocol );
	// User defaults to empty, which hasErrors rejects until the user types one; Host defaults to
	// the local host name found above.
	_userIdField.setText( MLMonitor.settings.getStringProperty( "User", "" ) );
	_hostField.setText( MLMonitor.settings.getStringProperty( "Host", hostStr ) );
	// Every protocol's port is loaded, not only the selected one, so switching protocols shows
	// each saved port. The defaults are 2439 for TCP/IP and TLS, 80 for HTTP and 443 for HTTPS.
	_tcpipPortField.setText(
	    String.valueOf(
		MLMonitor.settings.getIntProperty(
		    "TCPIPPort",
		    2439 ) ) );
	_tlsPortField.setText(
	    String.valueOf(
		MLMonitor.settings.getIntProperty(
		    "TLSPort",
		    2439 ) ) );
	_httpPortField.setText(
	    String.valueOf(
		MLMonitor.settings.getIntProperty(
		    "HTTPPort",
		    80 ) ) );
	_httpsPortField.setText(
	    String.valueOf(
		MLMonitor.settings.getIntProperty(
		    "HTTPSPort",
		    443 ) ) );

	String tlsTypeStr = MLMonitor.settings.getStringProperty(
	    "TLSEncryption", TLS_TYPE_RSA );
	// Same normalization as for the protocol: the comparison ignores case, the result is always
	// one of the three constants, and unknown text logs a warning and becomes RSA.
	String tlsType = TLS_TYPE_RSA;
	if (tlsTypeStr.compareToIgnoreCase( TLS_TYPE_RSA ) == 0) {
	    tlsType = TLS_TYPE_RSA;
	} else if (tlsTypeStr.compareToIgnoreCase( TLS_TYPE_RSA_FIPS ) == 0) {
	    tlsType = TLS_TYPE_RSA_FIPS;
	} else if (tlsTypeStr.compareToIgnoreCase( TLS_TYPE_ECC ) == 0) {
	    tlsType = TLS_TYPE_ECC;
	} else {
	    Dbg.println( "Warning: Unknown TLS encryption type read from settings: " +
			 tlsTypeStr );
	    tlsType = TLS_TYPE_RSA;
	}
	_tlsEncryptionCombo.setSelectedByUserData( tlsType );

	String httpsTypeStr = MLMonitor.settings.getStringProperty(
	    "HTTPSEncryption", TLS_TYPE_RSA );
	// The HTTPS encryption choice is stored and restored separately from the TLS one, so each
	// protocol keeps its own selection.
	String httpsType = TLS_TYPE_RSA;
	if (httpsTypeStr.compareToIgnoreCase( TLS_TYPE_RSA ) == 0) {
	    httpsType = TLS_TYPE_RSA;
	} else if (httpsTypeStr.compareToIgnoreCase( TLS_TYPE_RSA_FIPS ) == 0) {
	    httpsType = TLS_TYPE_RSA_FIPS;
	} else if (httpsTypeStr.compareToIgnoreCase( TLS_TYPE_ECC ) == 0) {
	    httpsType = TLS_TYPE_ECC;
	} else {
	    Dbg.println( "Warning: Unknown HTTPS encryption type read from settings: " +
			 httpsTypeStr );
	    httpsType = TLS_TYPE_RSA;
	}
	_httpsEncryptionCombo.setSelectedByUserData( httpsType );

	// Free-form stream parameters are restored as stored; onOK places them first in the connect
	// string.
	_streamParmsField.setText( MLMonitor.settings.getStringProperty(
				       "StreamParameters", "" ) );
    }

    /** Save values */
    private void saveValues()
    {
	// Called only from ConnectingDialogClient.run after connect returns without an exception. User
	// is stored as typed, while Host and the stream parameters are trimmed.
	MLMonitor.settings.setStringProperty( "User", _userIdField.getText() );
	MLMonitor.settings.setStringProperty( "Host", _hostField.getText().trim() );
	// Only the selected protocol's port, and its encryption choice for TLS or HTTPS, are written;
	// the other protocols keep the values stored earlier. parseInt runs without a catch here
	// because hasErrors already required this port to parse as an integer.
	String protocolStr = (String) _protocolCombo.getUserData(
	    _protocolCombo.getSelectedIndex() );
	if (protocolStr.compareToIgnoreCase( "tcpip" ) == 0) {
	    MLMonitor.settings.setStringProperty( "Protocol", "tcpip" );
	    MLMonitor.settings.setIntProperty( "TCPIPPort",
		Integer.parseInt( _tcpipPortField.getText() ) );
	} else if (protocolStr.compareToIgnoreCase( "tls" ) == 0) {
	    MLMonitor.settings.setStringProperty( "Protocol", "tls" );
	    MLMonitor.settings.setIntProperty( "TLSPort",
		Integer.parseInt( _tlsPortField.getText() ) );
	    MLMonitor.settings.setStringProperty( "TLSEncryption",
		(String)_tlsEncryptionCombo.getUserData(
		    _tlsEncryptionCombo.getSelectedIndex() ) );
	} else if (protocolStr.compareToIgnoreCase( "http" ) == 0) {
	    MLMonitor.settings.setStringProperty( "Protocol", "http" );
	    MLMonitor.settings.setIntProperty( "HTTPPort",
		Integer.parseInt( _httpPortField.getText() ) );
	} else if (protocolStr.compareToIgnoreCase( "https" ) == 0) {
	    MLMonitor.settings.setStringProperty( "Protocol", "https" );
	    MLMonitor.settings.setIntProperty( "HTTPSPort",
		Integer.parseInt( _httpsPortField.getText() ) );
	    MLMonitor.settings.setStringProperty( "HTTPSEncryption",
		(String) _httpsEncryptionCombo.getUserData(
		    _httpsEncryptionCombo.getSelectedIndex() ) );
	} else {
	    Dbg.println( "Warning: Unknown stream type read from combo box: " +
			 protocolStr + "\n  Stream settings not saved" );
	}

	// Stream parameters are saved for every protocol, after the protocol-specific values.
	MLMonitor.settings.setStringProperty(
	    "StreamParameters", _streamParmsField.getText().trim() );
    }

    /**
     * Enable some controls.
     */
    private void enableControls()
    {
	// Runs at construction and on every protocol change. For the four protocol keys exactly one
	// flag is true: that protocol's port label and field are shown, and TLS or HTTPS also shows
	// its own encryption pair.
	String protocolStr = (String) _protocolCombo.getUserData(
	    _protocolCombo.getSelectedIndex() );
	boolean isTcpip = (protocolStr.compareToIgnoreCase( "tcpip" ) == 0);
	boolean isTls = (protocolStr.compareToIgnoreCase( "tls" ) == 0);
	boolean isHttp = (protocolStr.compareToIgnoreCase( "http" ) == 0);
	boolean isHttps = (protocolStr.compareToIgnoreCase( "https" ) == 0);

	_tcpipPortLabel.setVisible( isTcpip );
	_tcpipPortField.setVisible( isTcpip );
	_tlsPortLabel.setVisible( isTls );
	_tlsPortField.setVisible( isTls );
	_tlsEncryptionLabel.setVisible( isTls );
	_tlsEncryptionCombo.setVisible( isTls );
	_httpPortLabel.setVisible( isHttp );
	_httpPortField.setVisible( isHttp );
	_httpsPortLabel.setVisible( isHttps );
	_httpsPortField.setVisible( isHttps );
	_httpsEncryptionLabel.setVisible( isHttps );
	_httpsEncryptionCombo.setVisible( isHttps );
	// TCP/IP and HTTP show the disabled placeholder pair instead, so one encryption pair is
	// visible for every protocol.
	_noneEncryptionLabel.setVisible( isTcpip || isHttp );
	_noneEncryptionCombo.setVisible( isTcpip || isHttp );
	// The certificate controls stay visible for all protocols but are enabled only for TLS and
	// HTTPS, the two for which onOK adds trusted_certificates.
	_certificateLabel.setEnabled( isHttps || isTls );
	_certificateField.setEnabled( isHttps || isTls );
	_browse.setEnabled( isHttps || isTls );
    }

    /** Check for errors. */
    private boolean hasErrors()
    {
	//-------------------------
	//  User id and host must not be empty
	//-------------------------

	if (_userIdField.getText().length() == 0) {
	    // Checks run in order and stop at the first failure, which shows one message and focuses
	    // the field at fault. Emptiness is a plain length test, so a value made only of spaces
	    // passes.
	    MessageBox.showError( this, _res.getMLString( "61" ) );
	    _userIdField.requestFocus();
	    return true;
	}

	if (_hostField.getText().length() == 0) {
	    MessageBox.showError( this, _res.getMLString( "62" ) );
	    _hostField.requestFocus();
	    return true;
	}

	//-------------------------
	//  Port must be valid
	//-------------------------

	String protocolStr;
	JTextField portField;
	protocolStr = (String) _protocolCombo.getUserData(
	    _protocolCombo.getSelectedIndex() );
	// Picks the port field of the current protocol; TLS and HTTPS also mark the certificate file
	// as required.
	boolean needsTrustedCertificates = false;
	if (protocolStr.compareToIgnoreCase( "tcpip" ) == 0) {
	    portField = _tcpipPortField;
	} else if (protocolStr.compareToIgnoreCase( "tls" ) == 0) {
	    portField = _tlsPortField;
	    needsTrustedCertificates = true;
	} else if (protocolStr.compareToIgnoreCase( "http" ) == 0) {
	    portField = _httpPortField;
	} else if (protocolStr.compareToIgnoreCase( "https" ) == 0) {
	    portField = _httpsPortField;
	    needsTrustedCertificates = true;
	} else {
	    Dbg.println( "Warning: Unknown stream type in combo box: " + protocolStr );
	    portField = _tcpipPortField;
	}

	// The trusted certificates file is required on
	// non-Windows systems only.
	if (needsTrustedCertificates) {
	    // On Windows an empty certificate field is accepted, and onOK then leaves
	    // trusted_certificates out of the parameters.
	    if (!Platform.isWindows()) {
		if (_certificateField.getText().length() == 0) {
		    MessageBox.showError( this, _res.getMLString( "63" ) );
		    _certificateField.requestFocus();
		    return true;
		}
	    }
	}
	

	// Check value of port field
	int portValue = -1;
	// A non-numeric or empty port leaves -1 in place and fails the range test. The accepted range
	// is 0 to 65535 inclusive, so "443" passes while "abc" and "70000" fail.
	try {
	    portValue = Integer.parseInt( portField.getText() );
	} catch ( NumberFormatException e ) {
	}
	if (portValue < 0 || portValue > 65535) {
	    MessageBox.showError(
		this,
		_res.getMLString( "50" ) );
	    portField.requestFocus();
	    return true;
	}
	
	//------------
	//  Success!
	//------------

	return false;
    }

    //========================================================================
    // Implement ActionListener
    //========================================================================

    /**
     * Process events. 
     *
     * @param e The event to manage.
     */
    public void actionPerformed( ActionEvent e )
    {
	// A protocol change refreshes visibility, Browse opens the certificate chooser, and any other
	// source goes to BaseDialog's handler.
	Object source = e.getSource();
	if (source == _protocolCombo) {
	    enableControls();
	} else if (source == _browse) {
	    Settings settings = MLMonitor.settings;
	    // The chooser starts in the directory of the last certificate picked, remembered under
	    // PrevCertDir; when nothing is stored, prevDir stays null.
	    SybFileChooser fc = new SybFileChooser( 17 );
	    String s = settings.getStringProperty( "PrevCertDir", null );
	    File prevDir = null;
	    if (s != null) {
		prevDir = new File(s);
	    }
	    // Filter 0, certificate files with the cer or crt extension, is preselected; filter 1
	    // shows all files.
	    SybFileFilter [] filters = new SybFileFilter[2];
	    filters[0] = new SybFileFilter( new String[] {"cer", "crt"},
					    _res.getMLString( "67" ) );
	    filters[1] = new SybFileFilter( "*",
					    _res.getMLString( "66" ) );
	    fc.setFilters( filters, 0 );
	    // Only a confirmed choice changes anything: the full path goes into the field and its
	    // parent directory is stored for the next browse.
	    if (fc.showDialog( this, prevDir, null )) {
		File file = fc.getSelectedFile();
		_certificateField.setText( file.toString() );
		settings.setStringProperty( "PrevCertDir",
					    file.getParent() );
	    }
	} else {
	    super.actionPerformed( e );
	}
    }

    //========================================================================
    // Overridable dialog methods
    //========================================================================

    /** The cancel button has been pressed. */
    boolean onCancel()
    {
	// No behavior of its own; it returns whatever BaseDialog's cancel handling returns.
	return super.onCancel();
    }

    /** 
     * The OK button has been pressed. Log in.
     *
     * @return True if the connection succeeded, false if it did not.
     */
    boolean onOK()
    {
	// The connect string starts from the user's free-form text, and each protocol parameter is
	// appended after it behind a semicolon.
	String userId                  = _userIdField.getText();
	String password                = new String( _passwordField.getPassword() );
	String host                    = _hostField.getText();
	String streamType              = null;
	String port                    = null;
	String trustedCertificatesPath = _certificateField.getText();
	String streamParms             = _streamParmsField.getText();
	
	// Construct a string buffer for the stream parameters.
	StringBuffer streamParmsBuf = new StringBuffer( streamParms );

	// Find out if we need trusted certificates for connecting.
	boolean needsTrustedCertificates = false;

	// Supplies the title of the progress dialog shown while connecting.
	Resources genRes = Resources.getResources( "GeneralResources" );

	//-----------------------------------------------------
	//  Check contents
	//-----------------------------------------------------

	if (hasErrors()) {
	    // Returns before any connection attempt; hasErrors has already shown its message and moved
	    // focus.
	    return false;
	}

	// An empty password is passed to connect as null rather than as an empty string.
	if (password.length() == 0) {
	    password = null;
	}

	String protocolStr;
	protocolStr = (String) _protocolCombo.getUserData(
	    _protocolCombo.getSelectedIndex() );
	// Chooses the stream type and port text for the selected protocol. TLS and HTTPS also append
	// their encryption user data, for example ";tls_type=rsa;fips=y" for FIPS RSA.
	if (protocolStr.compareToIgnoreCase( "tcpip" ) == 0) {
	    streamType = "tcpip";
	    port = _tcpipPortField.getText();
	} else if (protocolStr.compareToIgnoreCase( "tls" ) == 0) {
	    streamType = "tls";
	    port = _tlsPortField.getText();
	    streamParmsBuf.append(
		";"+(String)_tlsEncryptionCombo.getUserData(
		    _tlsEncryptionCombo.getSelectedIndex() ) );
	    needsTrustedCertificates = true;
	} else if (protocolStr.compareToIgnoreCase( "http" ) == 0) {
	    streamType = "http";
	    port = _httpPortField.getText();
	} else if (protocolStr.compareToIgnoreCase( "https" ) == 0) {
	    streamType = "https";
	    port = _httpsPortField.getText();
	    streamParmsBuf.append(
		";"+(String)_httpsEncryptionCombo.getUserData(
		    _httpsEncryptionCombo.getSelectedIndex() ) );
	    needsTrustedCertificates = true;
	} else {
	    Dbg.println( "Warning: Unknown stream type in combo box: " + protocolStr );
	    streamType = "tcpip";
	    port = _tcpipPortField.getText();
	}

	// Set trusted certificates parameter if a file name is provided.
	if (needsTrustedCertificates) {
	    // trusted_certificates is added only when a path was entered, which can be the case only
	    // on Windows because hasErrors requires it elsewhere.
	    if (_certificateField.getText().length() != 0) {
		streamParmsBuf.append(
		    ";trusted_certificates="+trustedCertificatesPath );
	    }
	}

	// Set host name parameter
	if (host.length() > 0) {
	    // The host is appended as typed, without the trimming that saveValues applies.
	    streamParmsBuf.append( ";host="+host );
	}

	// Set port parameter
	if (port.length() > 0) {
	    // Example: free text "a=1", TLS with RSA, certificate /c/t.crt, host h and port 2439 give
	    // "a=1;tls_type=rsa;trusted_certificates=/c/t.crt;host=h;port=2439". With empty free text
	    // the string starts with a semicolon.
	    streamParmsBuf.append( ";port="+port );
	}
	
	//------------------------------------------------------------
	//  Connect
	//------------------------------------------------------------

	Dbg.println( "Connecting with parms: "+streamParmsBuf.toString() );
	String title = genRes.getMLString( "57" );
	// The client keeps the final argument values; its run method performs the connect and records
	// whether it succeeded.
	ConnectingDialogClient client = new ConnectingDialogClient(
	    userId, password, streamType, streamParmsBuf.toString() );
	new ConnectingDialog( this, client, title );
	// Read right after the ConnectingDialog is created. _ok is true only if run got past the
	// connect call without an exception; otherwise it stays false.
	boolean connected = client.successful();
	if (connected) {
	    // Only a successful attempt records its parameter string through setLastConnect.
	    MLMonitor.setLastConnect( streamParmsBuf.toString() );
	}

	return connected;
    }

    /** Display an error message. */
    private void handleConnectException( ConnectException cex )
    {
	// The error is queued with invokeLater so it appears on the event dispatch thread after the
	// current event finishes. The exception's localized text is inserted into resource message 60,
	// and focus then goes to the host field.
	SwingUtilities.invokeLater(
	    new ShowError(
		_res.getFormattedString( "60", cex.getLocalizedMessage() ),
		_hostField ) );
    }

    /** Show an error. */
    private void handleAuthenticationException( AuthenticationException se )
    {
	// The status is narrowed to int for the switch; the extra value is inserted as text into most
	// of the messages below.
	int errorCode = (int) se.getStatus();
	long errorCodeExtra = se.getValue();

	switch ( errorCode ) {
	// Statuses 1 and 2 return without showing any message.
	case 1:
	case 2:
	    return;
	// Statuses 3 and 4 share one message and move focus to the user id field.
	case 3:
	case 4:
	    SwingUtilities.invokeLater(
		new ShowError(
		    _res.getFormattedString( "52", Long.toString( errorCodeExtra ) ),
		    _userIdField ) );
	    return;
	case 5:
	    SwingUtilities.invokeLater(
		new ShowError(
		    _res.getFormattedString( "53", Long.toString( errorCodeExtra ) ),
		    _userIdField ) );
	    return;
	// Status -2 shows a message without the extra value and focuses the host field.
	case -2:
	    SwingUtilities.invokeLater(
		new ShowError(
		    _res.getMLString( "55" ), _hostField ) );
	    return;
	// Status -3 sends focus to the stream parameters field.
	case -3:
	    SwingUtilities.invokeLater(
		new ShowError(
		    _res.getFormattedString( "54", Long.toString( errorCodeExtra ) ),
		    _streamParmsField ) );
	    return;
	// Any other status uses resource message 51 with the extra value and focuses the host field.
	default:
	    SwingUtilities.invokeLater(
		new ShowError(
		    _res.getFormattedString( "51", Long.toString( errorCodeExtra ) ),
		    _hostField ) );
	    return;
	}
    }

    //========================================================================
    // Inner classes
    //========================================================================

    /** Display an error. */
    class ShowError implements Runnable
    {
	String _message;
	JComponent _focus;

	ShowError( String message, JComponent focus )
	{
	    _message  = message;
	    _focus    = focus;
	}

	/**
	 * Shows the message with the connect dialog as owner, then focuses the related field; a null
	 * focus only skips that step.
	 */
	public void run()
	{
	    MessageBox.showError( ConnectDialog.this, _message );
	    if (_focus != null) {
		_focus.requestFocus();
	    }
	}
    }

    /**
     * Carries the connect arguments built in onOK. Its run method performs the connect, and onOK
     * reads successful() after the ConnectingDialog has been created.
     */
    class ConnectingDialogClient implements Runnable
    {
	/**
	 * Starts false and becomes true only after connect returns normally.
	 */
	boolean _ok = false;
	String _user,
	    _password,
	    _protocol,
	    _parms;

	ConnectingDialogClient( String user, String password, String protocol, String parms )
	{
	    _user      = user;
	    _password  = password;
	    _protocol  = protocol;
	    _parms     = parms;
	}

	public void run ()
	{
	    try {
		// _ok is set and the settings are saved only if connect returns without throwing. Both
		// handled exception types queue an error message instead, and any other exception
		// propagates out of run.
		_mainWindow.connect(_user, _password, _protocol, _parms);
		_ok = true;
		// Saving only after success means a failed attempt never overwrites the stored settings.
		saveValues();
	    } catch (AuthenticationException sex) {
		handleAuthenticationException( sex );
	    } catch (ConnectException cex) {
		handleConnectException( cex );
	    }
	}

	boolean successful()
	{
	    // Still false if run has not completed a connect or ended in one of the handled
	    // exceptions.
	    return _ok;
	}
    }
}
