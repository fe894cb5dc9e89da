package unnamed

/** Screens of the back stack (MessagesViewModel.labelSet); DefaultFilter, the list, is its root. */
sealed class Filter {
    object DefaultFilter : Filter()
}
