/*
 * A password field whose document refuses edits that would exceed a length cap or insert control
 * characters. In connection-parameter mode it also refuses any text that starts with whitespace or
 * fails `UltraLiteConnectionInfo.validParameter`. A refused edit beeps and leaves the text
 * unchanged. The type-code constructor picks the cap and mode and turns on trimming, while the int
 * constructor sets only a cap.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class LimitedPasswordField extends SQLAnyPasswordField {

    /**
     * Type codes accepted by the char constructor.
     */
    static final char DB_KEY = 1;
    static final char IDENTITY_PASSWORD = 2;
    static final char SYNC_PASSWORD = 3;
    static final char USER_PASSWORD = 4;
    private boolean _trim;

    /**
     * Cap only: no connection-parameter check and no trimming.
     */
    LimitedPasswordField(int maxLen) {
        setDocument(new LimitedDocument(maxLen, false));
        _trim = false;
    }

    /**
     * `DB_KEY` and `IDENTITY_PASSWORD` get a cap of 80 with the parameter check. `SYNC_PASSWORD`
     * gets 128 without it, and `USER_PASSWORD` gets 31 with it. Every type enables trimming, and
     * any other char throws `IllegalArgumentException`.
     */
    LimitedPasswordField(char fieldType) {
        switch (fieldType) {
        case DB_KEY:
        case IDENTITY_PASSWORD:
            setDocument(new LimitedDocument(80, true));
            _trim = true;
            break;

        case SYNC_PASSWORD:
            setDocument(new LimitedDocument(128, false));
            _trim = true;
            break;

        case USER_PASSWORD:
            setDocument(new LimitedDocument(31, true));
            _trim = true;
            break;

        default:
            throw new IllegalArgumentException("Invalid type!");
        }
    }

    /**
     * Trims only for fields built from a type code; `getUnTrimmedPasswordString` returns the raw
     * text.
     */
    public String getPasswordString() {
        String password = super.getPasswordString();
        if (_trim && password != null) {
            password = password.trim();
        }
        return password;
    }

    public String getUnTrimmedPasswordString(){
        return super.getPasswordString();
    }

    static class LimitedDocument extends PlainDocument {

        int _limit;
        boolean _connParm;

        LimitedDocument(int limit, boolean isConnParm) {
            _limit = limit;
            _connParm = isConnParm;
        }

        /**
         * Tests an insertion of `s` at `offset`. In connection mode it rebuilds the full resulting
         * text, so text "ab" with "x" inserted at 1 is validated as "axb". An empty result passes.
         */
        public boolean validRestrictedString(String s, int offset) throws BadLocationException {

            //Make sure all characters are printable
            for (int i = 0, len = s.length(); i < len; i++)
            {
                char c = s.charAt(i);
                // Values below 32 are control characters, including tab and newline.
                if ( c < 32 )
                    return false;
            }

            //
            // check for connection string parmeter restriction, which is
            // only the form that the string starts in.
            //
            if ( _connParm )
            {
                String newStr = getText(0,offset) + s + getText(offset,getLength()-offset);
                if ( newStr.length() > 0 &&
                     (Character.isWhitespace(newStr.charAt(0)) ||
                      !UltraLiteConnectionInfo.validParameter(newStr.trim())))
                    return false;
            }
            return true;
        }

        /**
         * The cap applies to the whole resulting length. At limit 31 with 30 characters typed,
         * pasting 2 characters gives 32, so the paste is rejected entirely rather than truncated.
         */
        public void insertString(int offs, String s, AttributeSet a)
            throws BadLocationException {

            if (s == null) {
                return;
            }
            if ( (getLength() + s.length()) > _limit ||
                 !validRestrictedString(s,offs) ) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            super.insertString(offs, s, a);
        }

        /**
         * Only removals starting at offset 0 are checked, since only those change how the text
         * starts. Removing "a" from "a b" would leave " b", which starts with whitespace, so it is
         * refused.
         */
        public void remove(int offs, int len) throws BadLocationException {
            if ( _connParm && offs == 0 )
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
