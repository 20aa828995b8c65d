// Stand-in for the WheelView library (no registry here serves it), written for this project.
package com.contrarywind.adapter;

/**
 * Stand-in for the WheelView library's adapter, written for this project: the WheelView library
 * is not served by a package registry. It holds only what the app's popups implement.
 *
 * Supplies the items of a {@link com.contrarywind.view.WheelView}; the wheel shows each item's
 * toString().
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
