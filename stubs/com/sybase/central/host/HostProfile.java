// Stand-in for Sybase Central's provider settings store: an SCProfile kept in a properties file
// in the user's home directory, read at start-up and written at shutdown.
package com.sybase.central.host;

import com.sybase.central.SCProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

class HostProfile implements SCProfile {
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

    void save() {
        try (OutputStream out = new FileOutputStream(_file)) {
            _props.store(out, "Sybase Central settings");
        } catch (IOException e) {
            System.err.println("Cannot write " + _file + ": " + e);
        }
    }
}
