package welredex.ml.monitor;

import java.io.InputStream;
import java.io.OutputStream;

// The format classes encapsulate knowledge how MLStatus objects are 
// persisted in streams.
// The formats are not responsible for storing MLStatus objects --- they are
// handed in the status or return a status.
interface MLStatusFormat {
    /**
     * Delivers the status through the listener rather than returning it.
     */
    void read(InputStream is, MLStatusFormatListener listener);
    void write(OutputStream os, MLStatus status, MLStatusFormatListener listener);
    void fini();
}
