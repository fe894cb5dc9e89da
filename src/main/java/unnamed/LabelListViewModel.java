package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** A view model holding a list of labelled items. */
public class LabelListViewModel extends ViewModel {
    public final List<LabelItem> items = new ArrayList<>();
}
