/*
 * Exposes the info bytes of a protocol session as a standard InputStream, built over a
 * native-backed stream. setStream must run first, because it creates the ProtocolStream that every
 * other method uses. authenticate performs the login handshake before any reads. The read methods
 * pass straight through to the protocol stream. close ends the session by sending a goodbye,
 * draining the replies and closing the connection.
 */
package welredex.ml.monitor;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ProtocolStream;
import welredex.ml.syncstrm2.JNIStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provide an InputStream interface to the contents of
 * the backing JNIStream
 */
class StreamInputStream extends InputStream
{
    protected JNIStream _stream;
    protected ProtocolStream _ps;

    /**
     * Set the backing stream
     *
     *@param pstream  new backing stream
     */
    public void setStream(JNIStream pstream) {
        _stream = pstream;
        _ps = new ProtocolStream(_stream, null, "MobiLink Monitor");
    }

    /**
     * Authenticate the user with the backing stream
     *
     *@param user      user name
     *@param password  password
     */
    public void authenticate(String user, String password)
        throws AuthenticationException {
        try {
            // The order is hello, user info, an empty start/end actions block, then a flush. The
            // status and value are read only after getResponses has collected the server's
            // replies.
            _ps.sendHello(true);
            _ps.sendUserInfo (user,password,"for_ML_Monitor_only","");
            _ps.sendStartActions();
            _ps.sendEndActions();
            _ps.sendFlush();
            _ps.getResponses();
            int status = _ps.getAuthStatus();
            int value = _ps.getAuthValue();
            // statuses 1 and 2 accept the user
            switch(status) {
                case 1:
                case 2:
                    break;
                default:
                    // Any other status is rejected, carrying both the status and the value the
                    // server returned.
                    throw new AuthenticationException(status, value);
            }
        }
        catch(AuthenticationException ae) {
            // Rethrown unchanged so that the IOException handler below cannot replace it with a
            // generic failure.
            throw ae;
        }
        catch(IOException ioe) {
            // After an I/O failure, a status the server had already sent is reported only if both
            // status and value are nonzero. If either is zero, or they cannot be read at all, the
            // exception carries -2 for both.
            int status;
            int value;
            try {
                status = _ps.getAuthStatus();
                value = _ps.getAuthValue();
            }
            catch(Exception e) {
                throw new AuthenticationException(-2L, -2L);
            }
            if (status != 0 && value != 0) {
                throw new AuthenticationException(status, value);
            }
            throw new AuthenticationException(-2L, -2L);
        }
    }

    public void close() throws IOException {
        _ps.sendGoodbye();
        _ps.getResponses();
        _ps.closeConnection();
    }

    public int read() throws IOException  {
        // Returns whatever the protocol stream gives for the next info byte, including its
        // end-of-data result.
        return _ps.getInfoByteAsInt();
    }

    public int read(byte[] buf) throws IOException {
        return _ps.getInfoBytes(buf, 0, buf.length);
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        // Reads at most len bytes into buf starting at off; the count returned is whatever
        // getInfoBytes reports.
        return _ps.getInfoBytes(buf, off, len);
    }

}
