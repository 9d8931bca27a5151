/*
 * Maps each sync session to a display row, reusing a row whose earlier session has ended before
 * the new one starts. Row choices are cached by session id, and initialize clears both the rows
 * and the cache.
 */
package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Assigns rows to SyncSession objects based on their start/end time. Completed sessions are
 * reused.
 */
class CompactRowAssigner extends AbstractRowAssigner
    implements RowAssigner
{

    /**
     * Row index to the session that last took that row.
     */
    ArrayList<SyncSession> _rows = new ArrayList<SyncSession>();
    HashMap<Integer, Integer> _sync_map = new HashMap<Integer, Integer>();

    public void initialize(MLStatus mlstatus)
    {
        _rows.clear();
        _sync_map.clear();
    }

    public int getRowCount()
    {
        return _rows.size();
    }

    public int getRowAssignment(SyncSession syncSession)
    {
        // A session seen before keeps its first row, even if that row was later reused.
        if(_sync_map.containsKey(new Integer(syncSession.getId())))
            return ((Integer)_sync_map.get(new Integer(syncSession.getId()))).intValue();
        int i = -1;
        for(int j = 0; j < _rows.size(); j++)
        {
            SyncSession syncsession = (SyncSession)_rows.get(j);
            if(syncsession == null || syncsession == syncSession)
            {
                i = j;
                break;
            }
            // The end must be strictly earlier: a session that ended at 100 frees its row for a
            // start of 150 but not for a start of 100.
            if(!syncsession.getActive() && syncsession.getEndTime() < syncSession.getStartTime())
            {
                i = j;
                break;
            }
        }

        if(i != -1)
        {
            _rows.set(i, syncSession);
        } else
        {
            _rows.add(syncSession);
            i = _rows.size() - 1;
            fireRowCountChanged(_rows.size());
        }
        _sync_map.put(new Integer(syncSession.getId()), new Integer(i));
        return i;
    }

    public String getRowName(int i)
    {
        return "" + (i + 1);
    }
}
