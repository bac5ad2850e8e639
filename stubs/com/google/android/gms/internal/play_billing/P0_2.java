// Stand-in for Play Billing's internal immutable list (Play Billing is not served).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class P0_2 extends ArrayList {
    public static final N0_2 C = new N0_2();

    P0_2(Collection items) {
        super(items);
    }

    public static P0_2 w(Collection items) {
        return new P0_2(items);
    }
}
