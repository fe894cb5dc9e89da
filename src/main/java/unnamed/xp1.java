package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** A view model holding a list of labelled items (j). */
public class xp1 extends ViewModel {
    public final List<zh2> j = new ArrayList<>();
}
