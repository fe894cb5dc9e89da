package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

// Stand-in for the text-selection suggestion state: the last suggested range with its classification
// (what the selection toolbar offers), written under mutex.
class SuggestionStore {
    class Suggestion(val text: CharSequence, val range: TextRange, val classification: TextClassification)

    val mutex = Mutex()
    val suggestion = MutableStateFlow<Suggestion?>(null)

    fun locales(): LocaleList = LocaleList.getDefault()

    fun createSuggestion(text: CharSequence, range: TextRange, classification: TextClassification): Suggestion =
        Suggestion(text, range, classification)

    /** Classifies text over range and stores the result as the suggestion. */
    suspend fun requestClassification(text: CharSequence, range: TextRange, classifier: TextClassifier) {
        val request = TextClassification.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(locales())
            .build()
        val classification = classifier.classifyText(request)
        mutex.lock()
        try {
            suggestion.value = createSuggestion(text, range, classification)
        } finally {
            mutex.unlock()
        }
    }
}
