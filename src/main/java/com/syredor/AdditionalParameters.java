/*
 * Mediation extras holding one enabled flag, false until setEnabled changes it; the adapter reads
 * it through getEnabled.
 */
package com.syredor;

import com.google.ads.mediation.NetworkExtras;

public class AdditionalParameters implements NetworkExtras {

    boolean enabled;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

}
