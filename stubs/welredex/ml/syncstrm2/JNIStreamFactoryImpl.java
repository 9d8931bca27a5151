// Stand-in for the maker's welredex.ml.syncstrm2.JNIStreamFactoryImpl: makes JNIStreams from a
// stream type and a MobiLink stream parameter string ("host=...;port=...;trusted_certificates=...").
// Pure Java, no native library, so it can be created at Monitor start-up.
package welredex.ml.syncstrm2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.SSLContext;

public class JNIStreamFactoryImpl
{
    public JNIStreamFactoryImpl() {
    }

    /** Returns null for an unknown stream type. Parameters not named here are ignored. */
    public JNIStream createStream(String type, String params) throws JNIStreamException {
        int port;
        if ("tcpip".equals(type) || "tls".equals(type)) {
            port = 2439;
        } else if ("http".equals(type)) {
            port = 80;
        } else if ("https".equals(type)) {
            port = 443;
        } else {
            return null;
        }
        String host = "localhost";
        String trusted = null;
        for (String p : params.split(";")) {
            int eq = p.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = p.substring(0, eq).trim().toLowerCase();
            String value = p.substring(eq + 1).trim();
            if (key.equals("host")) {
                host = value;
            } else if (key.equals("port")) {
                try {
                    port = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw new JNIStreamException("Invalid port: " + value);
                }
            } else if (key.equals("trusted_certificates")) {
                trusted = value;
            }
        }
        return new JNIStream(type.equals("tls") || type.equals("https"), host, port, trusted);
    }

    public void destroyStream(JNIStream stream) {
        stream.close();
    }

    public boolean isTlsEccAvailable() throws JNIStreamException {
        try {
            for (String suite : SSLContext.getDefault().getSupportedSSLParameters().getCipherSuites()) {
                if (suite.contains("ECDHE_ECDSA")) {
                    return true;
                }
            }
            return false;
        } catch (NoSuchAlgorithmException e) {
            throw new JNIStreamException(e.toString());
        }
    }

    public boolean isTlsRsaFipsAvailable() throws JNIStreamException {
        for (Provider p : Security.getProviders()) {
            if (p.getName().toUpperCase().contains("FIPS")) {
                return true;
            }
        }
        return false;
    }
}
