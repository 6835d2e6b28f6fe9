package app.binding;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.EpubViewer;

import java.util.Collections;

import app.ui.MainActivityInjector;
import app.ui.actions.EpubViewerCallback;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: injects the activity it was built for and builds the component of each
 * fragment that activity hosts.
 */
public final class ContextHolder implements ActivityComponent, GeneratedComponent, MainActivityInjector, EpubViewerCallback,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ActivityHolder parent;
    public final Activity activity;

    public ContextHolder(ActivityHolder parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivity.bookViewModel = parent.bookViewModelProvider.get();
    }

    /** EpubViewer has no injected members: it takes its view model from its own provider. */
    @Override
    public void bindViewer(EpubViewer epubViewer) {
    }

    /**
     * No view model is built through Hilt: the one BookViewModel comes from the application
     * component, so every other view model falls through to the default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentBinderFactory(parent, ContextHolder.this, parent.owner);
            }
        };
    }
}
