// Stand-in for the maker's com.sybase.central.SCProviderLoader: the host object that loaded the provider.
package com.sybase.central;

public interface SCProviderLoader {
}
