package unnamed

/** Screens of the back stack (MessagesViewModel.labelSet); DefaultFilter, the list, is its root. */
sealed class Filter {
    object DefaultFilter : Filter()

    /** The archived conversations (FolderRowLambda kind 0). */
    object Archived : Filter()

    /** The conversations moved to spam (FolderRowLambda kind 1). */
    object Spam : Filter()

    /** The link screen: the link's status, network and relays (ComposeContent). */
    object Link : Filter()

    /** The settings: the link's and privacy toggles, the theme, background reception, the code lifetime. */
    object Settings : Filter()

    /** Backup and restore (AppUtils.BackupRestoreSection). */
    object Backup : Filter()

    /** A linked contact's safety number and the scan of theirs. */
    class Verify(@JvmField val address: String) : Filter()
}
