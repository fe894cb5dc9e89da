package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fills the list in a fixed order: banner, empty state, pinned items, one block per section,
 * search hits, then the archived and spam folder rows.
 */
public final class FolderListContent implements Function1 {
    public final boolean showBanner;
    public final boolean showEmptyState;
    public final List pinnedItems;
    public final Map sections;
    public final List hitItems;
    public final int archivedCount;
    public final int spamCount;
    public final Function0 bannerTitle;
    public final Function0 bannerSubtitle;
    public final boolean isSearching;
    public final String query;
    public final ComposableBlock rowContent;
    public final LabelProvider labelSource;
    public final MessagesViewModel clickHandler;

    public FolderListContent(boolean z, boolean z2, List list, Map map, List list2, int i, int i2, Function0 bannerTitle, Function0 bannerSubtitle, boolean z3, String str, ComposableBlock rowContent, LabelProvider labelSource, MessagesViewModel clickHandler) {
        this.showBanner = z;
        this.showEmptyState = z2;
        this.pinnedItems = list;
        this.sections = map;
        this.hitItems = list2;
        this.archivedCount = i;
        this.spamCount = i2;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.isSearching = z3;
        this.query = str;
        this.rowContent = rowContent;
        this.labelSource = labelSource;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        ListBuilder listBuilder = (ListBuilder) obj;
        listBuilder.getClass();
        if (this.showBanner) {
            BannerLambda bannerLambda = new BannerLambda(this.bannerTitle, this.bannerSubtitle, (byte) 3);
            // The banner and empty-state flags are independent, so both can appear together.
            listBuilder.item("banner", "banner", new ComposableBlock(-911684082, true, bannerLambda));
        }
        boolean z = this.showEmptyState;
        String str = this.query;
        if (z) {
            EmptyStateContent emptyStateContent = new EmptyStateContent(str, this.isSearching);
            listBuilder.item("empty", "empty", new ComposableBlock(1089613751, true, emptyStateContent));
        }
        List list = this.pinnedItems;
        boolean isEmpty = list.isEmpty();
        ComposableBlock rowBlock = this.rowContent;
        // The pinned label is added only when there are pinned items.
        if (!isEmpty) {
            listBuilder.item("pinned-label", "label", CloseUtils.PINNED_LABEL);
            KeyLambda keyLambda = new KeyLambda((byte) 19);
            int size = list.size();
            IndexedKeyLambda keys = new IndexedKeyLambda(keyLambda, list, (byte) 7);
            ContentTypeLambda contentTypes = new ContentTypeLambda(list, (byte) 1);
            RowItemLambda rowItems = new RowItemLambda(list, list, rowBlock, (byte) 0);
            listBuilder.items(size, keys, contentTypes, new ComposableBlock(2039820996, true, rowItems));
        }
        // Sections follow the map's iteration order. Every section gets a label, even when its
        // list is empty.
        Iterator it = this.sections.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str2 = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            // The "section-" prefix keeps these keys apart from fixed keys such as "banner" and
            // "archived".
            String sectionKey = HashUtils.concat("section-", str2);
            SectionLabelLambda sectionLabel = new SectionLabelLambda(str2, (byte) 1);
            listBuilder.item(sectionKey, "label", new ComposableBlock(443233742, true, sectionLabel));
            KeyLambda keyLambda2 = new KeyLambda((byte) 20);
            int size2 = list2.size();
            IndexedKeyLambda keys2 = new IndexedKeyLambda(keyLambda2, list2, (byte) 9);
            ContentTypeLambda contentTypes2 = new ContentTypeLambda(list2, (byte) 3);
            RowItemLambda rowItems2 = new RowItemLambda(list2, list2, rowBlock, (byte) 1);
            listBuilder.items(size2, keys2, contentTypes2, new ComposableBlock(2039820996, true, rowItems2));
        }
        List list3 = this.hitItems;
        boolean isEmpty2 = list3.isEmpty();
        MessagesViewModel conversationActions = this.clickHandler;
        if (!isEmpty2) {
            listBuilder.item("hits-label", "label", CloseUtils.HITS_LABEL);
            KeyLambda keyLambda3 = new KeyLambda((byte) 21);
            int size3 = list3.size();
            IndexedKeyLambda keys3 = new IndexedKeyLambda(keyLambda3, list3, (byte) 8);
            ContentTypeLambda contentTypes3 = new ContentTypeLambda(list3, (byte) 2);
            // Hit rows use labelSource, the query and clickHandler instead of the shared
            // rowContent block.
            HitItemLambda hitItems = new HitItemLambda(list3, list3, this.labelSource, str, conversationActions);
            listBuilder.items(size3, keys3, contentTypes3, new ComposableBlock(2039820996, true, hitItems));
        }
        // i counts the folder rows that will show, from 0 to 2, and each row receives it. For
        // example, archived 3 and spam 0 give i = 1.
        int i2 = this.archivedCount;
        if (i2 > 0) {
            i = 1;
        } else {
            i = 0;
        }
        int i3 = this.spamCount;
        if (i3 > 0) {
            i++;
        }
        if (i2 > 0) {
            FolderRowLambda archivedRow = new FolderRowLambda(i, conversationActions, i2, (byte) 0);
            listBuilder.item("archived", "folder", new ComposableBlock(-1143167916, true, archivedRow));
        }
        if (i3 > 0) {
            FolderRowLambda spamRow = new FolderRowLambda(i, conversationActions, i3, (byte) 1);
            listBuilder.item("spam", "folder", new ComposableBlock(975883059, true, spamRow));
        }
        return Unit.INSTANCE;
    }
}
