package welredex.ml.monitor;

// MLStatusSaveInfo is associated with a single MLStatus
// Sometimes a status is saved only "in progress".  I.e. when a
// snapshot of running status information is regularly saved

class MLStatusSaveInfo {

    protected MLStatus _status;
    protected long _endTime;
    protected int _syncCount;

    void setStatus(MLStatus status) {
	_status = status;
    }
    
    public long getEndTime() {return _endTime;}
    public int getSyncCount() {return _syncCount;}
    
    /**
     * Records the status's current end time and session count. setStatus must have run first,
     * which the MLStatus constructor ensures.
     */
    public void setSavePosition() {
	_endTime = _status.getEndTime();
	_syncCount = _status.getSyncSessionCount();
    }
}
