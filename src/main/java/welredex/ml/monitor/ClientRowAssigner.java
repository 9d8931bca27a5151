package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Assigns one row to each remote ID.  A session whose remote ID is not known yet
 * shares the row of the unknown ID until it is asked again.
 */
class ClientRowAssigner extends AbstractRowAssigner
    implements RowAssigner
{

    ArrayList<String> _rows = new ArrayList<String>();
    HashMap<String, Integer> _client_map = new HashMap<String, Integer>();

    public void initialize(MLStatus mlstatus)
    {
        _rows.clear();
        _client_map.clear();
    }

    public int getRowCount()
    {
        return _rows.size();
    }

    public int getRowAssignment(SyncSession syncSession)
    {
        String remoteID = syncSession.getRemoteID();
        Integer row = _client_map.get(remoteID);
        if(row != null)
            return row.intValue();

        _rows.add(remoteID);
        int i = _rows.size() - 1;
        _client_map.put(remoteID, Integer.valueOf(i));
        fireRowCountChanged(_rows.size());
        return i;
    }

    public String getRowName(int i)
    {
        return _rows.get(i);
    }
}
