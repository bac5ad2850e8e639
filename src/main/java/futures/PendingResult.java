package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture under the name the code uses. */
public interface PendingResult extends ListenableFuture {
}
