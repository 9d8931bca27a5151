// Stand-in for the maker's welredex.ml.syncstrm2.JNIStreamException: a stream could not be
// created, opened or queried.
package welredex.ml.syncstrm2;

public class JNIStreamException extends Exception
{
    public JNIStreamException(String msg) {
        super(msg);
    }
}
