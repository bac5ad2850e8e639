package datasource;

/** media3's DataSource under the name the player's data-source factory uses. */
public interface DataSource extends androidx.media3.datasource.DataSource {
}
