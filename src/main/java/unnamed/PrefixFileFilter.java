package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class PrefixFileFilter implements FileFilter {

    public final String prefix;
    public final String excludedName;

    public PrefixFileFilter(String prefix, String excludedName) {
        this.prefix = prefix;

        this.excludedName = excludedName;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // getClass() throws NullPointerException on a null name.
        name.getClass();
        // A name that starts with prefix is still rejected when Intrinsics.areEqual matches it with
        // excludedName.
        return StringsKt.startsWith(name, this.prefix, false)
                && !Intrinsics.areEqual(file.getName(), this.excludedName);
    }
}
