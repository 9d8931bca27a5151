/*
 * Supplies the English strings for the MobiLink connect dialog as key/value pairs: labels,
 * protocol and encryption choices, validation messages and authentication error texts. Each row
 * pairs a numeric string key with its text, and several texts carry a {0} placeholder for a value
 * such as an opcode or status.
 */
package welredex.ml.monitor;

/**
 * Extends the shared Resources base and implements IConnectDialogResources, which the localized
 * tables also implement.
 */
public class ConnectDialogResources extends Resources
    implements IConnectDialogResources
{

    /**
     * Returns the shared static table itself, so every caller sees the same array.
     */
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * Keys are not contiguous and not in numeric order (54 and 55 come before 52), so an entry is
     * identified by its key, not its position. The localized tables use the same keys.
     */
    static final Object _contents[][] = {
        {
            "1", "Connect to MobiLink Server"
        }, {
            "2", "This dialog is used to connect to a MobiLink Server."
        }, {
            "10", "The following values are used to identify you to the MobiLink server"
        }, {
            "11", "&User:"
        }, {
            "13", "Pass&word:"
        }, {
            "20", "The following options specify how to connect to the MobiLink server"
        }, {
            "21", "&Host:"
        }, {
            "30", "&Protocol:"
        }, {
            "31", "TCP/IP"
        }, {
            "32", "TLS (TCP/IP with transport layer security)"
        }, {
            "33", "HTTP"
        }, {
            "35", "HTTPS"
        }, {
            "36", "Po&rt:"
        }, {
            "37", "&Encryption:"
        }, {
            "38", "RSA"
        }, {
            "39", "RSA (FIPS 140-2 certified)"
        }, {
            "40", "ECC"
        }, {
            "45", "&Additional protocol options:"
        }, {
            "50", "Invalid port number. Range of valid port numbers is 0 to 65535."
        }, {
            "51", "Got unexpected data when receiving authentication result.\nCheck version of MobiLink server.\n(opcode={0})"
        }, {
            "54", "Read error when receiving authentication result.\nSocket may have timed out if MobiLink server is busy.\n(return value={0})"
        }, {
            "55", "I/O error when receiving authentication result."
        }, {
            "52", "Invalid user name or password.\n(auth_status={0})"
        }, {
            "53", "The MobiLink server is already being monitored from another location.\n(auth_status={0})"
        }, {
            "60", "Error while connecting to the MobiLink server:\n{0}"
        }, {
            "61", "User must be set."
        }, {
            "62", "Host must be set."
        }, {
            "63", "Trusted certificate file must be set."
        }, {
            "64", "&Trusted certificate file:"
        }, {
            "65", "&Browse..."
        }, {
            "66", "All Files "
        }, {
            "67", "Certificate Files "
        }
    };

}
