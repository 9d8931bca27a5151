/*
 * Parses a binary monitor stream into an MLStatus, reporting start, progress, failure and
 * completion to a listener. read checks the header, then decodes one tagged event after another
 * until it meets a zero tag, an unhandled tag or the end of input. Integers are 7-bit
 * variable-length values and strings are length-prefixed UTF-8, both read through the nested
 * Decoder, whose table-name map is shared with the status. Stage events create and advance
 * SyncSession objects keyed by session number, stats events fill their columns, and sample events
 * chain SampleInterval objects through _prevSample, which read clears for each stream. Input
 * passes through a StreamSaver kept in the status's save info, so that write can later hand that
 * saver an output stream.
 */
package welredex.ml.monitor;

import welredex.ml.util.DateTime;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MLMonitorStream implements MLStatusFormat
{
    /**
     * Only MSVER_CURRENT_VERSION is checked: readHeader rejects any stream whose version differs
     * from it.
     */
    protected static final
    int MSVER_FIRST_VERSION = 10,
	MSVER_USER_AND_VERSION_EARLIER = 11,
	MSVER_CURRENT_VERSION = 64;

    /**
     * Event tag values read by readEvent: 0 ends the stream, 1 through 19 are stage events, 24 and
     * 25 are sample events, and 64 and above are table stats; 32 to 34 are not dispatched and stop
     * reading.
     */
    protected static final
    int MLE_SHUTTING_DOWN = 0,
        MLE_SYNC_REQUEST = 1,
        MLE_RECEIVING_UPLOAD = 2,
        MLE_AWAITING_CONN_FOR_SYNC = 3,
        MLE_CONNECTING = 4,
        MLE_AUTHENTICATE_USER = 5,
        MLE_BEGIN_SYNCHRONIZATION = 6,
        MLE_APPLY_UPLOAD = 7,
        MLE_SEND_UPLOAD_STATS = 8,
        MLE_PREPARE_FOR_DOWNLOAD = 9,
        MLE_FETCH_DOWNLOAD = 10,
        MLE_END_SYNCHRONIZATION = 11,
        MLE_SENDING_DOWNLOAD = 12,
        MLE_ERROR = 13,
        MLE_WARNING = 14,
        MLE_WAITING_FOR_DOWNLOAD_ACK = 15,
        MLE_AWAITING_CONN_FOR_ACK = 16,
        MLE_CONNECTING_FOR_ACK = 17,
        MLE_NONBLOCKING_DOWNLOAD_ACK = 18,
        MLE_SYNCHRONIZATION_COMPLETED = 19,
        MLE_SAMPLE = 24,
        MLE_NEW_SAMPLE_PROPERTY = 25,
        MLE_NEW_USER = 32,
        MLE_NEW_VERSION = 33,
        MLE_NEW_TABLE = 34,
        MLE_UPLOAD_STATS = 64,
        MLE_DOWNLOAD_STATS = 65,
        MLE_SYNC_STATS = 66;

    protected static final
    int MLE_SCRIPT_NONE = 0,
	MLE_SCRIPT_CONN = 1,
	MLE_SCRIPT_TABLE = 2;

    /**
     * Bit flags in the byte that ends an authenticate-user event; only MLST_NON_BLOCKING is
     * tested, and it turns on download acknowledgement for the session.
     */
    protected static final
    int MLST_UPLOAD = 1,
        MLST_DOWNLOAD = 2,
        MLST_NON_BLOCKING = 4;

    protected static final
    int MLEAS_READ_ERROR = -3,
        MLEAS_IO_ERROR = -2,
        MLEAS_PROTOCOL_ERROR = -1,
        MLEAS_VALID = 1,
        MLEAS_VALID_PASSWORD_EXPIRES_SOON = 2,
        MLEAS_VALID_USERID_PASSWORD_EXPIRED = 3,
        MLEAS_INVALID_USERID_OR_PASSWORD = 4,
        MLEAS_USERID_ALREADY_IN_USE = 5;


    // _version is the version stored in the message stream.
    protected int _version;
    /**
     * Supplies the listener's failure text, looked up by numeric string ids.
     */
    protected Resources _resources;
    /**
     * Set by fini; lets read treat an IOException as a normal end and still report completion.
     */
    protected boolean _shutting_down;

    MLMonitorStream()
    {
	_resources = Resources.getResources( "GeneralResources" );
	_shutting_down = false;
    }

    /**
     * Decodes the whole stream into a fresh MLStatus. A rejected header or an IOException reports
     * statusFailed only; otherwise statusStarted comes first, then statusCompleted, or
     * statusFailed(null) if setProgress returns false.
     */
    public void read( InputStream is, MLStatusFormatListener lst )
    {
	MLStatus status = null;
	boolean completed = false, using_file;
	float size;

	// Progress is reported only for files, where available() tracks how much of the file is left.
	using_file = is instanceof FileInputStream;

	try
	{
	    // Total size taken before any read; progress is 1 minus remaining over this, so 1000 bytes
	    // at the start with 250 left gives 0.75.
	    size = (float) is.available();
	}
	catch ( IOException x )
	{
	    // Size unknown; use a large value.
	    size = java.lang.Integer.MAX_VALUE;
	}

	try
	{
	    Decoder d;
	    StreamSaver saver;
	    // The saver sits between the stream and the decoder, and the status keeps it through its
	    // save info for later use by write.
	    saver = new StreamSaver( is );
	    status = new MLStatus( new MLMonitorStreamSaveInfo( saver ) );
	    d = new Decoder( saver, status );

	    // prevSample must be reset or occassionaly the last sample being
	    // read in from a new file will be the prevSample for the first
	    // sample of the new file.  This causes extreme data inaccuracies.
	    _prevSample = null;

	    // A rejected header returns before statusStarted, and completed stays false, so the
	    // finally block reports nothing more.
	    if ( !readHeader( d, status ) )
	    {
		if ( using_file )
		    lst.statusFailed( _resources.getMLString( "38" ) );
		else
		    lst.statusFailed( _resources.getMLString( "37" ) );
		return;
	    }

	    status.setChanging( true );
	    lst.statusStarted( status );

	    while ( true )
	    {
		// A false result from setProgress cancels the read; statusFailed with null carries no
		// message.
		if ( using_file && !lst.setProgress(
		    1 - ( (float)is.available() / size ) ) )
		{
		    lst.statusFailed( null );
		    return;
		}

		// This inner loop reads groups of up to 100 messages.  This allows the
		// progress bar to update faster.
		int i;
		for ( i = 100; i > 0; --i )
		{
		    // The return still passes through the finally block, which reports completion because
		    // completed is now true.
		    if ( !readEvent( d, status ) )
		    {
			completed = true;
			return;
		    }
		}
	    }
	}
	catch ( IOException x )
	{
	    // If an IOException was thrown, but the stream is being
	    // abandoned intentionally, completed is set to true so the
	    // statusCompleted() callback is called.  No error message
	    // is needed in that case.
	    if ( _shutting_down )
		completed = true;
	    else if ( using_file )
		lst.statusFailed(
		    _resources.getFormattedString(
			"19", x.toString() + ": " + x.getMessage() ) );
	    else
		lst.statusFailed( 
		    _resources.getFormattedString(
			"20", x.toString() + ": " + x.getMessage() ) );
	}
	finally
	{
	    // Runs on every exit; completion is reported only after a normal end or an abandoned
	    // stream, and only file input is validated.
	    if ( completed && status != null )
	    {
		status.setChanging( false );
		if ( using_file )
		    status.validate();
		lst.statusCompleted( status );
	    }
	}
    }

    /**
     * Works only for a status produced by read, whose save info holds the StreamSaver; any other
     * status gets statusStarted and then fails with message 31.
     */
    public void write( OutputStream os, MLStatus status, MLStatusFormatListener lst )
    {
	lst.statusStarted( status );

	MLStatusSaveInfo si = status.getSaveInfo();

	if ( si instanceof MLMonitorStreamSaveInfo )
	{
	    try
	    {
		((MLMonitorStreamSaveInfo) si).getSaver().write( os, lst );
	    }
	    catch ( IOException x )
	    {
		lst.statusFailed( _resources.getMLString( "29" ) );
	    }

	    lst.statusCompleted( status );
	}
	else
	    lst.statusFailed( _resources.getMLString( "31" ) );
    }

    /** Marks the stream as being abandoned intentionally. */
    public void fini()
    {
	_shutting_down = true;
    }

    /**
     * Reads one tag byte and dispatches on it. The tests run in order, so tags 1 to 19 are taken
     * as stage events before the range test for stats. Tags 20 to 23 and 26 to 63 stop reading
     * just as 0 does, and end of input returns false instead of raising an error.
     */
    protected boolean readEvent( Decoder d, MLStatus status )
    throws IOException
    {
	byte evType;
	boolean res = true;

	try
	{
	    evType = (byte) d.readByte();
	    if ( evType == 0 )
		res = false;
	    else if ( evType <= MLE_SYNCHRONIZATION_COMPLETED )
		readStageEvent( evType, d, status );
	    else if ( evType >= MLE_UPLOAD_STATS )
		readTableStats( evType, d, status );
	    else if ( evType == MLE_NEW_SAMPLE_PROPERTY )
		readSamplePropertyEvent( evType, d, status );
	    else if ( evType == MLE_SAMPLE )
		readSampleEvent( evType, d, status );
	    else
		res = false;
	}
	catch( EOFException x )
	{
	    res = false;
	}
	return res;
    }

    /**
     * Does nothing when ss is not an active session.
     */
    protected void applySampleEvent( long ts, int ss, MLStatus status )
    {
	SyncSession session;

	if ( ( session = status.getActiveSyncSession( ss ) ) != null )
	{
	    session.setState( ts );
	}
    }

    /**
     * Applies one stage event with timestamp ts to session ss. Only MLE_SYNC_REQUEST creates a
     * session; every other event needs ss to be active.
     */
    protected void applyStageEvent(
	byte evType, long ts, int ss, Decoder d, MLStatus status )
    throws EOFException, IOException
    {
	SyncSession session;

	/* 
	 * If the sync session has not been registered, drop the stats
	 * on the floor.  Note this assumes a clean start of the
	 * monitor.  If the monitor happens to start amidst a live
	 * recording, some lost information may occur before handling
	 * the event stream normally.
	 */
	if ( ( session = status.getActiveSyncSession( ss ) ) == null
	    && evType != MLE_SYNC_REQUEST )
	{
	    // The payload must still be consumed so that the decoder stays aligned with the next tag.
	    // Null sessions make the stats readers read values without storing them, and tags with no
	    // payload beyond the timestamp and session number need no case.
	    switch ( evType )
	    {
	    case MLE_AUTHENTICATE_USER:
		// Skip the event's payload.
		d.decodeString();
		d.decodeString();
		d.decodeString();
		d.readByte();
		break;
	    case MLE_SEND_UPLOAD_STATS:
		readUploadStats( d, null );
		break;
	    case MLE_END_SYNCHRONIZATION:
		readDownloadStats( d, null );
		break;
	    case MLE_SYNCHRONIZATION_COMPLETED:
		readSyncStats( d, null );
		d.decodeInt();
		break;
	    case MLE_ERROR:
	    case MLE_WARNING:
		d.decodeString();
		break;
	    }
	    return;
	}


	// The first argument of setPhaseStartTime is the phase number.
	switch ( evType )
	{
	case MLE_SYNC_REQUEST:
	    // The server name comes from the header, so readHeader must have run first.
	    session = new SyncSession( status, ss );
	    session.setServer( status.getServerName() );
	    session.setStartTime( ts );
	    status.addSyncSession( ss, session );
	    break;
	case MLE_RECEIVING_UPLOAD:
	    // Phases 1 to 14 follow the tag order; upload stats, errors and warnings set no phase, and
	    // the end-synchronization event carries download stats along with phase 9.
	    session.setPhaseStartTime( 1, ts );
	    break;
	case MLE_AWAITING_CONN_FOR_SYNC:
	    session.setPhaseStartTime( 2, ts );
	    break;
	case MLE_CONNECTING:
	    session.setPhaseStartTime( 3, ts );
	    break;
	case MLE_AUTHENTICATE_USER:
	    // The payload order is remote id, user, version and then a flag byte; reading these in any
	    // other order would misalign the stream.
	    session.setRemoteID( d.decodeString() );
	    session.setUser( d.decodeString() );
	    session.setVersion( d.decodeString() );
	    if ( ( d.readByte() & MLST_NON_BLOCKING ) != 0 )
		session.setDownloadAck( 1 );
	    session.setPhaseStartTime( 4, ts );
	    break;
	case MLE_BEGIN_SYNCHRONIZATION:
	    session.setPhaseStartTime( 5, ts );
	    break;
	case MLE_APPLY_UPLOAD:
	    session.setPhaseStartTime( 6, ts );
	    break;
	case MLE_SEND_UPLOAD_STATS:
	    readUploadStats( d, session );
	    break;
	case MLE_PREPARE_FOR_DOWNLOAD:
	    session.setPhaseStartTime( 7, ts );
	    break;
	case MLE_FETCH_DOWNLOAD:
	    session.setPhaseStartTime( 8, ts );
	    break;
	case MLE_END_SYNCHRONIZATION:
	    readDownloadStats( d, session );
	    session.setPhaseStartTime( 9, ts );
	    break;
	case MLE_SENDING_DOWNLOAD:
	    session.setPhaseStartTime( 10, ts );
	    break;
	case MLE_ERROR:
	    session.addError( d.decodeString() );
	    break;
	case MLE_WARNING:
	    session.addWarning( d.decodeString() );
	    break;
	case MLE_WAITING_FOR_DOWNLOAD_ACK:
	    session.setPhaseStartTime( 11, ts );
	    break;
	case MLE_AWAITING_CONN_FOR_ACK:
	    session.setPhaseStartTime( 12, ts );
	    break;
	case MLE_CONNECTING_FOR_ACK:
	    session.setPhaseStartTime( 13, ts );
	    break;
	case MLE_NONBLOCKING_DOWNLOAD_ACK:
	    session.setPhaseStartTime( 14, ts );
	    break;
	case MLE_SYNCHRONIZATION_COMPLETED:
	    // Stats are read first, then the session is ended and given its end time. The trailing
	    // integer, nonzero meaning complete, is read last to match the payload order.
	    readSyncStats( d, session );
	    status.syncSessionEnded( ss );
	    session.setPhaseEndTime( ts );
	    session.setCompleteSession( ( d.decodeInt() != 0 ) ? true : false );
	}
    }

    /**
     * Reads a per-table stats event in this order: timestamp (discarded), session number, table
     * id, table name, then one integer per column from first to last inclusive. All values are
     * read even when the session is not active, which keeps the stream aligned.
     */
    protected void readTableStats( byte evType, Decoder d, MLStatus status )
    throws EOFException, IOException
    {
	int i, first, last, tid;
	int value;
	SyncSession session;

	d.decodeTimestamp();
	session = status.getActiveSyncSession( (int)d.decodeInt() );
	tid = (int)d.decodeInt();
	{
	    String name = d.decodeString();
	    // An empty name leaves any earlier name for this table id in the shared map unchanged.
	    if ( !name.equals( "" ) )
		d._tableMap.put( new Integer( tid ), name );
	}

	if ( evType == MLE_UPLOAD_STATS )
	{
	    first = ColumnData.SS_FIRST_UPLOAD_STAT_COLUMN;
	    last = ColumnData.SS_LAST_UPLOAD_STAT_COLUMN;
	}
	else if ( evType == MLE_DOWNLOAD_STATS )
	{
	    first = ColumnData.SS_FIRST_DOWNLOAD_STAT_COLUMN;
	    last = ColumnData.SS_LAST_DOWNLOAD_STAT_COLUMN;
	}
	else if ( evType == MLE_SYNC_STATS )
	{
	    first = ColumnData.SS_FIRST_SYNC_STAT_COLUMN;
	    // Note that this last column is the table one last column,
	    // not the last session one.
	    last = ColumnData.SS_LAST_SYNC_TABLE_COLUMN;
	}
	else
	{
	    assert false;
	    last = first = 0;
	}

	for ( i = first; i <= last; ++i )
	{
	    value = (int)d.decodeInt();
	    if ( session != null )
		session.setTableStat( tid, i, value );
	}
    }

    /**
     * Upload connection stats: one integer per column in the upload range.
     */
    protected void readUploadStats( Decoder d, SyncSession session )
    throws EOFException, IOException
    {
	readStats(
	    ColumnData.SS_FIRST_UPLOAD_STAT_COLUMN,
	    ColumnData.SS_LAST_UPLOAD_STAT_COLUMN,
	    ColumnData.SS_LAST_UPLOAD_STAT_COLUMN,
	    d, session );
    }

    protected void readDownloadStats( Decoder d, SyncSession session )
    throws EOFException, IOException
    {
	readStats(
	    ColumnData.SS_FIRST_DOWNLOAD_STAT_COLUMN,
	    ColumnData.SS_LAST_DOWNLOAD_STAT_COLUMN,
	    ColumnData.SS_LAST_DOWNLOAD_STAT_COLUMN,
	    d, session );
    }

    /**
     * Reads up to SS_LAST_SYNC_STAT_COLUMN, while the sync stats event handled in readTableStats
     * stops at SS_LAST_SYNC_TABLE_COLUMN.
     */
    protected void readSyncStats( Decoder d, SyncSession session )
    throws EOFException, IOException
    {
	readStats(
	    ColumnData.SS_FIRST_SYNC_STAT_COLUMN,
	    ColumnData.SS_LAST_SYNC_TABLE_COLUMN,
	    ColumnData.SS_LAST_SYNC_STAT_COLUMN,
	    d, session );
    }

    /**
     * Reads last minus first plus one integers, so 4 for columns 3 to 6. Each is stored as a
     * connection stat only when session is non-null.
     */
    protected void readStats(
	int first, int middle, int last, Decoder d, SyncSession session )
    throws EOFException, IOException
    {
	int i, value;

	for ( i = first; i <= last; ++i )
	{
	    value = (int)d.decodeInt();
	    if ( session != null )
		session.setConnStat( i, value );
	}
    }

    /**
     * Expects one integer per known sample property, so property events read earlier change how
     * many values later samples carry. Each value is checked against its property's maximum.
     */
    protected void readSampleEvent( byte evType, Decoder d, MLStatus status )
    throws EOFException, IOException
    {
        long te;
        int i;
        SampleInterval interval;

        te = d.decodeTimestamp();

        int[] properties = 
            new int[SamplePropertyInfo.getInfo().getNumProperties()];
        for ( i = 0; i < properties.length; ++i )
        {
            properties[i] = (int)d.decodeInt();
            SamplePropertyInfo.getInfo().checkPropertyMax( i, properties[i] );
        }

        // The first sample of a stream starts at the header start time; each later one continues
        // from the previous interval.
        if ( _prevSample != null )
            interval = new SampleInterval( te, properties, _prevSample );
        else
            interval = 
                new SampleInterval( status.getStartTime(), te, properties );

        status.addSampleInterval( interval );
        _prevSample = interval;
    }

    protected void readStageEvent( byte evType, Decoder d, MLStatus status )
    throws EOFException, IOException
    {
	long ts;
	int ss;

	// Every stage event begins with a timestamp and a session number, before any payload specific
	// to its type.
	ts = d.decodeTimestamp();
	ss = (int)d.decodeInt();

	applyStageEvent( evType, ts, ss, d, status );
    }

    /**
     * Reads the stream header into status and into the shared sample property table. Returns false
     * without reading further when the version is not MSVER_CURRENT_VERSION.
     */
    protected boolean readHeader( Decoder d, MLStatus status )
    throws IOException
    {
	int i;

	_version = (int)d.decodeInt();
	if ( _version != MSVER_CURRENT_VERSION )
	    return false;

	status.setStartTime( d.decodeTimestamp() );
	
	int major = (int)d.decodeInt();
	int minor = (int)d.decodeInt();
	int micro = (int)d.decodeInt();
        int build = (int)d.decodeInt();

	status.setServerVersion( major 
				 + "." + minor 
				 + "." + micro 
				 + "." + build );
	// The header carries a locale code; the status stores that language's name as displayed in the
	// main window's locale.
	status.setServerLanguage( new Locale(
	    d.decodeString() ).getDisplayLanguage(
		MainWindow.getFrame().getLocale() ) );
	
	String serverName = d.decodeString();
	// An empty name falls back to the last connection, then to a resource string.
	if ( serverName == "" )
	{
	    serverName = MLMonitor.getLastConnect();
	    if ( serverName == null )
	    {
		serverName = _resources.getMLString( "65" );
	    }
	}
	status.setServerName( serverName );
	
	// id identifies the property set, and np counts the property records that follow.
	int id = (int)d.decodeInt();
	int np = (int)d.decodeInt();
	List<SamplePropertyInfo.SampleProperty> props =
            new ArrayList<SamplePropertyInfo.SampleProperty>();

	// Each record holds an id, a name, a has-max flag where only 1 means true, the max when
	// present, and a visible-by-default flag.
	for ( i = 0; i < np; ++i )
	{
            SamplePropertyInfo.SampleProperty prop =
                new SamplePropertyInfo.SampleProperty();
	    prop.id = (int)d.decodeInt();
	    prop.name = d.decodeString();
            prop.hasMax = ( d.decodeInt() == 1 );
            if ( prop.hasMax )
                prop.max = (int)d.decodeInt();
            prop.isVisibleByDefault = ( d.decodeInt() == 1 );
            props.add( prop );
	}
	// Replaces the global property set, and interval ids restart for the new stream.
	SamplePropertyInfo.getInfo().setPropInfo( id,
	    props.toArray( new SamplePropertyInfo.SampleProperty[ props.size() ] ) );
	SampleInterval.resetIds();

	return true;
    }

    /**
     * Adds one property mid-stream using the same record layout as the header; its timestamp is
     * read and discarded.
     */
    void readSamplePropertyEvent( byte evType, Decoder d, MLStatus status )
        throws EOFException, IOException
    {
	SamplePropertyInfo.SampleProperty prop =
            new SamplePropertyInfo.SampleProperty();
	d.decodeTimestamp();
	prop.id = (int)d.decodeInt();
	prop.name = d.decodeString();
        prop.hasMax = ( d.decodeInt() == 1 );
        if ( prop.hasMax )
            prop.max = (int)d.decodeInt();
        prop.isVisibleByDefault = ( d.decodeInt() == 1 );
	SamplePropertyInfo.getInfo().addProperty( prop );
    }

    /**
     * Decodes a little-endian base-128 integer: each byte carries 7 bits, lowest group first, and
     * a set high bit means another byte follows. Bytes 0x96 0x01 give 22 + (1 << 7) = 150. End of
     * input inside the value throws EOFException.
     */
    public static long decodeInt( java.io.InputStream is )
    throws EOFException,java.io.IOException
    {
	byte b0, b1;
	long result = 0;
	int shift = 0;

	int i;
	do
	{
	    i = is.read();
	    if ( i == -1 )
		throw new EOFException();
	    b1 = (byte)i;
	    b0 = (byte)(b1 & 0x7f);
	    if ( 0 == shift )
		result = b0;
	    else
		result += ( ((long)b0) << shift );

	    // b1 equals b0 only when the high bit was clear, which marks the last byte.
	    if ( b1 == b0 )
		break;

	    shift += 7;
	} while ( true );
	
	return result;
    }

    /**
     * Reads wire-format values from one stream, reusing byte and char buffers that are kept the
     * same size.
     */
    protected static class Decoder
    {
	protected InputStream _is;
	protected Map<Integer,String> _tableMap;
	protected byte[] _byteBuf;
	protected char[] _charBuf;
	protected int _bufSize;

	Decoder( InputStream is, MLStatus status )
	{
	    _is = is;
	    // Synchronized and handed to the status, so table names added while reading are visible
	    // through it.
	    _tableMap = Collections.synchronizedMap( new HashMap<Integer,String>() );
	    status.setTableNameMap( _tableMap );
	    _bufSize = 0;
	    growBufs( 128 );
	}

	/**
	 * Only ever enlarges the buffers; old contents are discarded, not copied.
	 */
	protected void growBufs( int len )
	{
	    if ( len > _bufSize )
	    {
		_byteBuf = new byte[ len ];
		_charBuf = new char[ len ];
		_bufSize = len;
	    }
	}

	public int readByte()
	throws EOFException, IOException
	{
	    int b = _is.read();
	    if ( b == -1 )
		throw new EOFException();
	    return b;
	}

	/**
	 * Expects len bytes from a single read call and throws EOFException on any shorter result.
	 */
	protected void read( byte[] buf, int len )
	throws EOFException, IOException
	{
	    int l = _is.read( buf, 0, len );
	    if ( l != len )
		throw new EOFException();
	}
	
	public long decodeInt()
        throws EOFException,IOException
	{
	    return MLMonitorStream.decodeInt( _is );
	}

	public long decodeTimestamp()
	throws EOFException,IOException
	{
	    long js;
	    DateTime dt;

	    // Two integers, read in argument order, go to DateTime and are converted to Java epoch
	    // milliseconds.
	    dt = new DateTime( (int)decodeInt(), (int)decodeInt() );
	    js = dt.dateTimeToJavaDate().getTime();
	    return js;
	}

	/**
	 * Fills the first length bytes, doubling a full buffer but never past length: a 128-byte
	 * buffer for length 300 grows to 256, then to 300. A grown buffer replaces both _byteBuf and
	 * _charBuf so that they stay the same size.
	 */
	private void readStringBytes( int length )
	throws EOFException, IOException
	{
	    byte[] buf = _byteBuf;
	    int filled = 0;
	    while ( filled < length )
	    {
		if ( filled == buf.length )
		    buf = Arrays.copyOf( buf,
			(int)Math.min( (long)length, 2L * buf.length ) );
		// Reads no further than length, even when the buffer is larger than that.
		int n = _is.read( buf, filled, Math.min( buf.length, length ) - filled );
		if ( n == -1 )
		    throw new EOFException();
		filled += n;
	    }
	    if ( buf.length > _bufSize )
	    {
		_byteBuf = buf;
		_charBuf = new char[ buf.length ];
		_bufSize = buf.length;
	    }
	}

	protected String decodeString()
	throws EOFException,IOException
	{
	    int i, j, length;

	    // Values beyond int range are rejected before the cast, which would otherwise wrap.
	    long encodedLength = decodeInt();
	    if ( encodedLength < 0 || encodedLength > Integer.MAX_VALUE )
		throw new IOException( "Invalid string length: " + encodedLength );
	    length = (int)encodedLength;
	    if ( length == 0 )
		return "";
	    readStringBytes( length );

	    // j advances by the byte size Utf8Size reports for each decoded char, and i, the char
	    // count, becomes the string length.
	    for ( i = j = 0 ; j < length; ++i )
	    {
		_charBuf[i] = UTF8Support.Utf8Decode( _byteBuf, j );
		j += UTF8Support.Utf8Size( _charBuf[i] );
	    }
	    return new String(_charBuf,0,i);
	}

    }

    /**
     * Names of connection-level scripts.
     */
    enum MLCS
    {
	begin_connection_autocommit,
	begin_connection,
	authenticate_user,
	authenticate_user_hashed,
	modify_user,
	authenticate_file_transfer,
	begin_synchronization,
	begin_upload,
	upload_statistics,
	end_upload,
	modify_last_download_timestamp,
	modify_next_last_download_timestamp,
	prepare_for_download,
	begin_download,
	download_statistics,
	end_download,
	synchronization_statistics,
	time_statistics,
	end_synchronization,
	end_connection,
	handle_error,
	handle_odbc_error,
	report_error,
	report_odbc_error,
	authenticate_parameters,
	modify_error_message,
	begin_publication,
	end_publication,
	handle_download_data,
	handle_upload_data,
	publication_nonblocking_download_ack,
	nonblocking_download_ack
    }
    
    /**
     * Names of per-table scripts.
     */
    enum MLTS
    {
	download_cursor,
	download_delete_cursor,
	upload_insert,
	upload_delete,
	upload_update,
	upload_new_row_insert,
	upload_old_row_insert,
	upload_fetch_column_conflict,
	upload_fetch,
	begin_synchronization,
	begin_upload,
	begin_upload_rows,
	resolve_conflict,
	end_upload_rows,
	begin_upload_deletes,
	end_upload_deletes,
	upload_statistics,
	end_upload,
	begin_download,
	begin_download_rows,
	end_download_rows,
	begin_download_deletes,
	end_download_deletes,
	download_statistics,
	end_download,
	synchronization_statistics,
	time_statistics,
	end_synchronization
    }

    protected static HashMap<Integer, String> _eventNames = null;
    protected static MLCS[] _connScriptNames;
    protected static MLTS[] _tableScriptNames;

    // This is reset for each new file/stream and must be null at the start
    // of a new file or the last sample from an old file will be used for
    // the first sample of the new file.
    protected SampleInterval _prevSample = null;
}
