// Stand-in for the maker's welredex.ml.protocol.ProtocolStream: the MobiLink client protocol on a
// JNIStream, as far as the Monitor uses it. Client to server: frames of 1 opcode byte, a 4-byte
// big-endian payload length and the payload ('H' hello, 'U' user info, 'S'/'E' start/end actions,
// 'F' flush, 'G' goodbye). Server to client: 'A' + int32 auth status + int32 auth value, then, when
// the status is 1 or 2, the unframed monitor data stream read through getInfoBytes.
// close() may run on another thread while a reader blocks in getInfoBytes: after the goodbye,
// reads answer end of stream and getResponses waits only briefly for the server to close.
package welredex.ml.protocol;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welredex.ml.syncstrm2.JNIStream;

public class ProtocolStream
{
    private static final int GOODBYE_WAIT = 2000;

    private final JNIStream _stream;
    private final String _clientName;
    private DataInputStream _in;
    private DataOutputStream _out;
    private int _authStatus;
    private int _authValue;
    private boolean _streaming;
    private volatile boolean _goodbye;
    private boolean _eof;
    private int _readers;
    private final Object _lock = new Object();

    /** trace is not used (the Monitor passes null). */
    public ProtocolStream(JNIStream stream, PrintStream trace, String clientName) {
        _stream = stream;
        _clientName = clientName;
    }

    public void sendHello(boolean monitor) throws IOException {
        Frame f = new Frame();
        f.writeBoolean(monitor);
        f.writeUTF(_clientName);
        f.send('H');
    }

    public void sendUserInfo(String user, String password, String purpose, String extra)
        throws IOException {
        Frame f = new Frame();
        for (String s : new String[] { user, password, purpose, extra }) {
            f.writeBoolean(s != null);
            if (s != null) {
                f.writeUTF(s);
            }
        }
        f.send('U');
    }

    public void sendStartActions() throws IOException {
        new Frame().send('S');
    }

    public void sendEndActions() throws IOException {
        new Frame().send('E');
    }

    public void sendFlush() throws IOException {
        new Frame().send('F');
        output().flush();
    }

    public void sendGoodbye() throws IOException {
        _goodbye = true;
        new Frame().send('G');
        output().flush();
    }

    /** Before streaming: reads the authentication reply. After the goodbye: waits for the server to close. */
    public void getResponses() throws IOException {
        if (_goodbye) {
            awaitClose();
        } else if (!_streaming) {
            int op = input().read();
            if (op != 'A') {
                _authStatus = op == -1 ? -3 : -1;
                _authValue = op;
                if (op == -1) {
                    throw new EOFException("Connection closed before the authentication reply");
                }
                return;
            }
            try {
                _authStatus = input().readInt();
                _authValue = input().readInt();
            } catch (EOFException e) {
                _authStatus = -3;
                _authValue = -1;
                throw e;
            }
            _streaming = _authStatus == 1 || _authStatus == 2;
        }
    }

    public int getAuthStatus() {
        return _authStatus;
    }

    public int getAuthValue() {
        return _authValue;
    }

    public void closeConnection() throws IOException {
        _stream.getSocket().close();
    }

    public int getInfoByteAsInt() throws IOException {
        return readInfo(null, 0, 0);
    }

    public int getInfoBytes(byte[] b, int off, int len) throws IOException {
        return readInfo(b, off, len);
    }

    /** With a null buffer, reads one byte and returns it (0..255). */
    private int readInfo(byte[] b, int off, int len) throws IOException {
        if (_goodbye) {
            return -1;
        }
        int n = -1;
        synchronized (_lock) {
            ++_readers;
        }
        try {
            n = b == null ? input().read() : input().read(b, off, len);
            return n;
        } finally {
            synchronized (_lock) {
                --_readers;
                _eof |= n == -1;
                _lock.notifyAll();
            }
        }
    }

    private void awaitClose() throws IOException {
        long end = System.currentTimeMillis() + GOODBYE_WAIT;
        long left;
        synchronized (_lock) {
            // A reader still blocked in getInfoBytes sees the close; do not read beside it.
            while (_readers > 0 && !_eof && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    _lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (_eof || _readers > 0) {
                return;
            }
        }
        Socket s = _stream.getSocket();
        byte[] skip = new byte[4096];
        try {
            while ((left = end - System.currentTimeMillis()) > 0) {
                s.setSoTimeout((int) left);
                if (input().read(skip) == -1) {
                    break;
                }
            }
        } catch (SocketTimeoutException e) {
            // The server did not close in time; closeConnection closes our side.
        }
    }

    private DataInputStream input() throws IOException {
        if (_in == null) {
            _in = new DataInputStream(new BufferedInputStream(_stream.getSocket().getInputStream()));
        }
        return _in;
    }

    private DataOutputStream output() throws IOException {
        if (_out == null) {
            _out = new DataOutputStream(new BufferedOutputStream(_stream.getSocket().getOutputStream()));
        }
        return _out;
    }

    private class Frame extends DataOutputStream
    {
        Frame() {
            super(new ByteArrayOutputStream());
        }

        void send(char op) throws IOException {
            byte[] payload = ((ByteArrayOutputStream) out).toByteArray();
            output().writeByte(op);
            output().writeInt(payload.length);
            output().write(payload);
        }
    }
}
