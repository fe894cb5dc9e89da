package unnamed

/** How a backup, restore or suite import ended; detail is the text shown to the user. */
abstract class BackupResult {
    abstract val detail: String
}

/** The run stopped: message says why. */
class BackupFailure(@JvmField val message: String) : BackupResult() {
    override val detail: String get() = message
}

/** A suite import: one line per app of the suite, with its result. */
class BackupSuccess(@JvmField val lines: List<String>) : BackupResult() {
    override val detail: String get() = lines.joinToString("\n")
}

/** An automatic backup run: the names of the files it wrote. */
class BackupCompleted(@JvmField val written: List<String>) : BackupResult() {
    override val detail: String get() = written.joinToString("\n")
}

/** The encrypted backup file was written. */
object BackupWritten : BackupResult() {
    override val detail: String get() = ""
}
