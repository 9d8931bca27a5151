// Stand-in for the maker's welredex.ml.syncstrm2.JNIStream: a client connection to a MobiLink
// server, made with Java sockets instead of a native library. tcpip and http are plain TCP;
// tls and https are Java TLS, trusting the certificates of the PEM file named by the
// trusted_certificates parameter (Java's default trust store when it is not given).
package welredex.ml.syncstrm2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class JNIStream
{
    private final boolean _secure;
    private final String _host;
    private final int _port;
    private final String _trustedCertificates;
    private Socket _socket;

    JNIStream(boolean secure, String host, int port, String trustedCertificates) {
        _secure = secure;
        _host = host;
        _port = port;
        _trustedCertificates = trustedCertificates;
    }

    public void openConnection() throws JNIStreamException {
        try {
            if (_secure) {
                SSLSocket s = (SSLSocket) socketFactory().createSocket(_host, _port);
                _socket = s;
                s.startHandshake();
            } else {
                _socket = new Socket(_host, _port);
            }
        } catch (IOException | GeneralSecurityException e) {
            close();
            throw new JNIStreamException(e.toString());
        }
    }

    /** The connected socket; null before openConnection. */
    public Socket getSocket() {
        return _socket;
    }

    void close() {
        try {
            if (_socket != null) {
                _socket.close();
            }
        } catch (IOException ignore) {
        }
    }

    private SSLSocketFactory socketFactory() throws IOException, GeneralSecurityException {
        if (_trustedCertificates == null) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        try (InputStream is = new FileInputStream(_trustedCertificates)) {
            int i = 0;
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(is)) {
                ks.setCertificateEntry("trusted" + i++, c);
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx.getSocketFactory();
    }
}
