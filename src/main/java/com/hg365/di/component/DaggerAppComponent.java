/*
 * Builds the application-level component from an AppModule and serves RetrofitHelper and
 * RealmHelper to dependent components. AppComponentBuilder collects the module. build() rejects a
 * missing module and calls the private constructor. That constructor wires each module factory
 * into a memoizing provider, and the getters then read those providers.
 */
package com.hg365.di.component;

import com.hg365.app.App;
import com.hg365.di.module.AppModule;
import com.hg365.di.module.AppModule_ProvideAppFactory;
import com.hg365.di.module.AppModule_ProvideRealmHelperFactory;
import com.hg365.di.module.AppModule_ProvideRetrofitHelperFactory;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  /**
   * The assert only runs with assertions enabled. In normal use build() is the only caller, and it
   * always passes a non-null builder.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }


  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public RetrofitHelper getRetrofitHelper() {
    // The provider is a DoubleCheck, so the first call creates the helper and every later call on
    // this component returns that same instance.
    return retrofitHelperProvider.get();
  }

  @Override
  public RealmHelper getRealmHelper() {
    return realmHelperProvider.get();
  }

  private Provider<App> appProvider;

    private  Provider<RetrofitHelper> retrofitHelperProvider;

  private  Provider<RealmHelper> realmHelperProvider;




  private void initialize(final AppComponentBuilder builder) {

      // Every module factory is passed through DoubleCheck.provider before being stored. This reads
      // appModule, which build() has already checked.
      this.appProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

      // Each helper gets its own DoubleCheck, so the Retrofit and Realm helpers are each created
      // at most once per component.
      this.retrofitHelperProvider = DoubleCheck.provider(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
      this.realmHelperProvider = DoubleCheck.provider(AppModule_ProvideRealmHelperFactory.create(builder.appModule));

  }


  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // The missing-module check happens here rather than in the constructor, so initialize can
      // read appModule without a null check.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected at once with NullPointerException. The setter returns this, so
     * calls can be chained before build().
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
