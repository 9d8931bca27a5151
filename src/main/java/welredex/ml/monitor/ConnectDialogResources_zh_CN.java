/*
 * Holds the Simplified Chinese versions of the connect dialog strings under the English table's
 * keys and placeholders. The Chinese characters are written as Unicode escapes (backslash-u
 * followed by four hex digits). The Java compiler turns these into characters before compiling, so
 * the source file stays ASCII.
 */
package welredex.ml.monitor;

/**
 * Extends Resources and implements IConnectDialogResources like the other locale tables.
 */
public class ConnectDialogResources_zh_CN extends Resources
    implements IConnectDialogResources
{

    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy.
        return _contents;
    }

    /**
     * Rows keep the English order, with 54 and 55 ahead of 52 and 53. Instead of marking a letter
     * inside the word, each label ends with an ASCII letter in parentheses preceded by an
     * ampersand, as in (&U). These letters match the ones marked in the English labels. Protocol
     * and cipher names and the auth_status and opcode tags stay in ASCII, and texts 66 and 67 end
     * with a space.
     */
    static final Object _contents[][] = {
        {
            "1", "\u8FDE\u63A5\u5230 MobiLink \u670D\u52A1\u5668"
        }, {
            "2", "\u4F7F\u7528\u6B64\u5BF9\u8BDD\u6846\u8FDE\u63A5\u5230 MobiLink \u670D\u52A1\u5668\u3002"
        }, {
            "10", "\u4EE5\u4E0B\u5404\u503C\u7528\u4E8E\u5411 MobiLink \u670D\u52A1\u5668\u6807\u8BC6\u60A8\u7684\u8EAB\u4EFD"
        }, {
            "11", "\u7528\u6237(&U):"
        }, {
            "13", "\u53E3\u4EE4(&W):"
        }, {
            "20", "\u4EE5\u4E0B\u9009\u9879\u6307\u5B9A\u5982\u4F55\u8FDE\u63A5\u5230 MobiLink \u670D\u52A1\u5668"
        }, {
            "21", "\u4E3B\u673A(&H):"
        }, {
            "30", "\u534F\u8BAE(&P):"
        }, {
            "31", "TCP/IP"
        }, {
            "32", "TLS\uFF08\u5177\u6709\u4F20\u9001\u5C42\u5B89\u5168\u6027\u7684 TCP/IP\uFF09"
        }, {
            "33", "HTTP"
        }, {
            "35", "HTTPS"
        }, {
            "36", "\u7AEF\u53E3(&R):"
        }, {
            "37", "\u52A0\u5BC6(&E):"
        }, {
            "38", "RSA"
        }, {
            "39", "RSA\uFF08\u7ECF FIPS 140-2 \u8BA4\u8BC1\u7684\uFF09"
        }, {
            "40", "ECC"
        }, {
            "45", "\u5176\u5B83\u534F\u8BAE\u9009\u9879(&A):"
        }, {
            "50", "\u65E0\u6548\u7AEF\u53E3\u53F7\u3002\u6709\u6548\u7AEF\u53E3\u53F7\u8303\u56F4\u662F 0 \u5230 65535\u3002"
        }, {
            "51", "\u5728\u63A5\u6536\u9A8C\u8BC1\u7ED3\u679C\u65F6\u5F97\u5230\u610F\u5916\u6570\u636E\u3002\n\u8BF7\u68C0\u67E5 MobiLink \u670D\u52A1\u5668\u7684\u7248\u672C\u3002\n(opcode={0}"
        }, {
            "54", "\u5728\u63A5\u6536\u9A8C\u8BC1\u7ED3\u679C\u65F6\u51FA\u73B0\u8BFB\u53D6\u9519\u8BEF\u3002\n\u5982\u679C MobiLink \u670D\u52A1\u5668\u6B63\u5FD9\uFF0C\u5219\u5957\u63A5\u5B57\u53EF\u80FD\u5DF2\u8D85\u65F6\u3002\n\uFF08\u8FD4\u56DE\u503C={0}\uFF09"
        }, {
            "55", "\u5728\u63A5\u6536\u9A8C\u8BC1\u7ED3\u679C\u65F6\u51FA\u73B0 I/O \u9519\u8BEF\u3002"
        }, {
            "52", "\u65E0\u6548\u7684\u7528\u6237\u540D\u6216\u53E3\u4EE4\u3002\n(auth_status={0})"
        }, {
            "53", "\u5DF2\u4ECE\u5176\u5B83\u4F4D\u7F6E\u76D1\u89C6 MobiLink \u670D\u52A1\u5668\u3002\n(auth_status={0})"
        }, {
            "60", "\u8FDE\u63A5 MobiLink \u670D\u52A1\u5668\u65F6\u51FA\u73B0\u9519\u8BEF:\n{0}"
        }, {
            "61", "\u5FC5\u987B\u8BBE\u7F6E\u7528\u6237\u3002"
        }, {
            "62", "\u5FC5\u987B\u8BBE\u7F6E\u4E3B\u673A\u3002"
        }, {
            "63", "\u5FC5\u987B\u8BBE\u7F6E\u53D7\u4FE1\u4EFB\u7684\u8BC1\u4E66\u6587\u4EF6\u3002"
        }, {
            "64", "\u53D7\u4FE1\u4EFB\u8BC1\u4E66\u6587\u4EF6(&T):"
        }, {
            "65", "\u6D4F\u89C8(&B)..."
        }, {
            "66", "\u6240\u6709\u6587\u4EF6 "
        }, {
            "67", "\u8BC1\u4E66\u6587\u4EF6 "
        }
    };

}
