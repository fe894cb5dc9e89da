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
        String name2 = name;
        // getClass() throws NullPointerException on a null name.
        name2.getClass();
        // A name that passes dw2.c0 against prefix is still rejected when f81.m matches it with
        // excludedName.
        return StringsKt.startsWith(name2, this.prefix, false)
                && !Intrinsics.areEqual(file.getName(), this.excludedName);
    }
}
