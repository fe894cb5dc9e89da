package unnamed;

import java.util.List;

// Stand-in for androidx.compose.ui.text.intl.LocaleList.
public final class LocaleListData {
    public final List items;

    public LocaleListData(List items) {
        this.items = items;
    }
}
