package unnamed;

import javax.sql.DataSource;

/**
 * Connection source backed by a given {@link DataSource}.
 */
public class DataSourceStore extends DataSourceConnectionSource {
    public DataSourceStore(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns the data source passed to the constructor rather than building a new one.
     */
    @Override
    protected DataSource createDataSource() {
        return dataSource;
    }
}
