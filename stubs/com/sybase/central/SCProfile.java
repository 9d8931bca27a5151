// Stand-in for the maker's com.sybase.central.SCProfile: the provider's saved settings.
package com.sybase.central;

public interface SCProfile {
    String readString(String key);
    void writeString(String key, String value);
}
