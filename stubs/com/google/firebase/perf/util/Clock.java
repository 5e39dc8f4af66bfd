// Stand-in for Firebase Performance's Clock: what app start traces take their times from.
package com.google.firebase.perf.util;

public class Clock {
    public Timer getTime() {
        return new Timer();
    }
}
