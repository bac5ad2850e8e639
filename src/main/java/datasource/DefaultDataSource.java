package datasource;

import android.content.Context;

/** media3's DefaultDataSource (files, assets, content and the given upstream for the rest). */
public final class DefaultDataSource extends ForwardingDataSource {
    public DefaultDataSource(Context context, androidx.media3.datasource.DataSource upstream) {
        super(new androidx.media3.datasource.DefaultDataSource(context, upstream));
    }
}
