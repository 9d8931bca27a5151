/*
 * Maps lowercased file extensions to MLStatusFormat handlers; registering an extension again
 * replaces its handler, and getFormat records the extension it last saw.
 */
package welredex.ml.monitor;

import java.io.File;
import java.util.HashMap;

class FileFormats
{
    public MLStatusFormat getFormat(File file)
    {
        String s = file.getName();
        int index = s.lastIndexOf('.');

        if (index < 0)
        {
            _lastExt = "";
            return null;
        }

        // Case is kept here but ignored in the lookup: "trace.LOG" stores "LOG" and finds a format
        // registered as "log"; an unregistered extension gives null.
        _lastExt = s.substring(index + 1);

        return _formats.get(_lastExt.toLowerCase());
    }

    public String getLastExtension()
    {
        return _lastExt;
    }

    public void registerFormat(String ext, MLStatusFormat format, boolean isDefault)
    {
        _formats.put(ext.toLowerCase(), format);

        if (isDefault)
            _default = ext.toLowerCase();
    }

    protected HashMap<String, MLStatusFormat> _formats = new HashMap<String, MLStatusFormat>();
    protected String _default;
    protected String _lastExt;
}
