/*
 * Turns a user selection into the selection the text classifier suggests, then records what the
 * classifier says about that range. suggest sends the text and current range, with the store's
 * locales, to suggestSelection and reads back the suggested range. A classification bundled with
 * the answer becomes a suggestion written to the store's state under the store's mutex; without
 * one, the store is asked to classify the suggested range itself. The suggested range is returned
 * in both cases.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

// Asks the text classifier for a selection around the given range and
// stores the classification it returns, if any.
class SelectionSuggester(
    private val selectionRange: TextRange,
    private val suggestionStore: SuggestionStore,
    private val text: CharSequence
) {

    suspend fun suggest(classifier: TextClassifier): TextRange {
        val start = selectionRange.start
        val end = selectionRange.end
        val request = TextSelection.Request.Builder(text, start, end)
            .setDefaultLocales(suggestionStore.locales())
            .setIncludeTextClassification(true)
            .build()
        // suggestSelection runs on the caller's coroutine with no dispatcher switch; only
        // mutex.lock below can suspend.
        val fromModel = classifier.suggestSelection(request)
        // The model's indices can differ from the input range, so the stored suggestion and the
        // return value both use these and not selectionRange.
        val suggestionRange = TextRange(fromModel.selectionStartIndex, fromModel.selectionEndIndex)
        val classification = fromModel.textClassification
        if (classification != null) {
            val selection = suggestionStore.createSuggestion(
                text,
                suggestionRange,
                classification,
            )
            // The store's mutex guards writes to the suggestion state.
            val mutex = suggestionStore.mutex
            // lock suspends rather than blocks while another writer holds the mutex, and unlock
            // sits in finally so a throwing write does not leave it held.
            mutex.lock()
            try {
                suggestionStore.suggestion.value = selection
            } finally {
                mutex.unlock()
            }
        } else {
            suggestionStore.requestClassification(text, suggestionRange, classifier)
        }
        return suggestionRange
    }
}
