/*
 * Supplies FilterOverlayViewModel objects as a Dagger Factory, with one shared factory reached
 * through a holder class.
 */
package app.ui.bindings.gallery.factory;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<FilterOverlayViewModel> {
    public static ItemFactory getInstance() {
        // The holder class initializes on first access, so the shared ItemFactory is created then.
        return SingletonHolder.getInstance();
    }

    public static FilterOverlayViewModel newInstance() {
        return new FilterOverlayViewModel();
    }

    @Override
    public FilterOverlayViewModel get() {
        // Each call builds a new view model rather than reusing one.
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final ItemFactory instance = new ItemFactory();

        public static ItemFactory getInstance() {
            return instance;
        }
    }
}
