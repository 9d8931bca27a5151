// Stand-in for the UltraLite engine's file handling (ultralite.md section 4.5): an UltraLite database is
// exactly the DBF file. H2 names its database file "<name>.mv.db"; under the scheme "ul" the file of the
// H2 database "ul:<path>" is <path> itself.
package ulstandin;

import org.h2.store.fs.FilePath;
import org.h2.store.fs.FilePathWrapper;

public class ULFilePath extends FilePathWrapper
{
    private static final String SUFFIX = ".mv.db";

    public String getScheme()
    {
        return "ul";
    }

    protected FilePath unwrap( String fileName )
    {
        String path = fileName.substring( getScheme().length() + 1 );
        return FilePath.get( path.endsWith( SUFFIX ) ? path.substring( 0, path.length() - SUFFIX.length() ) : path );
    }

    // The real path keeps H2's name of the file, suffix included.
    public FilePath toRealPath()
    {
        String suffix = name.endsWith( SUFFIX ) ? SUFFIX : "";
        return getPath( getPrefix() + getBase().toRealPath().name + suffix );
    }
}
