/*
 * Acts as a reactive consumer bound to one server row layout. For each emitted value it highlights
 * the row when the value equals the row's own ServerData and the row is not selected. Otherwise it
 * clears the highlight.
 */
package app.login.callback;

import app.login.model.ServerData;

import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoginLayoutConsumer<T> implements Consumer {

    public final ServerItemLayout layout;

    public LoginLayoutConsumer(ServerItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(final Object object) {
        // The cast throws ClassCastException for anything that is neither a ServerData nor null. A
        // null value matches only when the layout's own data is also null.
        if (Objects.equals((ServerData) object, ServerItemLayout.serverDataOf(layout)) && !layout.selected) {
            layout.highlight();
        } else {
            layout.unhighlight();
        }
    }
}
