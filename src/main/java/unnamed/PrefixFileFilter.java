package unnamed;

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
        return dw2.c0(name2, this.prefix, false)
                && !f81.m(file.getName(), this.excludedName);
    }
}
