/*
 * Starts the app under Robolectric and checks that App's startup has built the component. The
 * provider and App.appComponent must hand out the same instance, and each singleton binding must
 * return one object on repeated gets.
 */
package com.ixritro.craftandfight;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.AppComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateBuildsTheComponentThatTheProviderHandsOut() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        // The cast only works while the provider builds an AppComponentImpl, whose provider fields
        // the later asserts read.
        AppComponentImpl component = (AppComponentImpl) App.componentProvider.getComponent();
        assertNotNull(component);
        assertSame(App.appComponent, component);
        // singleton bindings are held once per built component
        assertSame(component.pageLoaderProviderTwo.get(), component.pageLoaderProviderTwo.get());
        assertSame(component.okHttpProvider.get(), component.okHttpProvider.get());
    }
}
