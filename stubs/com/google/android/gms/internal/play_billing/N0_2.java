// Stand-in for Play Billing's internal empty-list marker (Play Billing is not served).
package com.google.android.gms.internal.play_billing;

public final class N0_2 {
}
