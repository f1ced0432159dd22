package app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

// Robolectric loads kotlin.* outside its sandbox; the app's own kotlin.jvm.internal classes must load inside it.
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.matches("kotlin\\.jvm\\.internal\\.(j_2|Helpers)") || super.shouldAcquire(name);
            }
        };
    }
}
