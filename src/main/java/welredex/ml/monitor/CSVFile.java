/*
 * Reads and writes monitor sync data as delimited text: one header row of column names, then one
 * row per sync session. Both directions walk ColumnData.getCSVColumns in order, so that list fixes
 * the column order of every row. Reading runs a StreamTokenizer through readHeaderRow, which also
 * picks comma or semicolon as the separator. It then checks each row token by token with
 * checkTokenType, which stores values in the ColumnData columns, and applyValuesToSyncSession
 * turns those values into a SyncSession. Progress and outcome go to the MLStatusFormatListener,
 * which can cancel through setProgress.
 */
package welredex.ml.monitor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;
import java.text.SimpleDateFormat;
import java.util.List;

class CSVFile implements MLStatusFormat, ICSVFileResources
{
    /**
     * Returned by readHeaderRow for any malformed header; read treats any result below the column
     * count as a failure.
     */
    private int READ_HEADER_FAILED = -1;


    CSVFile()
    {
    }




    public void read(InputStream is, MLStatusFormatListener listener)
    {
        Resources rc;

        //
        // Get total number of characters in this file:
        //
        float totalBytes;

        try
        {
            // available() serves as the total size for progress; for example, 1000 bytes at the
            // start with 250 left gives 1 - 250/1000 = 0.75.
            totalBytes = is.available();
        }
        catch (java.io.IOException ioe)
        {
            totalBytes = Integer.MAX_VALUE;
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StreamTokenizer toks = new StreamTokenizer(reader);

        // Set tokenizer properties:

        toks.eolIsSignificant(true);
        // Quoted values come back with ttype TT_QUOTE and their text in sval, which is how
        // checkTokenType tells string columns from numeric ones.
        toks.quoteChar(TT_QUOTE);
        toks.slashSlashComments(false);
        toks.slashStarComments(false);
        // Making '/', space and '_' word characters keeps a header name such as start_time as one
        // TT_WORD token.
        toks.wordChars('/', '/');
        toks.wordChars(' ', ' ');
        toks.wordChars('_', '_');

        MLStatus status = new MLStatus();

        listener.statusStarted(status);

        // The header must be read first: readHeaderRow sets the shared column separator that
        // getColumnSeparator returns below.
        if (readHeaderRow(toks, listener) < ColumnData.numberOfCSVColumns())
        {
            rc = Resources.getResources("GeneralResources");
            listener.statusFailed(rc.getMLString("15"));
            return;
        }

        //
        // Prepare for reading the data rows:
        //
        SimpleDateFormat dateConv = new SimpleDateFormat(
                MLMonitor.settings.getFullDateFormat());

        char decimalSeparator = Settings.getDecimalSeparator();
        char columnSeparator = getColumnSeparator();

        // When both separators are commas, commas in the date pattern become periods; with
        // semicolon columns and period decimals, periods become commas.
        if (columnSeparator == ',' && decimalSeparator == ',')
            dateConv.applyPattern(dateConv.toPattern().replace(',', '.'));
        else if (columnSeparator == ';' && decimalSeparator == '.')
            dateConv.applyPattern(dateConv.toPattern().replace('.', ','));

        char previousSeparator = columnSeparator;

        for (;;)
        {
            try
            {
                // A false return from setProgress means the listener cancelled; statusFailed(null)
                // reports that without a message.
                if(!listener.setProgress(1f - (float)is.available()/
                   totalBytes))
                {
                    listener.statusFailed(null);
                    return;
                }

                toks.nextToken();

                if (toks.ttype == StreamTokenizer.TT_EOF)
                    break;
            }
            catch(IOException e)
            {
                // Reading goes on; the row checks below report the failure.
            }

            // The peeked token is pushed back so the first checkTokenType reads it as the value of
            // column 1.
            toks.pushBack();

            // Read an entry:

            int curCol = 0;

            // Every column but the last must be a value followed by the header's separator; curCol
            // + 1 is the 1-based column number used in error messages. With three columns, the
            // expected sequence is value, separator, value, separator, value, end of line.
            for (final ColumnData col : ColumnData.getCSVColumns())
            {
                if (col.equals(ColumnData.LAST_CSV_COLUMN))
                    continue;

                if (!checkTokenType(toks, col, curCol + 1, listener))
                    return;

                if (!checkTokenType(toks, previousSeparator, curCol + 1, listener))
                    return;

                curCol++;
            }

            // The last column has no separator after it, and the row must then end exactly at the
            // end of line.
            if (!checkTokenType(toks, ColumnData.LAST_CSV_COLUMN, curCol + 1, listener))
                return;

            if (!checkTokenType(toks, StreamTokenizer.TT_EOL, curCol + 1, listener))
                return;

            // A row's values become a session only after all its tokens have passed.
            if (!applyValuesToSyncSession(status, listener))
                return;
        }

        status.validate();

        //
        // Done reading in all the sync stuff:
        //
        listener.statusCompleted(status);
    }




    /**
     * Builds a session keyed by the ID column's value, which checkTokenType stored for this row;
     * each column then copies its stored value into the session, and the first column that refuses
     * supplies its getError text as the failure message.
     */
    private boolean applyValuesToSyncSession(MLStatus status, 
            MLStatusFormatListener listener)
    {
        Resources rc = Resources.getResources("CSVFileResources");

        SyncSession session = new SyncSession(status, 
                ColumnData.ID.getIntValue());

        for (ColumnData col : ColumnData.getCSVColumns())
            if (!col.applyValueToSyncSession(session))
            {
                listener.statusFailed(col.getError());
                return false;
            }

        status.addSyncSession(session.getId(), session);

        return true;
    }




    public void write(OutputStream os,
                      MLStatus syncData,
                      MLStatusFormatListener listener)
    {
        int syncsWritten = 0;
        // A float, so syncsWritten / totalSyncs below is float division: 3 of 4 gives 0.75, not 0.
        float totalSyncs = syncData.getSaveInfo().getSyncCount();
        Resources rc;

        // Sessions that end after this time are not written, and they do not raise syncsWritten.
        long filterDate = syncData.getSaveInfo().getEndTime();

        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));

        SimpleDateFormat dateConv = new SimpleDateFormat(
                MLMonitor.settings.getFullDateFormat());

        // The separator follows the decimal separator: period decimals give comma columns, and
        // anything else gives semicolons. It goes into the static field, so it also changes what
        // getColumnSeparator returns on every CSVFile.
        if (Settings.getDecimalSeparator() == '.')
            setColumnSeparator(',');
        else
            setColumnSeparator(';');

        listener.statusStarted(syncData);

        // Get the list of SyncSession in the MLStatus data:

        List syncSessions = syncData.getSyncSessions();

        try
        {
            // Write header row:

            String v = getHeaderRow();
            writer.write(v, 0, v.length());
            writer.newLine();

            // Write each SyncSession out to a row in the CSV file.

            for (int i= 0; i< syncSessions.size(); ++i)
            {
                SyncSession session = (SyncSession) syncSessions.get(i);

                // Are we exporting this sync session?

                if (session.getEndTime() <= filterDate)
                {
                    v = getSyncSessionCSV(session);
                    writer.write(v, 0, v.length());
                    writer.newLine();
                    syncsWritten++;
                }

                if (!listener.setProgress(syncsWritten / totalSyncs))
                {
                    listener.statusFailed(null);
                    return;
                }
            }

            // Closing the BufferedWriter flushes the buffered rows and also closes os before
            // completion is reported.
            writer.close();

            // Use the listener to notify the caller that the sync
            // information is ready.

            listener.statusCompleted(syncData);
        }
        catch(IOException e)
        {
            rc = Resources.getResources("GeneralResources");
            listener.statusFailed(rc.getMLString("29"));
        }
    }




    public void fini()
    {
    }


    /**
     * Static, so the separator last set by readHeaderRow or write is shared by all instances.
     */
    private static char _columnSeparator = ',';

    protected static final int TT_QUOTE = '"';
    protected static final int TT_COMMA = ',';
    protected static final int TT_SEMICOLON = ';';

    protected static String ORIGINAL_DATE_FORMAT = "MM/dd/yy HH:mm:ss.SSS";


    /**
     * Reads one token and requires the given type; it is used for separators and end of line. A
     * read error or a mismatch is reported through the listener and returns false, and the
     * mismatch message gets the 1-based column and the tokenizer's line number.
     */
    protected boolean checkTokenType(StreamTokenizer toks, 
            int expectedType, int curCol, MLStatusFormatListener listener)
    {
        Resources rc = Resources.getResources("GeneralResources");

        try
        {
            toks.nextToken();
        }
        catch (IOException e)
        {
            listener.statusFailed(rc.getMLString("16"));
            return false;
        }

        if (toks.ttype != expectedType)
        {
            String errMsg;
            errMsg = rc.getFormattedString("17", 
                    Integer.toString(curCol), Integer.toString(toks.lineno()));

            listener.statusFailed(errMsg);
            return false;
        }

        return true;
    }




    /**
     * Works like the other overload, but the expected type comes from col.getToken(), and a
     * matching token is stored in the column: sval for quoted tokens, otherwise nval cast to int,
     * so 2.7 would be stored as 2.
     */
    protected boolean checkTokenType(StreamTokenizer toks, ColumnData col,
                                     int curCol,
                                     MLStatusFormatListener listener)
    {
        Resources rc = Resources.getResources("GeneralResources");

        try
        {
            toks.nextToken();
        }
        catch(IOException e)
        {
            listener.statusFailed(rc.getMLString("16"));
            return false;
        }

        if(toks.ttype != col.getToken())
        {
            String errMsg;
            errMsg = rc.getFormattedString("17", 
                    Integer.toString(curCol), 
                    Integer.toString(toks.lineno()));

            listener.statusFailed(errMsg);
            return false;
        }

        if (toks.ttype == TT_QUOTE)
            col.setValue(toks.sval);
        else
            col.setValue((int)toks.nval);

        return true;
    }




    /**
     * -4 matches none of StreamTokenizer's type codes (TT_EOF -1, TT_NUMBER -2, TT_WORD -3, TT_EOL
     * newline), so after a read error every type check in readHeaderRow fails.
     */
    protected int getTokenType(StreamTokenizer toks,
                               MLStatusFormatListener listener)
    {
        try
        {
            toks.nextToken();
        }
        catch (IOException e)
        {
            Resources rc = Resources.getResources("GeneralResources");
            listener.statusFailed(rc.getMLString("16"));
            // No token was read:
            return -4;
        }

        return toks.ttype;
    }




    /**
     * Writes FIRST_CSV_COLUMN's name first, then each other column's name with the separator
     * before it, for example a,b,c.
     */
    protected String getHeaderRow()
    {
        StringBuffer buff = new StringBuffer();

        char separator = getColumnSeparator();
        buff.append(ColumnData.FIRST_CSV_COLUMN.getName());

        for (final ColumnData col : ColumnData.getCSVColumns())
            if (!col.equals(ColumnData.FIRST_CSV_COLUMN))
                buff.append(separator + col.getName());

        return buff.toString();
    }




    /**
     * resetIterators runs before the column loop so each row reads the session's values from the
     * start. Quoted columns are wrapped in double quotes and the others are written as integers;
     * with a comma separator, number, text and number columns give 7,"u1",42.
     */
    protected String getSyncSessionCSV(SyncSession session)
    {
        StringBuffer buff = new StringBuffer();
        char separator = getColumnSeparator();

        session.resetIterators();

        for (final ColumnData col : ColumnData.getCSVColumns())
        {
            if (!col.equals(ColumnData.FIRST_CSV_COLUMN))
                buff.append(separator);

            col.getValueFromSyncSession(session);

            if (col.getToken() == TT_QUOTE)
            {
                buff.append("\"");
                buff.append(col.getStringValue());
                buff.append("\"");
            }
            else
            {
                buff.append(String.valueOf(col.getIntValue()));
            }
        }

        return buff.toString();
    }




    protected void setColumnSeparator(char separator)
    {
        _columnSeparator = separator;
    }




    protected char getColumnSeparator()
    {
        return _columnSeparator;
    }




    /**
     * Checks only the header's shape, not its names: a word; a comma or semicolon, which becomes
     * the separator; then a word and that same separator for each middle column; then the last
     * word and end of line. On success it returns the column count.
     */
    protected int readHeaderRow(StreamTokenizer toks,
                                MLStatusFormatListener listener)
    {
        // The header row starts with the first column name:

        if (getTokenType(toks, listener) != StreamTokenizer.TT_WORD)
            return READ_HEADER_FAILED;

        // The next token must be the column separator. Set it as the
        // column separator.

        int t = getTokenType(toks, listener);

        if (t == TT_COMMA)
            setColumnSeparator(',');
        else if (t == TT_SEMICOLON)
            setColumnSeparator(';');
        else
            return READ_HEADER_FAILED;

        // Check for the rest of the header columns:

        for (final ColumnData col : ColumnData.getCSVColumns())
        {
            if (col.equals(ColumnData.FIRST_CSV_COLUMN) ||
                col.equals(ColumnData.LAST_CSV_COLUMN))
                continue;

            if (getTokenType(toks, listener) != StreamTokenizer.TT_WORD)
                return READ_HEADER_FAILED;

            if (getTokenType(toks, listener) != t)
                return READ_HEADER_FAILED;
        }

        // Read the last column and the end-of-line:

        if (getTokenType(toks, listener) != StreamTokenizer.TT_WORD)
            return READ_HEADER_FAILED;

        if (getTokenType(toks, listener) != StreamTokenizer.TT_EOL)
            return READ_HEADER_FAILED;

        return ColumnData.numberOfCSVColumns();
    }
}
