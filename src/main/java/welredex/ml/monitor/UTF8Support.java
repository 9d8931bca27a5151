package welredex.ml.monitor;

//This class provides UTF-8 encoding and decoding support on arrays of bytes.

public class UTF8Support {

    //Translate UTF-8 encoding at a given offset into a character.
    public static char Utf8Decode(byte bytes[], int offset) {
        // Handles only 1- to 3-byte sequences. Lead bytes below 0xe0 start two-byte forms and all
        // others three-byte forms. Continuation bytes are not checked, and offset+1 or offset+2
        // must be within the array.
        int ch = bytes[offset] & 0xff;

        if (ch > 0x7f) {
            int ch1 = bytes[offset + 1] & 0xff;

            if (ch < 0xe0) {
                ch = ((ch & 0x1f) << 6) |
                    (ch1 & 0x3f);
            } else {
                // Example: bytes C3 A9 take the branch above and give 0xE9.
                ch = ((ch & 0xf) << 12) |
                    ((ch1 & 0x3f) << 6) |
                    (bytes[offset + 2] & 0x3f);
            }
        }
        return (char) ch;
    }
    
//  Translate a character into UTF-8 encoding at a given
//  offset.  If the bytes are NULL, then just calculate true size
//  after encoding.
//  @return final offset after encoding
    public static int Utf8Encode(char ch, byte bytes[], int offset) {
        int len;
        // Char 0 falls through to the two-byte form C0 80, so the output never contains a zero
        // byte.
        if (ch >= 0x01 && ch <= 0x7f) {
            if (bytes != null)
                bytes[offset] = (byte) ch;
            len = 1;
        } else if (ch <= 0x7ff) {
            if (bytes != null) {
                bytes[offset] = (byte)(0xc0 | ((ch >> 6) & 0x1f));
                bytes[offset + 1] = (byte)(0x80 | (ch & 0x3f));
            }
            len = 2;
        } else {
            if (bytes != null) {
                bytes[offset] = (byte)(0xe0 | ((ch >> 12) & 0xf));
                bytes[offset + 1] = (byte)(0x80 | ((ch >> 6) & 0x3f));
                bytes[offset + 2] = (byte)(0x80 | (ch & 0x3f));
            }
            len = 3;
        }
        // Returns the next free offset. With null bytes only the length is counted, so a buffer
        // can be sized first.
        return offset + len;
    }
    
//   Given a unicode character, return the number of bytes
//   required to store it.
    public static int Utf8Size(char ch) {
        // Matches the sizes Utf8Encode produces, including 2 for char 0.
        int size = 3;
        if (ch >= 0x01 && ch <= 0x7f) {
            size = 1;
        } else if (ch <= 0x7ff) {
            size = 2;
        } 
        return size;
    }
    
}
