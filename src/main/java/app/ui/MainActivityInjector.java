/*
 * Injection contract that ContextListener calls once to fill a MainActivity's dependencies.
 */
package app.ui;

import com.example.ebook.views.activities.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
