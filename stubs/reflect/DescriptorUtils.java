// Stand-in for kotlin-reflect's DescriptorUtils: getFqName gives a class's fully qualified name.
package reflect;

import app.names.FqName;

public final class DescriptorUtils {
    public static FqName getFqName(ClassifierDescriptor classifier) {
        return ((ClassDescriptor) classifier).fqName;
    }
}
