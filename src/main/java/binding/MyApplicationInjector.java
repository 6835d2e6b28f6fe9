package binding;

import com.example.ebook.MyApplication;

/**
 * Implemented by the application component; called once from CbView.onCreate.
 */
public interface MyApplicationInjector {
    void injectMyApplication(MyApplication application);
}
