// Stand-in for the maker's welredex.ml.protocol.ConnectException: no connection to the
// MobiLink server could be made.
package welredex.ml.protocol;

public class ConnectException extends Exception
{
    public ConnectException(String msg) {
        super(msg);
    }
}
