package welredex.ml.monitor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * This class is used to save all the bytes of an input
 * stream into memory.
 * <p>Each call to read bytes from the stream will save
 * those bytes in a buffer of BUFFER_SIZE size. When that buffer
 * is full, a new one is allocated, and each buffer
 * is kept in memory. A call to write copies the bytes saved up to
 * the last save position to an OutputStream.
 */
class StreamSaver extends InputStream
{
    /**
     * Saved bytes are addressed as bufferIndex*BUFFER_SIZE + offset. For example, position 70000
     * is buffer 2, offset 4464.
     */
    protected static int BUFFER_SIZE = 32768;

    InputStream _is;
    protected byte[] _buffer;
    protected byte[] _save_buffer;
    protected Vector<byte[]> _buffers;
    protected int _pos,_save_pos,_save_buffers;

    /**
     * Create a new StreamSaver, connected to an InputStream.
     * @param is the InputStream to save bytes from.
     */
    StreamSaver(InputStream is) {
        _is = is;
        _buffer = new byte[BUFFER_SIZE];
	// The save position starts empty, so a write before setSavePosition writes no bytes.
	_save_buffer = _buffer;
        _buffers = new Vector<byte[]>();
	_save_buffers = 0;
        _pos = 0;
	_save_pos = _pos;
    }

    public int available() throws IOException {
	return _is.available();
    }

    public void close() throws IOException {
	_is.close();
    }

    /**
     * mark, reset and skip only delegate. Skipped bytes are never saved, and bytes read again
     * after reset are saved a second time.
     */
    public void mark(int readlimit) {
	_is.mark(readlimit);
    }

    public boolean markSupported() {
	return _is.markSupported();
    }

    public int read() throws IOException {
	// Only bytes actually returned are saved; the -1 at end of stream is not.
	int i = _is.read();
	if ( i >= 0 )
	    saveByte( (byte)i);
	return i;
    }

    public int read(byte b[]) throws IOException {
	int numRead = _is.read(b);
	if ( numRead > 0 )
	    saveBytes(b, 0, numRead);
	return numRead;
    }

    public int read(byte b[], int off, int len) throws IOException {
	int numRead = _is.read(b, off, len);
	if ( numRead > 0 )
	    saveBytes(b, off, numRead);
	return numRead;
    }

    public void reset() throws IOException {
	_is.reset();
    }

    public long skip(long n) throws IOException {
	return _is.skip(n);
    }
    protected void saveByte(byte b) {
        _buffer[_pos] = b;
        _pos++;
        if ( _pos == BUFFER_SIZE ) {
            // Rollover takes the same lock as setSavePosition, write and autoSave. Outside this
            // method _pos stays in 0..BUFFER_SIZE-1.
            synchronized(this) {
		_buffers.add(_buffer);
		_buffer = new byte[BUFFER_SIZE];
		_pos = 0;
	    }
        }
    }
    protected void saveBytes(byte b[], int start, int len) {
	for ( int i = start; i < start+len; ++i )
	    saveByte(b[i]);
    }

    synchronized void setSavePosition() {
	// Snapshot of the save point; bytes read later are left out of write.
	_save_buffers = _buffers.size();
	_save_buffer = _buffer;
	_save_pos = _pos;
    }

    /**
     * Write all bytes saved up to the save position to the OutputStream.
     * The OutputStream is closed at the end if the listener accepts
     * the final progress.
     *
     * @param os  OutputStream to write to.
     * @param listener a MLStatusFormatListener interested in progress.
     */
    synchronized void write(
        OutputStream os,
        MLStatusFormatListener listener
    ) throws IOException {
        float position;
        // Total bytes to write. 2 full buffers plus a _save_pos of 100 gives 65636, so the first
        // progress step is 32768/65636.
        position = _save_buffers*BUFFER_SIZE + _save_pos;
        int i;
        for ( i = 0; i <  _save_buffers; ++i ) {
            os.write((byte[])_buffers.get(i));
            // A refused progress update stops the write without closing os.
            if(!listener.setProgress(
                 ((float)((i+1)*BUFFER_SIZE))/position)) {
                listener.statusFailed(null);
                return;
            }
        }
        os.write(_save_buffer, 0, _save_pos);

        // os is closed only when the final progress is accepted.
        if(listener.setProgress(1.0f)) {
            os.close();
        }
    }
    
    /**
     * autoSave a stream of bytes into an open file.
     * A call to autoSave will save all the data from the
     * given position up to the current position.
     * @param start position in the file to start writing at.
     * @param file the file to write to.
     * @return the position where the file is now ready to write.
     * return -1 if an IOException occurred.
     */

    synchronized int autoSave(int start, FileOutputStream file) {

        // _pos is read once and used for every length and for the returned position.
        int max_pos = _pos;

        try {

            // bI and bP are the buffer index and the position
            // within that buffer of start

            int bI = start / BUFFER_SIZE;
            // start should be 0 or a value returned by an earlier call.
            int bP = start % BUFFER_SIZE;

            // start lies in the buffer still being filled, so only that buffer is written.
            if ( bI == _buffers.size() ) {
		if ( bP == max_pos ) {
		    com.sybase.util.Dbg.println(
		        "StreamSaver.autoSave: Called with nothing to write");
		    return start;
		}
                // there is only one buffer that needs to be written.
		byte[] b = _buffer;
		assert max_pos > bP;
                file.write(b,bP,max_pos-bP);
                start += max_pos-bP;
	    }
            //               start
            //                v
            // +---------+---------+
            // |         |*********|
            // +---------+---------+

            else {
		// write the tail of this buffer.
		byte[] b = (byte[])_buffers.get(bI);
		assert BUFFER_SIZE > bP;
		file.write(b, bP, BUFFER_SIZE-bP);
                start += BUFFER_SIZE - bP;
		// write any full buffers
		++bI;
		while ( bI < _buffers.size() ) {
		    b = (byte[])_buffers.get(bI);
		    file.write(b, 0, BUFFER_SIZE);
		    start += BUFFER_SIZE;
		    ++bI;
		}
		// write from the current buffer.
                file.write(_buffer, 0, max_pos);
                start += max_pos;
            }
	    file.flush();
	    // Forces the written data to the device before the new position is returned.
	    file.getFD().sync();
        } catch ( java.io.IOException ioe ) {
            // Some bytes may already be in the file when -1 is returned.
            return -1;
	}
	return start;
    }
}
