/*
 * Connects Hilt's activity-retained entry points to the app's own bindings: the BookViewModel
 * provider is copied from the application-level BindingModule at construction, so each
 * ContextHolder built here injects from that same provider. Every activityComponentBuilder call
 * returns a new builder whose activity must be set before build, since build passes whatever is
 * stored, null included.
 */
package app.binding;

import android.app.Activity;

import app.di.BindingModule;
import app.viewmodel.BookViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The activity-retained component: lives as long as one activity across configuration changes and
 * builds that activity's component.
 */
public final class ActivityHolder implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final BindingModule owner;
    public final Provider<BookViewModel> bookViewModelProvider;
    /**
     * Created once per holder and returned by every getActivityRetainedLifecycle call, so
     * retained-scope listeners all register on one object.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityHolder(BindingModule owner) {
        this.owner = owner;
        this.bookViewModelProvider = owner.bookViewModelProvider;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Passing ActivityHolder.this gives the activity component its parent, through
                // which it reaches bookViewModelProvider and owner.
                return new ContextHolder(ActivityHolder.this, activity);
            }
        };
    }
}
