/*
 * A base for DataSource wrappers in which each method passes its arguments straight to the wrapped
 * source and returns its result, so a subclass only chooses which source to wrap. It is
 * package-private, so only classes in datasource can extend it.
 */
package datasource;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A DataSource that hands every call to the media3 source it wraps. */
abstract class ForwardingDataSource implements DataSource {
    private final DataSource source;

    ForwardingDataSource(DataSource source) {
        this.source = source;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        source.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Returns what the wrapped source reports: the number of bytes it will deliver, or
        // C.LENGTH_UNSET if that is unknown.
        return source.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns the count of bytes read, or C.RESULT_END_OF_INPUT once the stream ends, exactly
        // as the wrapped source does.
        return source.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return source.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return source.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
