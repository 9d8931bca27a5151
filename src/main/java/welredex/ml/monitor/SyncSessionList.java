/*
 * Lets the code that holds sessions be told which SyncSession to select.
 */
package welredex.ml.monitor;

interface SyncSessionList {
    void selectSession(SyncSession sync);
}
