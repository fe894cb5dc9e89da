// Stands in for the Kotlin stdlib's internal list builder (kotlin.collections.builders.ListBuilder) behind buildList.
package unnamed;

import java.util.ArrayList;

public final class LongList extends ArrayList<Object> {
}
