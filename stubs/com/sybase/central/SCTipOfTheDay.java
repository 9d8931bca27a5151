// Stand-in for the maker's com.sybase.central.SCTipOfTheDay: a provider that gives the host's
// tip of the day.
package com.sybase.central;

public interface SCTipOfTheDay {
    boolean shouldEnableTellMeMoreButton();
    String getTipOfTheDay();
    void tellMeMoreButtonPressed();
}
