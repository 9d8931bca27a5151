// Stand-in for Sybase Central's provider settings store: an SCProfile kept in a properties file
// in the user's home directory, read at start-up and written at shutdown. The connection profiles are
// kept in the same file, each one's settings under the key prefix "ConnectionProfile/<name>/".
package com.sybase.central.host;

import com.sybase.central.SCProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TreeSet;

class HostProfile implements SCProfile {
    private static final String CONNECTION_PROFILE = "ConnectionProfile/";

    private File _file;
    private Properties _props = new Properties();

    HostProfile(File file) {
        _file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                _props.load(in);
            } catch (IOException e) {
                System.err.println("Cannot read " + file + ": " + e);
            }
        }
    }

    public String readString(String key) {
        return _props.getProperty(key);
    }

    public void writeString(String key, String value) {
        if (value == null)
            _props.remove(key);
        else
            _props.setProperty(key, value);
    }

    // The names of the saved connection profiles, sorted.
    TreeSet<String> connectionProfileNames() {
        TreeSet<String> names = new TreeSet<String>();
        for (String key : _props.stringPropertyNames()) {
            if (key.startsWith(CONNECTION_PROFILE))
                names.add(key.substring(CONNECTION_PROFILE.length(), key.lastIndexOf('/')));
        }
        return names;
    }

    // The settings of the named connection profile, as the provider reads and writes them.
    SCProfile connectionProfile(String name) {
        String prefix = CONNECTION_PROFILE + name + "/";
        return new SCProfile() {
            public String readString(String key) {
                return HostProfile.this.readString(prefix + key);
            }

            public void writeString(String key, String value) {
                HostProfile.this.writeString(prefix + key, value);
            }
        };
    }

    void save() {
        try (OutputStream out = new FileOutputStream(_file)) {
            _props.store(out, "Sybase Central settings");
        } catch (IOException e) {
            System.err.println("Cannot write " + _file + ": " + e);
        }
    }
}
