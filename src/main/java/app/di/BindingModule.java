/*
 * Serves as the application-level component. It builds the BookViewModel lazily, hands it to
 * MyApplication on injection, and reports that nothing disables Hilt's fragment context fix. It
 * also creates activity-retained components, each given this component.
 */
package app.di;

import android.app.Application;

import com.example.ebook.MyApplication;

import java.util.Collections;
import java.util.Set;

import app.binding.ActivityHolder;
import app.viewmodel.BookViewModel;
import binding.MyApplicationInjector;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The application component. It keeps the one BookViewModel that the application, every activity
 * and every fragment share, and builds the activity-retained components.
 */
public final class BindingModule implements GeneratedComponent, MyApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final Application application;
    public final Provider<BookViewModel> bookViewModelProvider;

    public BindingModule(Application application) {
        this.application = application;
        // DoubleCheck makes the provider build the view model on the first get and return that
        // same instance on every later get, so everything served from this component shares one
        // view model tied to the application.
        this.bookViewModelProvider = DoubleCheck.provider((Provider<BookViewModel>) () -> new BookViewModel(application));
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
        // Calling this again assigns the same cached instance, not a new one.
        myApplication.bookViewModel = bookViewModelProvider.get();
    }

    /** Nothing turns Hilt's fragment getContext fix off. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call gives a fresh builder, and each build gives a fresh ActivityHolder. The
        // saved-state holder passed in is not kept, and the builder returns itself so the call can
        // be chained before build.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityHolder(BindingModule.this);
            }
        };
    }
}
