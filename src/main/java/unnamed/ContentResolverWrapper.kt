package unnamed

import android.content.ContentResolver

/** The content resolver the loading tasks query (contacts, theme provider). */
class ContentResolverWrapper(@JvmField val resolver: ContentResolver)
