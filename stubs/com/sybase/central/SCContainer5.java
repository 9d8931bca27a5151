// Stand-in for the maker's com.sybase.central.SCContainer5: the container level the plug-in's
// containers are of.
package com.sybase.central;

public interface SCContainer5 extends SCContainer {
}
