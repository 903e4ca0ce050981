package app.ralteren.di;

import dagger.Subcomponent;

@Subcomponent
public interface ShopComponent {
}
