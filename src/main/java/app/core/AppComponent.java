/*
 * A Dagger singleton component that joins the listed modules into one object graph for the app.
 * Callers obtain it through ComponentBuilder. Both setContext and setLocale must be called before
 * build() returns the component. Its one injection method fills the messaging service's
 * dependencies from that graph.
 */
package app.core;

import app.ads.binding.AdsBindingModule;
import app.currency.binding.CurrencyBindingModule;
import app.feature.binding.FeatureBindingModule;
import app.firebase.di.FirebaseModule;
import app.inbox.di.InboxModule;
import app.items.di.ItemsModule;
import app.network.NetworkModule;
import pvp.di.PvpApiModule;
import app.resource.di.ResourceModule;
import user.di.ExtraBindingModule;
import user.di.UserModule;
import app.di.modules.AppBindingsModule;
import app.di.modules.CurrencyUpdateModule;
import app.di.modules.LogOutModule;
import app.di.modules.NotLoggedDeviceModule;
import app.di.modules.NotificationActionModule;
import app.di.modules.ReceiptBindingsModule;
import app.di.modules.ResourceUpdateModule;
import app.di.modules.SchedulerModule;
import app.di.modules.ServerSelectModule;
import app.di.modules.SingletonBindingsModule;
import app.di.modules.UserStatModule;

import android.content.Context;

import com.ixritro.craftandfight.firebase.CAFFirebaseMessagingService;

import dagger.BindsInstance;
import dagger.Component;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings are held once per built component, not once per process, so building a
 * second component yields a second set of them.
 */
@Singleton
@Component(modules = {
        NetworkModule.class,
        SchedulerModule.class,
        AppBindingsModule.class,
        ResourceUpdateModule.class,
        SingletonBindingsModule.class,
        ServerSelectModule.class,
        ResourceModule.class,
        CurrencyUpdateModule.class,
        PvpApiModule.class,
        UserModule.class,
        ExtraBindingModule.class,
        UserStatModule.class,
        FirebaseModule.class,
        ItemsModule.class,
        InboxModule.class,
        CurrencyBindingModule.class,
        AdsBindingModule.class,
        NotLoggedDeviceModule.class,
        LogOutModule.class,
        FeatureBindingModule.class,
        NotificationActionModule.class,
        ReceiptBindingsModule.class
})
public interface AppComponent {
    // Sets the service's dependencies on an object that already exists, so it has to run before
    // the service uses any of them.
    void inject(CAFFirebaseMessagingService service);

    @Component.Builder
    interface ComponentBuilder {
        /**
         * The Context passed here becomes a binding that any provider in the graph can take as a
         * parameter, and null is rejected.
         */
        @BindsInstance
        ComponentBuilder setContext(Context context);

        /**
         * Bound the same way as the Context, and likewise required before build().
         */
        @BindsInstance
        ComponentBuilder setLocale(Locale locale);

        /**
         * Throws IllegalStateException when setContext or setLocale was skipped.
         */
        AppComponent build();
    }
}
