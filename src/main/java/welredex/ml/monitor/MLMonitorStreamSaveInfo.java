/*
 * Keeps the StreamSaver a status was read through so write can reach it, and setSavePosition marks
 * the saver and then the base class.
 */
package welredex.ml.monitor;

class MLMonitorStreamSaveInfo extends MLStatusSaveInfo
{
    MLMonitorStreamSaveInfo( StreamSaver saver )
    {
        _saver = saver;
    }

    public void setSavePosition()
    {
        _saver.setSavePosition();
        super.setSavePosition();
    }

    StreamSaver getSaver()
    {
        return _saver;
    }

    protected StreamSaver _saver;
}
