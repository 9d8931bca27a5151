package welredex.ml.monitor;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.util.Platform;
import com.sybase.util.Dbg;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Properties;

// Manages user settings for the application.
class Settings {
    private Properties _properties;
    private static final String PROP_SETTINGS_FNAME = ".mlMonitorSettings";
    private static final String PROP_WATCHES_FNAME = ".mlMonitorWatches";
    
    // Property to hold the directory of the previously opened or saved synchronization.
    static final String PROP_PREV_DIR = "PrevDir";
    // Property to hold the the directory of the previously opened certificate file. 
    static final String PROP_PREV_CERT_DIR = "PrevCertDir";
    private static final String PROP_DATE_FORMAT= "DateFormat";
    static final String PROP_AUTO_SAVE = "AutoSave";
    static final String PROP_AUTO_SAVE_FILE = "AutoSaveFile";
    static final String PROP_SAVE_DELAY = "SaveDelay";
    static final String PROP_MAX_SYNCS = "MaxSyncs";
    static final String PROP_REPLACE_OLD = "ReplaceOld";
    static final String PROP_MAX_SAMPLE_TIME = "MaxSampleTime";
    static final String PROP_PROMPT_CONNECT = "PromptConnect";
    static final String PROP_USER = "User";
    static final String PROP_HOST = "Host";
    static final String PROP_PROTOCOL = "Protocol";
    static final String PROP_TCPIP_PORT = "TCPIPPort";
    static final String PROP_TLS_PORT = "TLSPort";
    static final String PROP_HTTP_PORT = "HTTPPort";
    static final String PROP_HTTPS_PORT = "HTTPSPort";
    static final String PROP_TLS_ENCRYPTION = "TLSEncryption";
    static final String PROP_HTTPS_ENCRYPTION = "HTTPSEncryption";
    static final String PROP_STREAM_PARMS = "StreamParameters";
    static final String PROP_EXPORT_CONN_STRING = "ExportConnectionString";
    static final String PROP_EXPORT_REMOVE_EXISTING = "ExportRemoveExisting";
    static final String PROP_EXPORT_MASTER_TABLE = "ExportMasterTable";
    static final String PROP_EXPORT_DETAILS_TABLE = "ExportDetailsTable";
    static final String PROP_EXPORT_DIAGS_TABLE = "ExportDiagsTable";

    static final String PROP_VISIBLE_COLUMN = "VisibleColumn";
    static final String PROP_COLUMN_WIDTH = "ColumnWidth";
    static final String PROP_NUM_GRAPH_PROPS = "NumGraphProps";
    static final String PROP_GRAPH_NAME = "GraphPropertyName";
    static final String PROP_GRAPH_MAX = "GraphPropertyMax";
    static final String PROP_GRAPH_ID = "GraphPropertyId";
    static final String PROP_GRAPH_HAS_MAX = "GraphPropertyHasMax";
    static final String PROP_GRAPH_IS_VISIBLE_BY_DEFAULT = "GraphPropertyIsVisibleByDefault";

    private ChartUI _chartUI;
    private GraphUI _graphUI;
    private OverviewDisplayUI _overviewUI;

    Settings() {
        _properties = new Properties();
    }

    boolean openSettings() {
        try {
            FileInputStream fis = new FileInputStream(getSettingsFname());
            _properties.load(fis);
        } catch (java.io.FileNotFoundException fnfe) {
            return true;
        } catch (java.io.IOException ioe) {
            ExceptionHandler.handleException(ioe);
            return false;
        }
        return true;
    }

    void writeSettings() {
        try {
            FileOutputStream fos = new FileOutputStream(getSettingsFname());
            _properties.store(fos, "Properties for MobiLink Monitor");
        } catch (java.io.FileNotFoundException fnfe) {
            ExceptionHandler.handleException(fnfe);
        } catch (java.io.IOException ioe) {
            ExceptionHandler.handleException(ioe);
        }
    }
    
    // Convenience method to retrieve a string property. Returns defaultStr if the
    // property hasn't been set.
    String getStringProperty(String property, String defaultStr) {
        String val = _properties.getProperty(property);
        if (val == null) {
            return defaultStr;
        }
        return val;
    }

    // Convenience method to set a string property.
    void setStringProperty(String property, String value) {
        _properties.setProperty(property, value);
    }

    // Convenience method to retrieve an integer property. If the property hasn't been set, sets and
    // returns defaultVal. Throws a NumberFormatException if the stored value can't be parsed.
    int getIntProperty(String property, int defaultVal) {
        String val;
        val = _properties.getProperty(property);
        if (val == null) {
            setIntProperty(property, defaultVal);
            return defaultVal;
        }
        return Integer.valueOf(val);
    }

    // Convenience method to set an int property.
    void setIntProperty(String property, int value) {
        _properties.setProperty(property, String.valueOf(value));
    }

    // Convenience method to retrieve a long property. If the property hasn't been set, sets and
    // returns defaultVal. Throws a NumberFormatException if the stored value can't be parsed.
    long getLongProperty(String property, long defaultVal) {
        String val;
        val = _properties.getProperty(property);
        if (val == null) {
            setLongProperty(property, defaultVal);
            return defaultVal;
        } else {
            return Long.valueOf(val);
        }
    }

    // Convenience method to set an long property.
    void setLongProperty(String property, long value) {
        _properties.setProperty(property, String.valueOf(value));
    }

    // Convenience method to retrieve a double property. If the property hasn't been set, sets and
    // returns defaultVal. Returns 0 if the stored value can't be parsed.
    double getDoubleProperty(String property, double defaultVal) {
        String val;
        val = _properties.getProperty(property);
        if (val == null) {
            setDoubleProperty(property, defaultVal);
            return defaultVal;
        } else {
            try {
                return Double.valueOf(val);
            } catch (NumberFormatException nfe) {
                return 0;
            }
        }
    }

    // Convenience method to set an double property.
    void setDoubleProperty(String property, double value) {
        _properties.setProperty(property, String.valueOf(value));
    }

    // Convenience method to retrieve a boolean property. If the property hasn't been set, sets and
    // returns defaultVal.
    boolean getBoolProperty(String property, boolean defaultVal) {
        String val;
        val = _properties.getProperty(property);
        if (val == null) {
            setBoolProperty(property, defaultVal);
            return defaultVal;
        }
        return Boolean.valueOf(val);
    }

    // Convenience method to set an boolean property.
    void setBoolProperty(String property, boolean value) {
        _properties.setProperty(property, String.valueOf(value));
    }

    // Cast to different types of Objects as needed.
    Object getObjectProperty(String property) {
        String val;
        byte[] bytes;
        Object obj = null;
        
        val = getStringProperty(property, null);
        if (val == null) {
            return null;
        }

        // Get bytes from the hex string. For example, "aabb00ff" is {0xaa, 0xbb, 0x00, 0xff}.
        bytes = new byte[val.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                int b = Integer.parseInt(val.substring(i * 2, i * 2 + 2), 16);
                bytes[i] = (byte) b;
            } catch (NumberFormatException nfe) {
                Dbg.println("Couldn't parse " + val.substring(i * 2, i * 2 + 2));
                return null;
            }
        }

        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            obj = ois.readObject();
        } catch (Exception e) {
            MessageBox.showError(MainWindow.getFrame(), e.getMessage());
        }
        return obj;
    }

    private String hexString(int value, int hexDigits) {
        StringBuffer retval = new StringBuffer();
        while (hexDigits > 0) {
            hexDigits--;
            int v = (value >> (hexDigits * 4)) & 0x0f;
            if (v > 9) {
                retval.append((char) ('A' + v - 10));
            } else {
                retval.append((char) ('0' + v));
            }
        }
        return retval.toString();
    }

    // Cast to different kinds of Objects as needed.
    void setObjectProperty(String property, Object value) throws
            NotSerializableException {
        StringBuffer s = new StringBuffer();
        byte[] bytes;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
        } catch (NotSerializableException nse) {
            throw nse;
        } catch (Exception e) {
            MessageBox.showError(MainWindow.getFrame(), e.getMessage());
            return;
        }
        bytes = bos.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            s.append(hexString(bytes[i], 2));
        }
        setStringProperty(property, s.toString());
    }

    // Convenience method that toggles the value of a boolean property and returns the previous value.
    boolean toggleBoolProperty(String property) {
        boolean oldval;
        oldval = (boolean) getBoolProperty(property, true);
        setBoolProperty(property, !oldval);
        return oldval;
    }

    void removeProperty(String property) {
        _properties.remove(property);
    }

    // Colors are stored as an int; positive values are passed to MonitorColor directly,
    // other values are treated as an RGB Color.
    MonitorColor getColorProperty(String property, Color defaultVal) {
        String valStr;
        int val;
        MonitorColor retval;
        
        valStr = _properties.getProperty(property);
        if (valStr == null) {
            retval = new MonitorColor(defaultVal, null);
            setColorProperty(property, retval);
            return retval;
        }
        val = Integer.valueOf(valStr);
        if (val > 0) {
            retval = new MonitorColor(val, null);
        } else {
            retval = new MonitorColor(new Color(val), null);
        }
        return retval;
    }

    void setColorProperty(String property, MonitorColor mc) {
        _properties.setProperty(property, String.valueOf(mc.getValueToStore()));
    }

    // Returns null if the watches couldn't be read.
    WatchManager readWatchManager() {
        WatchManager m = null;
        try {
            FileInputStream wis = new FileInputStream(getWatchesFname());
            ObjectInputStream ois = new ObjectInputStream(wis);
            m = (WatchManager)ois.readObject();
        } catch (java.io.FileNotFoundException fnfe) {
            return m;
        } catch (java.io.IOException ioe) {
            ExceptionHandler.handleException(ioe);
            return null;
        } catch (Exception e) {
            MessageBox.showError(MainWindow.getFrame(), e.getMessage());
            return null;
        }
        return m;
    }

    void writeWatchManager(WatchManager m) throws NotSerializableException {
        try {
            FileOutputStream fos = new FileOutputStream(getWatchesFname());
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(m);
                oos.close();
            } finally {
                fos.close();
            }
        } catch (NotSerializableException nse) {
            throw nse;
        } catch (java.io.FileNotFoundException fnfe) {
            ExceptionHandler.handleException(fnfe);
            return;
        } catch (java.io.IOException ioe) {
            ExceptionHandler.handleException(ioe);
            return;
        } catch (Exception e) {
            MessageBox.showError(MainWindow.getFrame(), e.getMessage());
            return;
        }
    }

    String getFullDateFormat() {
        return getStringProperty(PROP_DATE_FORMAT, "yyyy-MM-dd HH:mm:ss" + getDecimalSeparator() + "SSS");
    }

    void setFullDateFormat(String s) {
        setStringProperty(PROP_DATE_FORMAT, s);
    }

    static char getDecimalSeparator() {
        char decimalSeparator = ',';
        NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat) {
            DecimalFormat df = (DecimalFormat) nf;
            decimalSeparator = df.getDecimalFormatSymbols().getDecimalSeparator();
        }
        return decimalSeparator;
    }

    ChartUI getChartUI() {
        if (_chartUI == null) {
            _chartUI = new ChartUI();
        }
        return _chartUI;
    }

    GraphUI getGraphUI() {
        if (_graphUI == null) {
            _graphUI = new GraphUI();
        }
        return _graphUI;
    }

    OverviewDisplayUI getOverviewDisplayUI() {
        if (_overviewUI == null) {
            _overviewUI = new OverviewDisplayUI();
        }
        return _overviewUI;
    }

    private static String getSettingsFname() {
        StringBuffer retval = new StringBuffer();
        retval.append(Platform.getUserConfigurationDirectory("MLMonitor 12.0.1"));
        retval.append(PROP_SETTINGS_FNAME);
        retval.append(12);
        return retval.toString();
    }

    private static String getWatchesFname() {
        StringBuffer retval = new StringBuffer();
        retval.append(Platform.getUserConfigurationDirectory("MLMonitor 12.0.1"));
        retval.append(PROP_WATCHES_FNAME);
        retval.append(12);
        return retval.toString();
    }
}
