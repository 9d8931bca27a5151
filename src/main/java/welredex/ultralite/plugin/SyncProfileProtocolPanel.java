/*
 * Edits the single "Stream" option of a sync option list as a stream choice plus a table of
 * parameters. initFields() splits the option's value into the protocol name and the text inside
 * the braces, which it parses into a separate option list; it copies the known parameters into the
 * table rows and selects the protocol in the combo box. Each parameter has a bit mask of streams,
 * and the selected stream's bit decides which rows the table model shows. updateFromFields()
 * writes back the visible parameters together with any unknown ones it read. getPanel() creates
 * the combo box, so it must run before initFields().
 */
package welredex.ultralite.plugin;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import welredex.ultralite.SyncProfile;
import welredex.ultralite.SyncProfileOptionList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

/**
 * The connection options of a sync profile: the stream and its parameters,
 * kept in the profile's option "Stream=TCPIP{host=...;port=...}". Only the
 * parameters of the selected stream are shown.
 */
class SyncProfileProtocolPanel extends PropertyTablePanel implements ActionListener {

    /**
     * Key of the option list entry that holds the whole stream specification.
     */
    private static final String STREAM = "Stream";

    /**
     * The combo box index indexes both this array and STREAM_MASKS, so the two must stay in the
     * same order.
     */
    private static final String[] STREAMS = { "TCPIP", "TLS", "HTTP", "HTTPS" };

    // visibility masks of the parameters, one bit per stream
    private static final int TCPIP = 1;
    /**
     * Each stream has its own bit, so a parameter's mask can name any set of streams.
     */
    private static final int TLS = 2;
    private static final int HTTP = 4;
    private static final int HTTPS = 8;
    private static final int[] STREAM_MASKS = { TCPIP, TLS, HTTP, HTTPS };

    /**
     * ALL is 15, WITH_HTTP is 12 and WITH_TLS is 10; with HTTPS selected (mask 8), a WITH_TLS
     * parameter gives 10 & 8 = 8, so it is shown.
     */
    private static final int ALL = TCPIP | TLS | HTTP | HTTPS;
    private static final int WITH_HTTP = HTTP | HTTPS;
    private static final int WITH_TLS = TLS | HTTPS;

    private SybComboBox _streamComboBox;

    // the stream parameters read from the profile, including those not shown
    private SyncProfileOptionList _streamParms;

    /**
     * True when the option list had a Stream entry at all; updateFromFields() uses it to decide
     * whether an unconfigured TCPIP stream is written as "" or by name.
     */
    private boolean _streamWasSet;

    /**
     * Set while initFields() selects the combo entry, so that actionPerformed() does not report
     * that selection as a user change.
     */
    private boolean _isInitializing;

    SyncProfileProtocolPanel(SyncProfile syncProfile) {
        // The base class keeps this list as _optionList; setNewProfile() replaces it later.
        super(syncProfile.getSyncOptionList());
    }

    /**
     * Builds the parameter rows in display order, each tagged with the streams it applies to, and
     * stores them in the inherited _props.
     */
    protected void createPropertyMetaData() {
        ArrayList<PropertyMetaData> props = new ArrayList<PropertyMetaData>(30);

        _add(props, "host", "SYNCPROF_DESC_HOST", PropertyMetaData.PropType.STRING, ALL);
        _add(props, "port", "SYNCPROF_DESC_PORT", PropertyMetaData.PropType.INTEGER, ALL);
        _add(props, "proxy_host", "SYNCPROF_DESC_PROXY_HOST", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "proxy_port", "SYNCPROF_DESC_PROXY_PORT", PropertyMetaData.PropType.INTEGER, WITH_HTTP);
        _add(props, "url_suffix", "SYNCPROF_DESC_URL_SUFFIX", PropertyMetaData.PropType.STRING, WITH_HTTP);
        // ENUM rows accept only the listed values; a stored value outside them falls into the
        // catch in initFields() and is shown blank.
        _add(props, "version", "SYNCPROF_DESC_VERSION", PropertyMetaData.PropType.ENUM, WITH_HTTP)
            .setEnumValues(new String[] { "1.0", "1.1" });
        _add(props, "persistent", "SYNCPROF_DESC_PERSISTENT", PropertyMetaData.PropType.BOOLEAN, WITH_HTTP);
        _add(props, "buffer_size", "SYNCPROF_DESC_BUFFER_SIZE", PropertyMetaData.PropType.INTEGER_WITH_UNITS, WITH_HTTP);
        _add(props, "http_userid", "SYNCPROF_DESC_HTTP_USERID", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "http_password", "SYNCPROF_DESC_HTTP_PASSWORD", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "http_proxy_userid", "SYNCPROF_DESC_HTTP_PROXY_USERID", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "http_proxy_password", "SYNCPROF_DESC_HTTP_PROXY_PASSWORD", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "custom_header", "SYNCPROF_DESC_CUSTOM_HEADER", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "set_cookie", "SYNCPROF_DESC_SET_COOKIE", PropertyMetaData.PropType.STRING, WITH_HTTP);
        _add(props, "tls_type", "SYNCPROF_DESC_TLS_TYPE", PropertyMetaData.PropType.STRING, WITH_TLS);
        _add(props, "fips", "SYNCPROF_DESC_FIPS", PropertyMetaData.PropType.BOOLEAN, WITH_TLS);
        _add(props, "trusted_certificates", "SYNCPROF_DESC_TRUSTED_CERTIFICATES", PropertyMetaData.PropType.STRING, WITH_TLS);
        _add(props, "certificate_name", "SYNCPROF_DESC_CERTIFICATE_NAME", PropertyMetaData.PropType.STRING, WITH_TLS);
        _add(props, "certificate_unit", "SYNCPROF_DESC_CERTIFICATE_UNIT", PropertyMetaData.PropType.STRING, WITH_TLS);
        _add(props, "certificate_company", "SYNCPROF_DESC_CERTIFICATE_COMPANY", PropertyMetaData.PropType.STRING, WITH_TLS);
        _add(props, "client_port", "SYNCPROF_DESC_CLIENT_PORT", PropertyMetaData.PropType.STRING, ALL);
        _add(props, "compression", "SYNCPROF_DESC_COMPRESSION", PropertyMetaData.PropType.ENUM, ALL)
            .setEnumValues(new String[] { "zlib", "none" });
        _add(props, "zlib_download_window_size", "SYNCPROF_DESC_ZLIB_DOWNLOAD_WINDOW_SIZE", PropertyMetaData.PropType.INTEGER, ALL);
        _add(props, "zlib_upload_window_size", "SYNCPROF_DESC_ZLIB_UPLOAD_WINDOW_SIZE", PropertyMetaData.PropType.INTEGER, ALL);
        _add(props, "timeout", "SYNCPROF_DESC_TIMEOUT", PropertyMetaData.PropType.INTEGER, ALL);
        _add(props, "network_name", "SYNCPROF_DESC_NETWORK_NAME", PropertyMetaData.PropType.STRING, ALL);
        _add(props, "network_leave_open", "SYNCPROF_DESC_NETWORK_LEAVE_OPEN", PropertyMetaData.PropType.BOOLEAN, ALL);
        _add(props, "e2ee_type", "SYNCPROF_DESC_E2EE_TYPE", PropertyMetaData.PropType.STRING, ALL);
        _add(props, "e2ee_public_key", "SYNCPROF_DESC_E2EE_PUBLIC_KEY", PropertyMetaData.PropType.STRING, ALL);

        _props = props.toArray(new PropertyMetaData[props.size()]);
    }

    /**
     * Returns a panel with the stream selector above the parameter table.
     */
    JPanel getPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        SybLabel streamLabel = new SybLabel(Support.getString("LABC_PROTOCOL"));
        _streamComboBox = new SybComboBox(STREAMS);
        // Ties the label to the combo box, so that the label's mnemonic and accessible name refer
        // to it.
        streamLabel.setLabelFor(_streamComboBox);
        _streamComboBox.addActionListener(this);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 5, 5);
        panel.add(streamLabel, gbc);

        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(0, 0, 5, 0);
        panel.add(_streamComboBox, gbc);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(super.getPanel(), gbc);

        return panel;
    }

    /**
     * Shows the stream and its parameters of the profile.
     */
    void initFields() {
        // Example: "HTTP{host=a;port=80}" gives protocol "HTTP" and parms "host=a;port=80";
        // "HTTP{host=a" has no closing brace after the opening one, so parms runs to the end as
        // "host=a"; "HTTPS" gives parms null.
        String stream = _optionList.getStringParameter(STREAM);
        String protocol = (stream == null) ? "" : stream;
        String parms = null;

        if (stream != null && stream.indexOf('{') >= 0) {
            int start = stream.indexOf('{');
            int end = stream.lastIndexOf('}');
            protocol = stream.substring(0, start);
            parms = stream.substring(start + 1, (end > start) ? end : stream.length());
        }
        _streamWasSet = (stream != null);
        _streamParms = new SyncProfileOptionList(parms);

        // An empty or unknown protocol leaves index 0, TCPIP; the match ignores case and
        // surrounding spaces, so " https " selects index 3.
        int index = 0;
        for (int i = 0; i < STREAMS.length; ++i) {
            if (STREAMS[i].equalsIgnoreCase(protocol.trim())) {
                index = i;
            }
        }

        // Every row is filled from the parameter of the same name whatever stream it belongs to,
        // so switching streams shows the values that were already stored; a parameter that is
        // absent is shown blank.
        for (PropertyMetaData prop : _props) {
            String value = _streamParms.getStringParameter(prop.getName());
            try {
                prop.setValue((value == null) ? PropertyMetaData.BLANK_VALUE : value);
            } catch (IllegalArgumentException iae) {
                // an invalid value is shown blank
                prop.setValue(PropertyMetaData.BLANK_VALUE);
            }
        }

        // Any action event raised by this programmatic selection is ignored, so the rows are
        // filtered explicitly right afterwards instead.
        _isInitializing = true;
        _streamComboBox.setSelectedIndex(index);
        _isInitializing = false;
        _showStreamParameters();
    }

    void setNewProfile(SyncProfile syncProfile) {
        // Rebinding and calling initFields() again rebuilds _streamParms, so no parameters of the
        // previous option list are carried over.
        _optionList = syncProfile.getSyncOptionList();
        initFields();
    }

    /**
     * Writes the stream and the parameters shown for it into the profile's
     * option list; the parameters of other streams are dropped.
     */
    boolean updateFromFields() {
        // An open cell edit has to be committed first, or its value would be lost; if the editor
        // refuses the value, false keeps the dialog open.
        if (_table.isEditing()) {
            if (!_table.getCellEditor().stopCellEditing()) {
                return false;
            }
        }

        // Example: with HTTP selected (mask 4), tls_type (mask 10) gives 10 & 4 = 0, so null is
        // written for it. Only known names are touched, so unknown parameters read from the
        // profile stay in _streamParms and are written back.
        int index = _streamComboBox.getSelectedIndex();
        int mask = STREAM_MASKS[index];
        for (PropertyMetaData prop : _props) {
            String value = ((prop.getVisibilityMask() & mask) != 0) ? prop.getValue() : null;
            _streamParms.setStringParameter(prop.getName(), value);
        }

        String parms = _streamParms.toString();
        String stream;
        // With parameters the result is, for example, "HTTPS{...}"; with none, a profile that had
        // no Stream entry and still uses TCPIP gets "", and any other case gets the bare name such
        // as "TLS".
        if (parms.length() > 0) {
            stream = STREAMS[index] + '{' + parms + '}';
        } else {
            // the default stream need not be named
            stream = (index == 0 && !_streamWasSet) ? "" : STREAMS[index];
        }
        _optionList.setStringParameter(STREAM, stream);

        return true;
    }

    /**
     * The parameter table supplies no button action, so its cells get no button listener.
     */
    PropertyTableCellEditor.ButtonListener getListenerForButton() {
        return null;
    }

    void releaseResources() {
        _streamComboBox.removeActionListener(this);
        _streamComboBox = null;
        _streamParms = null;
        super.releaseResources();
    }

    /** implements ActionListener (stream selector) */
    public void actionPerformed(ActionEvent e) {
        // Only user selections reach the code below: it filters the rows again and then tells the
        // single registered listener, if there is one, that the profile changed.
        if (_isInitializing) {
            return;
        }
        _showStreamParameters();
        if (_changeListener != null) {
            _changeListener.stateChanged(new ChangeEvent(this));
        }
    }

    // shows the parameters of the selected stream
    private void _showStreamParameters() {
        // Ends any open cell edit before rows are hidden, so the value being edited is stored in
        // its row; unlike in updateFromFields(), a refused edit does not stop the switch.
        if (_table.isEditing()) {
            _table.getCellEditor().stopCellEditing();
        }
        ((PropertyTableModel) _table.getModel()).setItemsToShowMask(
            STREAM_MASKS[_streamComboBox.getSelectedIndex()]);
    }

    private static PropertyMetaData _add(ArrayList<PropertyMetaData> props, String name,
        String descrKey, PropertyMetaData.PropType type, int streams) {
        // Rows have an empty display name and take their description from the resource key; the
        // row is returned so that callers can chain setEnumValues().
        PropertyMetaData md = new PropertyMetaData(name, "", Support.getString(descrKey), type, streams);
        props.add(md);
        return md;
    }
}
