package welredex.ml.monitor;

import com.sybase.util.Dbg;
import java.io.InputStream;

// Stream reader thread.  Using a format, it reads from a stream and 
// notifies the listener about read data.
// Note, the listener is notified in the running thread.

class MLStatusReaderThread extends Thread {
    protected MLStatusFormat _format;
    protected InputStream _is;
    protected MLStatusFormatListener _listener;

    MLStatusReaderThread(MLStatusFormat format, InputStream is, MLStatusFormatListener listener) {
        _format = format;
        _is = is;
        _listener = listener;
        this.setName("MLStatusReaderThread");
    }

    /**
     * Blocks inside the format until reading ends.
     */
    public void run() {
        _format.read(_is, _listener);
    }
    
    /**
     * The format is finished before its stream is closed. Exceptions from either are only logged,
     * not rethrown.
     */
    public void fini() {
        try {
            _format.fini();
            _is.close();
        } catch(Exception e) {
            Dbg.println("Unexpected exception closing status reader: " + e);
        }
    }
}
