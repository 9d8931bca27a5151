package welredex.ml.monitor;

class WorkerViewConstraints implements Cloneable {

    int           rowNumber;
    SyncSession syncSession;

    /**
     * Creates a clone of this WorkerViewConstraints object by copying all
     * fields into the new object.
     * 
     * @return a new clone of this object, cast as an Object.
     */
    public Object clone() {
        // Shallow copy: the clone shares the SyncSession reference, and only rowNumber is
        // independent.
        WorkerViewConstraints that = new WorkerViewConstraints();

        that.rowNumber = this.rowNumber;
        that.syncSession = this.syncSession;

        return that;
    }

}
