package welredex.ml.monitor;

import java.io.OutputStream;

// Stream writer thread.  Using a format, it writes status information
// to a stream, and notifies the listener about status progress.
// Note, the actual writing - and listening - are done in the running thread.

class MLStatusWriterThread extends Thread {
    protected MLStatusFormat _format;
    protected OutputStream _os;
    protected MLStatus _status;
    protected MLStatusFormatListener _listener;


    /**
     * The status is held by reference, not copied.
     */
    MLStatusWriterThread(MLStatusFormat format, OutputStream os, MLStatus status, MLStatusFormatListener listener) {
	_format = format;
	_os = os;
	_status = status;
	_listener = listener;
	this.setName("MLStatusWriterThread");
    }


    /**
     * A Thread cannot be restarted, so each write needs a new instance.
     */
    public void run() {
	_format.write(_os, _status, _listener);
    }
}
