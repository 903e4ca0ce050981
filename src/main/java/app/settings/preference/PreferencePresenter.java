/*
 * Implemented by PreferencePresenterImpl; clearUserData deletes server-side first, while
 * clearBoxes only calls the interactor.
 */
package app.settings.preference;

import com.ixritro.craftandfight.prefference.PreferenceFragment;

public interface PreferencePresenter {
    void attachView(PreferenceFragment preferenceFragment);

    void clearUserData();

    void clearBoxes();
}
