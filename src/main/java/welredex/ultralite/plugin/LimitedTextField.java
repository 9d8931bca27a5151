/*
 * A text field whose document caps the length and filters characters by flag bits: control
 * characters always, non-ASCII when `_ascii7` is set, spaces when `_noSpace` is set. With the
 * connection-string flag it also refuses text that starts with whitespace or fails
 * `UltraLiteConnectionInfo.validParameter`. A refused edit beeps and changes nothing. The
 * type-code constructor picks cap and flags, and enables trimming of `getText`.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class LimitedTextField extends SQLAnyTextField {

    /**
     * Bit flags, OR-ed or added into one int and unpacked by `LimitedDocument`.
     */
    private static final int FLAG_ASCII7    = 0x01;
    private static final int FLAG_NO_SPACE  = 0x02;
    private static final int FLAG_CONN_STRING  = 0x04;
    /**
     * Type codes accepted by the char constructor.
     */
    static final char DB_NAME           = '*';
    static final char DB_OPTION         = '+';
    static final char SYNC_USER         = ',';
    static final char SYNC_VERSION      = '-';
    static final char USER_NAME         = '.';
    private boolean _trim;

    /**
     * Flags 0: only the length cap and the control-character filter apply, and `getText` is not
     * trimmed.
     */
    LimitedTextField(int maxLen) {
        setDocument(new LimitedDocument(maxLen, 0));
        _trim = false;
    }

    LimitedTextField(char fieldType) {
        switch (fieldType) {
        case DB_NAME:
            setDocument(new LimitedDocument(16, FLAG_CONN_STRING));
            _trim = true;
            break;

        case DB_OPTION:
            // `FLAG_CONN_STRING+1` is 0x05, which sets both the connection-string and `ASCII7`
            // bits. `DB_OPTION` therefore also refuses characters above 127.
            setDocument(new LimitedDocument(80, FLAG_CONN_STRING+1));
            _trim = true;
            break;

        case USER_NAME:
            setDocument(new LimitedDocument(31, FLAG_CONN_STRING));
            _trim = true;
            break;

        case SYNC_USER:
            setDocument(new LimitedDocument(128, FLAG_CONN_STRING));
            _trim = true;
            break;

        case SYNC_VERSION:
            setDocument(new LimitedDocument(128, FLAG_CONN_STRING));
            _trim = true;
            break;

        default:
            throw new IllegalArgumentException("Invalid type!");
        }
    }

    /**
     * Trims for fields built from a type code. The document's own checks use `getText(int,int)` on
     * the document and never see this trimming.
     */
    public String getText() {
        String text = super.getText();
        if (_trim && text != null) {
            text = text.trim();
        }
        return text;
    }

    static class LimitedDocument extends PlainDocument {

        int _limit;
        boolean _ascii7;
        boolean _noSpace;
        boolean _connString;

        /**
         * Each flag bit becomes its own boolean, so combined flags such as 0x05 enable several
         * checks.
         */
        LimitedDocument(int limit, int flags) {
        _limit = limit;
            _ascii7 = (flags & FLAG_ASCII7) != 0;
            _noSpace = (flags & FLAG_NO_SPACE) != 0;
            _connString = (flags & FLAG_CONN_STRING) != 0;
        }

        public boolean validRestrictedString(String s, int offset) throws BadLocationException {

            //Make sure all characters are in range
            for (int i = 0, len = s.length(); i < len; i++)
            {
                char c = s.charAt(i);
                // Any single bad character rejects the whole inserted string.
                if ( (c < 32)                    ||
                     (_ascii7 && (c > 127))      ||
                     (_noSpace && (c == ' ')) )
                {
                    return false;
                }
            }

            //
            // check for connection string parmeter restriction, which is
            // only the form that the string starts in.
            //
            if ( _connString )
            {
                // Validates the complete text as it would look after the insertion, not just the
                // inserted piece.
                String newStr = getText(0,offset) + s + getText(offset,getLength()-offset);
                if ( newStr.length() > 0 &&
                     (Character.isWhitespace(newStr.charAt(0)) ||
                      !UltraLiteConnectionInfo.validParameter(newStr.trim())))
                    return false;
            }
            return true;
        }

        public void insertString(int offs, String s, AttributeSet a)
            throws BadLocationException {

            if (s == null) {
                return;
            }
            // A paste that would exceed `_limit` is refused whole, not cut down to fit.
            if ( (getLength() + s.length()) > _limit ||
                 !validRestrictedString(s,offs) ) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            super.insertString(offs, s, a);
        }

        public void remove(int offs, int len) throws BadLocationException {
            // Only removals at offset 0 can change the leading characters, so only those are
            // re-validated.
            if ( _connString && offs == 0 )
            {
                String newStr = getText(0,offs) + getText((offs+len),getLength()-len);
                if ( newStr.length() > 0 &&
                     (Character.isWhitespace(newStr.charAt(0)) ||
                      !UltraLiteConnectionInfo.validParameter(newStr.trim())) )
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            super.remove(offs,len);
        }
    }
}
