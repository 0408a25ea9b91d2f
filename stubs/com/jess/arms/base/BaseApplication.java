/* Stand-in for MVPArms' BaseApplication: builds the AppComponent every screen is set up with. */
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseApplication extends Application {
    private AppComponent appComponent;

    /** The Retrofit base URL (must end in '/'). */
    protected abstract String baseUrl();

    @Override
    public void onCreate() {
        super.onCreate();
        final Application app = this;
        final AppManager appManager = new AppManager();
        final IRepositoryManager repository = new RepositoryManager(baseUrl());
        final RxErrorHandler errorHandler = new RxErrorHandler();
        registerActivityLifecycleCallbacks(appManager);
        // Built by hand here, whereas MVPArms builds the component with Dagger from ConfigModule
        // settings, which also supply the base URL.
        appComponent = new AppComponent() {
            @Override public Application application() { return app; }
            @Override public AppManager appManager() { return appManager; }
            @Override public IRepositoryManager repositoryManager() { return repository; }
            @Override public RxErrorHandler rxErrorHandler() { return errorHandler; }
        };
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
