// Stand-in for Play Billing's internal empty immutable list (Play Billing is not served).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class b_2 {
    public static final P0_2 F = new P0_2(Collections.emptyList());
}
