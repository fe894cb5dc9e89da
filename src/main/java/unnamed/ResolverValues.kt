package unnamed

import android.content.ContentResolver
import android.provider.Settings

/** The secure setting key as a long, or index when it is unset or not a number. */
fun resolverBlock(resolver: ContentResolver, key: String, index: Short): Long =
    Settings.Secure.getLong(resolver, key, index.toLong())
