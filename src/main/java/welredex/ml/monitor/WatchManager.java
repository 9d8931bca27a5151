package welredex.ml.monitor;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles all the different Watches.
 * The WatchManager can be optionally saved and loaded before startup.
 */
class WatchManager implements Serializable
{
    /**
     * The current WatchManager.
     */
    static WatchManager instance;

    // Use the saved WatchManager if there is one, otherwise start with the defaults.
    static
    {
        // Runs once when the class loads, so MLMonitor.settings must already be set up by then.
        WatchManager mgr = MLMonitor.settings.readWatchManager();
        if (mgr != null)
        {
            // A deserialized manager does not run this class's constructor, so the built-in
            // watches are not added again and the saved lists are used as stored.
            instance = mgr;
        }
        else
        {
            instance = new WatchManager();
        }
    }

    /////////////////////////////////////////
    // BEGIN Private Data
    /////////////////////////////////////////

    /**
     * List of all the known Watch objects.
     */
    private ArrayList<Watch> _watches;

    /**
     * List of the currently enabled watch objects.
     */
    private ArrayList<Watch> _current;

    /////////////////////////////////////////
    // END Private Data
    /////////////////////////////////////////

    //////////////////////////////////////////////////////////////////
    // BEGIN Package Methods
    //////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     */
    protected WatchManager()
    {
        Resources r = Resources.getResources("WatchDialogResources");

        // Add the default watches.
        _watches = new ArrayList<Watch>();
        _current = new ArrayList<Watch>();

        //
        // Failure watch
        //
        Watch watch = new Watch(r.getMLString("31"), true);
        // Added first so that updateSyncSession tests it before the Active and Completed watches.
        watch.addCondition(new Watch.ActiveCondition(0, false));
        watch.addCondition(new Watch.CompletedCondition(0, false));
        watch.setDisplayPattern(10);
        watch.setOverviewColor(new MonitorColor(Color.red, null));
        _watches.add(watch);

        //
        // Active watch
        //
        watch = new Watch(r.getMLString("29"), true);
        watch.addCondition(new Watch.ActiveCondition(0, true));
        _watches.add(watch);

        //
        // Completed watch
        //
        watch = new Watch(r.getMLString("30"), true);
        watch.addCondition(new Watch.CompletedCondition(0, true));
        _watches.add(watch);

        // Every built-in watch starts enabled, in the same order and as the same objects as in
        // _watches.
        _current.addAll(_watches);
    }

    /**
     * Returns the live list, so callers change the manager's state directly.
     */
    List<Watch> getAllWatches()
    {
        return _watches;
    }

    List<Watch> getCurrentWatches()
    {
        return _current;
    }

    //
    // A single method to perform all the watches on the passed in
    // session.  The first matching watch is assigned to the session
    // and the method returns (avoids extra processing).
    //
    void updateSyncSession(SyncSession sess)
    {
        Watch w = null;
        int i;

        // The order of _current sets priority, and the first watch that passes wins.
        for (i = 0; i < _current.size(); i++)
        {
            Watch curr = _current.get(i);

            if (curr.passes(sess))
            {
                w = curr;
                break;
            }
        }

        sess.setWatch(w);
        // i is the index of the match, or _current.size() when nothing passes and the watch is
        // null. With the three built-in watches and no match, the number is 3.
        sess.setWatchNumber(i);
    }

    //////////////////////////////////////////////////////////////////
    // END Package Methods
    //////////////////////////////////////////////////////////////////
}
