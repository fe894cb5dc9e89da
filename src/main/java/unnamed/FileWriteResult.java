package unnamed;

/** What a write of files gives back (WrittenFiles: the files written). */
public interface FileWriteResult {
}
