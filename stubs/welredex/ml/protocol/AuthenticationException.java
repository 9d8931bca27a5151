// Stand-in for the maker's welredex.ml.protocol.AuthenticationException: the MobiLink server
// did not accept the user; carries the authentication status and value of its reply.
package welredex.ml.protocol;

public class AuthenticationException extends Exception
{
    private final long _status;
    private final long _value;

    public AuthenticationException(String msg) {
        super(msg);
        _status = 0;
        _value = 0;
    }

    public AuthenticationException(long status, long value) {
        super("auth_status=" + status + ", value=" + value);
        _status = status;
        _value = value;
    }

    public long getStatus() {
        return _status;
    }

    public long getValue() {
        return _value;
    }
}
