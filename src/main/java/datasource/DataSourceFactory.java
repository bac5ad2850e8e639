package datasource;

/** media3's DataSource.Factory whose factory method is named createDataSourceFactory. */
public interface DataSourceFactory extends androidx.media3.datasource.DataSource.Factory {
    DataSource createDataSourceFactory();

    @Override
    default androidx.media3.datasource.DataSource createDataSource() {
        return createDataSourceFactory();
    }
}
