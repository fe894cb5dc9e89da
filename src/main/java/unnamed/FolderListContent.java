/*
 * Fills a lazy list in a fixed order: an optional banner, an optional empty-state item, pinned
 * rows under a label, a labelled block for each section map entry, search hits under a label, and
 * at the end the archived and spam folder rows. Single entries are added with ListBuilder.item
 * using a string key and a content-type string. Each row block is added with items, which takes a
 * count and lambdas over one list for the keys, content types and row content. Sections follow the
 * map's iteration order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FolderListContent implements Function1 {
    public final boolean showBanner;
    public final boolean showEmptyState;
    public final List pinnedItems;
    /**
     * Maps a section title to its rows; each entry becomes a label item followed by its rows.
     */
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
    /**
     * Passed to hit rows and to both folder rows as their action target; pinned and section rows
     * do not get it.
     */
    public final MessagesViewModel clickHandler;

    public FolderListContent(boolean showBanner, boolean showEmptyState, List pinnedItems, Map sections, List hitItems, int archivedCount, int spamCount, Function0 bannerTitle, Function0 bannerSubtitle, boolean isSearching, String query, ComposableBlock rowContent, LabelProvider labelSource, MessagesViewModel clickHandler) {
        this.showBanner = showBanner;
        this.showEmptyState = showEmptyState;
        this.pinnedItems = pinnedItems;
        this.sections = sections;
        this.hitItems = hitItems;
        this.archivedCount = archivedCount;
        this.spamCount = spamCount;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.isSearching = isSearching;
        this.query = query;
        this.rowContent = rowContent;
        this.labelSource = labelSource;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int folderRows;
        ListBuilder listBuilder = (ListBuilder) obj;
        listBuilder.getClass();
        // The banner and the empty item use fixed keys, so each appears at most once per build.
        if (this.showBanner) {
            BannerLambda bannerLambda = new BannerLambda(this.bannerTitle, this.bannerSubtitle, (byte) 3);
            listBuilder.item("banner", "banner", new ComposableBlock(-911684082, true, bannerLambda));
        }
        String query = this.query;
        // The empty state gets the query and isSearching so it can choose the no-results or the
        // no-conversations message.
        if (this.showEmptyState) {
            EmptyStateContent emptyStateContent = new EmptyStateContent(query, this.isSearching);
            listBuilder.item("empty", "empty", new ComposableBlock(1089613751, true, emptyStateContent));
        }
        List pinned = this.pinnedItems;
        ComposableBlock rowBlock = this.rowContent;
        // An empty pinned list adds neither its label nor any rows.
        if (!pinned.isEmpty()) {
            listBuilder.item("pinned-label", "label", CloseUtils.PINNED_LABEL);
            KeyLambda keyLambda = new KeyLambda((byte) 19);
            int size = pinned.size();
            IndexedKeyLambda keys = new IndexedKeyLambda(keyLambda, pinned, (byte) 7);
            ContentTypeLambda contentTypes = new ContentTypeLambda(pinned, (byte) 1);
            RowItemLambda rowItems = new RowItemLambda(pinned, pinned, rowBlock, (byte) 0);
            // All three row blocks use the same composable group key, 2039820996; the single items
            // each use their own.
            listBuilder.items(size, keys, contentTypes, new ComposableBlock(2039820996, true, rowItems));
        }
        Iterator it = this.sections.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String title = (String) entry.getKey();
            List rows = (List) entry.getValue();
            // Map keys are distinct, so each label key built from "section-" and the title differs
            // from every other section's key.
            String sectionKey = HashUtils.concat("section-", title);
            SectionLabelLambda sectionLabel = new SectionLabelLambda(title, (byte) 1);
            listBuilder.item(sectionKey, "label", new ComposableBlock(443233742, true, sectionLabel));
            KeyLambda keyLambda = new KeyLambda((byte) 20);
            int size = rows.size();
            IndexedKeyLambda keys = new IndexedKeyLambda(keyLambda, rows, (byte) 9);
            ContentTypeLambda contentTypes = new ContentTypeLambda(rows, (byte) 3);
            RowItemLambda rowItems = new RowItemLambda(rows, rows, rowBlock, (byte) 1);
            listBuilder.items(size, keys, contentTypes, new ComposableBlock(2039820996, true, rowItems));
        }
        List hits = this.hitItems;
        MessagesViewModel conversationActions = this.clickHandler;
        // Hit rows also receive the label source, the query and the click handler, which pinned
        // and section rows do not.
        if (!hits.isEmpty()) {
            listBuilder.item("hits-label", "label", CloseUtils.HITS_LABEL);
            KeyLambda keyLambda = new KeyLambda((byte) 21);
            int size = hits.size();
            IndexedKeyLambda keys = new IndexedKeyLambda(keyLambda, hits, (byte) 8);
            ContentTypeLambda contentTypes = new ContentTypeLambda(hits, (byte) 2);
            HitItemLambda hitItems = new HitItemLambda(hits, hits, this.labelSource, query, conversationActions);
            listBuilder.items(size, keys, contentTypes, new ComposableBlock(2039820996, true, hitItems));
        }
        // folderRows counts the folder rows that will show, from 0 to 2, and each row receives
        // it. For example, archived 3 and spam 0 give folderRows = 1.
        int archived = this.archivedCount;
        // A count of zero or below means the row is absent; it is neither counted nor added.
        if (archived > 0) {
            folderRows = 1;
        } else {
            folderRows = 0;
        }
        int spam = this.spamCount;
        if (spam > 0) {
            folderRows++;
        }
        // Archived is added before spam, so when both are present spam is the last item in the
        // list.
        if (archived > 0) {
            FolderRowLambda archivedRow = new FolderRowLambda(folderRows, conversationActions, archived, (byte) 0);
            listBuilder.item("archived", "folder", new ComposableBlock(-1143167916, true, archivedRow));
        }
        if (spam > 0) {
            FolderRowLambda spamRow = new FolderRowLambda(folderRows, conversationActions, spam, (byte) 1);
            listBuilder.item("spam", "folder", new ComposableBlock(975883059, true, spamRow));
        }
        return Unit.INSTANCE;
    }
}
