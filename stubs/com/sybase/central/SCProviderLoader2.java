// Stand-in for the maker's com.sybase.central.SCProviderLoader2: the loader that tells the
// directory the provider was installed in.
package com.sybase.central;

public interface SCProviderLoader2 extends SCProviderLoader {
    String getInstallDirectory();
}
