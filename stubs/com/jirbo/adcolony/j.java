// Stand-in for the AdColony SDK (outside SDK, not rebuilt): video finished callback (success, reward name, amount).
package com.jirbo.adcolony;

public interface j {
    void a(boolean success, String reward, int amount);
}
