package datasource;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** media3's DefaultDataSource (files, assets, content and the given upstream for the rest). */
public final class DefaultDataSource implements DataSource {
    private final androidx.media3.datasource.DefaultDataSource source;

    public DefaultDataSource(Context context, androidx.media3.datasource.DataSource upstream) {
        this.source = new androidx.media3.datasource.DefaultDataSource(context, upstream);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        source.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return source.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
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
