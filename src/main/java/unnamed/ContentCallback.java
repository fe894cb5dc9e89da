package unnamed;

/** A tap on a row of the link screen (ComposeContent), by the row's key ("status"). */
public interface ContentCallback {
    void onRowClick(String key);
}
