package G4;

import com.google.common.util.concurrent.AbstractFuture;

/** Guava's ListenableFuture (as an AbstractFuture) under its shortened name. */
public class v_2 extends AbstractFuture {
}
